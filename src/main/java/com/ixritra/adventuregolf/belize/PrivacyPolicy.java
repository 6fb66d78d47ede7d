/*
 * Inflates the policy layout and loads the bundled HTML asset into its WebView.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page shipped in the app's assets.
 */
public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // The lookup only works after setContentView has attached the layout; before that,
        // findViewById returns null.
        WebView webViewPrivacyPolicy = (WebView) findViewById(R.id.webViewPrivacyPolicy);
        webViewPrivacyPolicy.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
