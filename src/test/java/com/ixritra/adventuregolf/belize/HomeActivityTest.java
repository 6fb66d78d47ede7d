/*
 * Starts the home activity through its full create, start and resume setup, then checks the labels
 * of four buttons and that the selfie button is visible.
 */
package com.ixritra.adventuregolf.belize;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsItsFiveButtons() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("Tee off", ((Button) home.findViewById(R.id.btnTeeOff)).getText().toString());
        assertEquals("My golf", ((Button) home.findViewById(R.id.btnMyGolf)).getText().toString());
        assertEquals("Rules of play", ((Button) home.findViewById(R.id.btnRulesOfPlay)).getText().toString());
        assertEquals("Player rounds", ((Button) home.findViewById(R.id.btnPlayerRounds)).getText().toString());
        // The selfie button is checked only for visibility, not for its text.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSelfie).getVisibility());
    }
}
