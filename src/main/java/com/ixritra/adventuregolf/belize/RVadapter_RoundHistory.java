/*
 * Shows saved rounds in a RecyclerView, one row per RoundsEntity. Each row has the course name and
 * image, a reformatted play date and time, the total score, the total against par in a color set
 * by its sign, and eighteen hole cells whose backgrounds follow each hole's score against par.
 * onCreateViewHolder inflates cell_roundhistory_layout, and MyViewHolder looks up every child view
 * once. onBindViewHolder then overwrites those views from the entity at the given position. The
 * constructor's list is kept by reference, so changes to it appear only after the caller notifies
 * the adapter.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class RVadapter_RoundHistory extends RecyclerView.Adapter<RVadapter_RoundHistory.MyViewHolder> {

    /**
     * The constructor replaces this with its own list. A null list there makes getItemCount throw
     * NullPointerException, so pass an empty list rather than null.
     */
    List<RoundsEntity> data = Collections.emptyList();
    private Context myContext;
    private LayoutInflater inflater;
    private AdapterCallback mAdapterCallback;

    /**
     * The inflater is built once from this context and reused for every row. The same context
     * later supplies resources and colors when a row is bound.
     */
    public RVadapter_RoundHistory(Context context, List<RoundsEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.myContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters and
        // leaves adding the view to RecyclerView, which does that itself.
        View view = inflater.inflate(R.layout.cell_roundhistory_layout, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // RecyclerView supplies a position from 0 to getItemCount() - 1, so get stays in range as
        // long as the list is not changed without notifying the adapter.
        RoundsEntity current = data.get(position);
        Resources theResources = myContext.getResources();
        holder.courseName.setText(current.courseName);

        // Sort a golf course image
        CourseLibraryAPI theCourseLibraryAPI = CourseLibraryAPI.getInstance();
        // A null or empty name leaves the image view cleared.
        String imageFile = theCourseLibraryAPI.getImageForCourse(current.courseName);
        System.out.println("the image is " + imageFile);
        // Holders are recycled, so the image is cleared before the lookup. Without this, a row
        // whose course has no image would keep the previous row's picture.
        holder.imgGolfCourse.setImageDrawable(null);
        if (imageFile != null) {
            if (!imageFile.isEmpty()) {
                // drop the file extension to get the drawable name
                String parsedImageFile = imageFile.substring(0, imageFile.length() - 4);
                // Exactly four characters are stripped, so the name must end in a three-letter
                // extension with its dot: "course.png" gives "course". A shorter string would
                // throw StringIndexOutOfBoundsException. getIdentifier returns 0 when no drawable
                // has that name.
                int res = theResources.getIdentifier(parsedImageFile, "drawable", "com.ixritra.adventuregolf.belize");
                holder.imgGolfCourse.setImageResource(res);
            }
        }

        // round date/time
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Stored round times are the device's local time, as PlayerAPI writes them.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        // This fallback text stays when parse throws ParseException, because the empty catch block
        // leaves it unchanged.
        String myRoundTime = "date and time not recorded";
        try {
            // parse reads the stored string from its start using the 24-hour pattern above. For
            // example, hour 13 is printed as 1 PM by the output format.
            Date date = simpleDateFormat.parse(current.theDateTime);
            Calendar theDateAndTime = GregorianCalendar.getInstance();
            theDateAndTime.setTime(date);
            // This formatter has no zone set, so it uses the device default. "yyy" prints the full
            // year, e.g. 2021, and "h" is a 12-hour clock with its AM/PM marker, e.g. "1:15 PM".
            SimpleDateFormat df = new SimpleDateFormat("d MMM yyy h:mm a");
            // The output pattern has no seconds field, so any seconds in the stored time are
            // dropped from the displayed text.
            myRoundTime = df.format(theDateAndTime.getTime());

        } catch (ParseException ex) {

        }
        holder.lblCourseTimeDate.setText(myRoundTime);
        // The stored total is shown as it is and is not recomputed from the hole scores.
        holder.playerTotalScore.setText(String.valueOf(current.totalScore));

        // The three tests are exclusive, so exactly one of them sets the text and color. Only a
        // positive value needs an added "+": 3 shows "+3", -2 already prints as "-2", and 0 shows
        // "0".
        if (current.totalParScore < 0) {
            holder.playerTotalScorePar.setText(String.valueOf(current.totalParScore));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }
        if (current.totalParScore == 0) {
            holder.playerTotalScorePar.setText(String.valueOf(current.totalParScore));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }
        if (current.totalParScore > 0) {
            holder.playerTotalScorePar.setText("+" + current.totalParScore);
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }

        // Every bind rewrites all eighteen cells, so a recycled holder shows no scores from an
        // earlier round. Each pass maps the hole number to that hole's score field, par field and
        // cell.
        for (int theHole = 1; theHole <= 18; theHole++)
        {
            int myParScore = 0;
            int myScore = 0;

            // This is only a placeholder. Each value of theHole from 1 to 18 matches one branch
            // below, which reassigns it.
            TextView theHoleScorecardLblView = holder.Hole1Score;
            if (theHole == 1) {
                myScore = current.hole1Score;
                myParScore = current.hole1ParScore;
                theHoleScorecardLblView = holder.Hole1Score;
            }
            if (theHole == 2) {
                myScore = current.hole2Score;
                myParScore = current.hole2ParScore;
                theHoleScorecardLblView = holder.Hole2Score;
            }
            if (theHole == 3) {
                myScore = current.hole3Score;
                myParScore = current.hole3ParScore;
                theHoleScorecardLblView = holder.Hole3Score;
            }
            if (theHole == 4) {
                myScore = current.hole4Score;
                myParScore = current.hole4ParScore;
                theHoleScorecardLblView = holder.Hole4Score;
            }
            if (theHole == 5) {
                myScore = current.hole5Score;
                myParScore = current.hole5ParScore;
                theHoleScorecardLblView = holder.Hole5Score;
            }
            if (theHole == 6) {
                myScore = current.hole6Score;
                myParScore = current.hole6ParScore;
                theHoleScorecardLblView = holder.Hole6Score;
            }
            if (theHole == 7) {
                myScore = current.hole7Score;
                myParScore = current.hole7ParScore;
                theHoleScorecardLblView = holder.Hole7Score;
            }
            if (theHole == 8) {
                myScore = current.hole8Score;
                myParScore = current.hole8ParScore;
                theHoleScorecardLblView = holder.Hole8Score;

            }
            if (theHole == 9) {
                myScore = current.hole9Score;
                myParScore = current.hole9ParScore;
                theHoleScorecardLblView = holder.Hole9Score;
            }
            if (theHole == 10) {
                myScore = current.hole10Score;
                myParScore = current.hole10ParScore;
                theHoleScorecardLblView = holder.Hole10Score;
            }
            if (theHole == 11) {
                myScore = current.hole11Score;
                myParScore = current.hole11ParScore;
                theHoleScorecardLblView = holder.Hole11Score;

            }
            if (theHole == 12) {
                myScore = current.hole12Score;
                myParScore = current.hole12ParScore;
                theHoleScorecardLblView = holder.Hole12Score;
            }
            if (theHole == 13) {
                myScore = current.hole13Score;
                myParScore = current.hole13ParScore;
                theHoleScorecardLblView = holder.Hole13Score;
            }
            if (theHole == 14) {
                myScore = current.hole14Score;
                myParScore = current.hole14ParScore;
                theHoleScorecardLblView = holder.Hole14Score;
            }
            if (theHole == 15) {
                myScore = current.hole15Score;
                myParScore = current.hole15ParScore;
                theHoleScorecardLblView = holder.Hole15Score;
            }
            if (theHole == 16) {
                myScore = current.hole16Score;
                myParScore = current.hole16ParScore;
                theHoleScorecardLblView = holder.Hole16Score;
            }
            if (theHole == 17) {
                myScore = current.hole17Score;
                myParScore = current.hole17ParScore;
                theHoleScorecardLblView = holder.Hole17Score;
            }
            if (theHole == 18) {
                myScore = current.hole18Score;
                myParScore = current.hole18ParScore;
                theHoleScorecardLblView = holder.Hole18Score;
            }

            // Every hole is shown as a number, including a score of 0, in white text over the
            // colored background.
            theHoleScorecardLblView.setText(String.valueOf(myScore));
            theHoleScorecardLblView.setTextColor(Color.parseColor("#ffffff"));

            // myParScore is the hole's result against par, and its sign picks one background: -1
            // gives under par, 0 gives par, and +2 gives over par.
            if (myParScore < 0) {
                theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_under_par);
            }
            if (myParScore == 0) {
                theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_par);
            }
            if (myParScore > 0) {
                theHoleScorecardLblView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_over_par);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's child views, found once when the row is created, so each bind only sets
     * values and does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView courseName;
        ImageView imgGolfCourse;
        TextView position;
        TextView playerTotalScore;
        TextView playerTotalScorePar;
        TextView lblCourseTimeDate;
        TextView Hole1Score;
        TextView Hole2Score;
        TextView Hole3Score;
        TextView Hole4Score;
        TextView Hole5Score;
        TextView Hole6Score;
        TextView Hole7Score;
        TextView Hole8Score;
        TextView Hole9Score;
        TextView Hole10Score;
        TextView Hole11Score;
        TextView Hole12Score;
        TextView Hole13Score;
        TextView Hole14Score;
        TextView Hole15Score;
        TextView Hole16Score;
        TextView Hole17Score;
        TextView Hole18Score;

        public MyViewHolder(View itemView) {
            super(itemView);

            courseName = (TextView) itemView.findViewById(R.id.txtCourseName);
            imgGolfCourse = (ImageView) itemView.findViewById(R.id.imgGolfCourse);
            position = (TextView) itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = (TextView) itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = (TextView) itemView.findViewById(R.id.lblThePlayerTotalParScore);
            lblCourseTimeDate = (TextView) itemView.findViewById(R.id.lblCourseTimeDate);
            Hole1Score = (TextView) itemView.findViewById(R.id.lblHole1Score);
            Hole2Score = (TextView) itemView.findViewById(R.id.lblHole2Score);
            Hole3Score = (TextView) itemView.findViewById(R.id.lblHole3Score);
            Hole4Score = (TextView) itemView.findViewById(R.id.lblHole4Score);
            Hole5Score = (TextView) itemView.findViewById(R.id.lblHole5Score);
            Hole6Score = (TextView) itemView.findViewById(R.id.lblHole6Score);
            Hole7Score = (TextView) itemView.findViewById(R.id.lblHole7Score);
            Hole8Score = (TextView) itemView.findViewById(R.id.lblHole8Score);
            Hole9Score = (TextView) itemView.findViewById(R.id.lblHole9Score);
            Hole10Score = (TextView) itemView.findViewById(R.id.lblHole10Score);
            Hole11Score = (TextView) itemView.findViewById(R.id.lblHole11Score);
            Hole12Score = (TextView) itemView.findViewById(R.id.lblHole12Score);
            Hole13Score = (TextView) itemView.findViewById(R.id.lblHole13Score);
            Hole14Score = (TextView) itemView.findViewById(R.id.lblHole14Score);
            Hole15Score = (TextView) itemView.findViewById(R.id.lblHole15Score);
            Hole16Score = (TextView) itemView.findViewById(R.id.lblHole16Score);
            Hole17Score = (TextView) itemView.findViewById(R.id.lblHole17Score);
            Hole18Score = (TextView) itemView.findViewById(R.id.lblHole18Score);
        }

        public void displayHole(int theHole, int theScore, int theParScore) {

        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int value);
    }
}
