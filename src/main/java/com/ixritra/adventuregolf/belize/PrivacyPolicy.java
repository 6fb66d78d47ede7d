package com.ixritra.adventuregolf.belize;

import android.app.Activity;

public class PrivacyPolicy extends Activity {
}
