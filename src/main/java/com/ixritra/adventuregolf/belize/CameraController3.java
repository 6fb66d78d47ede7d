package com.ixritra.adventuregolf.belize;

import android.app.Activity;

public class CameraController3 extends Activity {
}
