/*
 * Inflates a layout and queues a task on its root view that hands that view to
 * Utils.getScreenshotOfView and saves the bitmap as leaderboard_bottom.jpg. It then returns that
 * file name to the calling activity and finishes, so the activity exists only to produce one
 * image.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class shareLeaderboardBottom extends Activity {

    private RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_leaderboard_bottom);
        root = (RelativeLayout)findViewById(R.id.layout_shareLeaderboard_bottom);
        // View.post defers the capture until after onCreate returns and the view is attached, so
        // it is not taken before layout.
        root.post(new Runnable(){
            public void run(){
                try {
                    Bitmap b = Utils.getScreenshotOfView(root);
                    Utils.savePic(b, "leaderboard_bottom.jpg", getApplicationContext());
                    Intent intent = new Intent();
                    intent.putExtra("image", "leaderboard_bottom.jpg");
                    setResult(RESULT_OK, intent);
                    finish();
                }catch(Exception e){
                    System.out.println("here error getting screenshot bottom" + e.toString());
                    // A failure in capture or save ends with RESULT_CANCELED and no extras, so
                    // callers must check the result code before reading "image".
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

    }

}
