/*
 * Builds a share header from today's date and the selected course's picture. Once the root view is
 * attached, it captures that view through Utils and saves it as leaderboard_top.jpg, then returns
 * that name as the "image" extra with RESULT_OK. The date and picture are set before the posted
 * task runs, since the capture reflects whatever the views hold then; any exception returns
 * RESULT_CANCELED.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class shareLeaderboardTop extends Activity {
    private TextView txtLeaderboardDate;
    private ImageView imgCourse;
    private RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_leaderboard_top);
        root = (RelativeLayout)findViewById(R.id.layout_shareLeaderboard_top);
        Calendar c = Calendar.getInstance();
        // The pattern gives an unpadded day, the default-locale short month name and a four-digit
        // year, joined by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("d-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        txtLeaderboardDate = (TextView)findViewById(R.id.txtLeaderboardShareDate);
        txtLeaderboardDate.setText(formattedDate);

        imgCourse= (ImageView)findViewById(R.id.imgShareLeaderboardCourseImage);
        // imageName needs at least four characters: "hole.png" (length 8) becomes substring(0, 4)
        // = "hole", while a shorter name makes substring throw.
        String fileName = CourseLibraryAPI.getInstance().getSelectedCourse().imageName;
        // drop the four-character file extension to get the drawable name
        String nameWithoutExtension = fileName.substring(0, fileName.length() - 4);

        // getIdentifier returns 0 when no drawable of that name exists in the package.
        int id = getResources().getIdentifier(nameWithoutExtension, "drawable", "com.ixritra.adventuregolf.belize");
        imgCourse.setImageResource(id);

        root.post(new Runnable(){
            public void run(){
                try {
                    Bitmap b = Utils.getScreenshotOfView(root);
                    Utils.savePic(b, "leaderboard_top.jpg", getApplicationContext());
                    Intent intent = new Intent();
                    intent.putExtra("image", "leaderboard_top.jpg");
                    // The caller receives only the file name, not the bitmap, and must load the
                    // saved file itself.
                    setResult(RESULT_OK, intent);
                    finish();
                }catch(Exception e){
                    System.out.println("here error getting screenshot" + e.toString());
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

    }
}
