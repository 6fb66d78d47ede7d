/*
 * Shows the settings screen and opens the privacy policy screen when its handler is called.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Settings extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }


    /*
      *
      * OnClick Privacy policy --------------------------
      * - opens the privacy policy screen
    */

    public void privacyPolicy(View view){
        // The view argument isn't read; the handler only starts the next screen.
        Intent intent = new Intent(this, PrivacyPolicy.class);
        startActivity(intent);
    }




}//class END
