/*
 * Robolectric tests for the smaller screens, each started with Robolectric and followed through
 * the intents it starts. One test goes from HomeActivity's settings menu item to Settings, then
 * through its first button to PrivacyPolicy, and opens the asset its WebView loaded to check the
 * page text. Another walks the rules pager with Next and Previous and checks page, title and
 * fragment class after each click. The rest check UItest's text change and menu, Fragment2's page
 * text and the layout SelfiePreview inflates. firstButton lets tests press a button without
 * knowing its id.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesJobsTest {

    /**
     * Depth-first, pre-order search that returns the view itself if it is a Button, else the first
     * Button among its children in layout order, or null if none. Subclasses such as CheckBox or
     * ToggleButton also match, so callers rely on the wanted button coming first in the layout.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsMenuOpensPrivacyPolicyWithShippedPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // clickMenuItem calls the activity's onOptionsItemSelected with an item of this id, as a
        // tap on the menu would.
        shadowOf(home).clickMenuItem(R.id.AppSettings);
        Intent toSettings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.class.getName(), toSettings.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, toSettings).setup().get();
        // android.R.id.content is the frame holding the activity's layout, so the search covers
        // the whole screen.
        firstButton(settings.findViewById(android.R.id.content)).performClick();
        Intent toPolicy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), toPolicy.getComponent().getClassName());

        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, toPolicy).setup().get();
        // The WebView shadow records the last URL loaded instead of rendering it.
        String url = shadowOf((WebView) policy.findViewById(R.id.webViewPrivacyPolicy)).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        // Stripping the prefix turns the URL into a path relative to the assets folder, so the
        // page checked is the one shipped with the app.
        try (InputStream page = policy.getAssets().open(url.substring(prefix.length()))) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains("Selfies stay on your device"));
        }
    }

    @Test
    public void rulesPagesGoInOrderWithNextAndPrevious() {
        RulesAndScoresController rules = Robolectric.buildActivity(RulesAndScoresController.class).setup().get();
        // Idling the main looper lets the pager attach its first fragments before the adapter is
        // asked for them.
        shadowOf(Looper.getMainLooper()).idle();
        CustomViewPager pager = rules.findViewById(R.id.pager);
        SmartFragmentStatePagerAdapter adapter = (SmartFragmentStatePagerAdapter) pager.getAdapter();
        assertTrue(adapter.getRegisteredFragment(0) instanceof fRule1);

        // Next, Next, Next (stays on the last page), then Previous back past the first page
        int[] buttons = {R.id.btnNext, R.id.btnNext, R.id.btnNext, R.id.btnPrev, R.id.btnPrev, R.id.btnPrev};
        // Traced: page 0 goes to 1, then 2, and a third Next stays on 2; Previous then goes to 1
        // and 0, and a third Previous stays on 0.
        int[] pages = {1, 2, 2, 1, 0, 0};
        String[] titles = {"HOW TO SCORE", "GOLFING TERMS", "GOLFING TERMS", "HOW TO SCORE", "RULES OF PLAY", "RULES OF PLAY"};
        Class<?>[] kinds = {fRule2.class, fRule3.class, fRule3.class, fRule2.class, fRule1.class, fRule1.class};
        for (int i = 0; i < buttons.length; i++) {
            // The Next and Previous buttons live in each page's fragment view, so every step
            // clicks inside the fragment now shown.
            Fragment shown = adapter.getRegisteredFragment(pager.getCurrentItem());
            shown.getView().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
            // The activity's action bar title follows the current page, so each page has its own
            // title.
            assertEquals(titles[i], rules.getActionBar().getTitle());
            assertTrue(kinds[i].isInstance(adapter.getRegisteredFragment(pages[i])));
        }
    }

    @Test
    public void uiTestScreenChangesItsTextOnDoSomething() {
        UItest ui = Robolectric.buildActivity(UItest.class).setup().get();
        TextView text = ui.findViewById(R.id.my_textview);
        assertEquals("robin rules android!!", text.getText().toString());
        // RoboMenu is an in-memory Menu; calling onCreateOptionsMenu on it directly shows which
        // items the activity inflates.
        RoboMenu menu = new RoboMenu(ui);
        ui.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));

        // Pressing the screen's first button changes the text in place.
        firstButton(ui.findViewById(android.R.id.content)).performClick();
        assertEquals("robin still rules android!!", text.getText().toString());
    }

    @Test
    public void fragment2ShowsFrag2AndSelfiePreviewInflatesSelfieLayoutOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment2 page = Fragment2.newInstance(2);
        // commitNow runs the transaction at once, so the fragment's view exists on the next line;
        // its root view is itself a TextView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Page two", ((TextView) page.getView()).getText().toString());

        // Null attributes and style 0 leave only the constructor's own work, which inflates
        // exactly one child that holds two views.
        SelfiePreview preview = new SelfiePreview(RuntimeEnvironment.getApplication(), null, 0);
        assertEquals(1, preview.getChildCount());
        assertEquals(View.VISIBLE, preview.getChildAt(0).getVisibility());
        assertEquals(2, ((ViewGroup) preview.getChildAt(0)).getChildCount());
    }
}
