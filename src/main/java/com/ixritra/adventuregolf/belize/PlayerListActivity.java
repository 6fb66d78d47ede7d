package com.ixritra.adventuregolf.belize;

import android.app.Activity;

public class PlayerListActivity extends Activity {
}
