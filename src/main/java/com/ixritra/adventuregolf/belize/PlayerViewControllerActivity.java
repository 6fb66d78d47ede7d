package com.ixritra.adventuregolf.belize;

import android.app.Activity;

public class PlayerViewControllerActivity extends Activity {
}
