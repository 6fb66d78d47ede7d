/*
 * Shows one row per player for a single hole, each with a slider that sets that player's strokes
 * on the hole. Moving a slider writes the score into the PlayerEntity held in the slider tag and
 * records the hole as played. It then refreshes the row's running total and its total against par
 * up to this hole. setHole must be called before rows are bound or sliders moved, since both read
 * the hole number from theAdapterHole.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class RVadapter_scoreForHole extends RecyclerView.Adapter<RVadapter_scoreForHole.MyViewHolder>
{
    //The data source
    List<PlayerEntity> data = Collections.emptyList();

    //Used to inflate the layout
    private LayoutInflater inflater;

    //Our Context
    private Context myContext;

    //The current hole
    private Hole theAdapterHole;

    //Callback to the calling activity
    private AdapterCallback mAdapterCallback;




    //Our Constructor - 1.Context  2.List of data
    //The context must implement AdapterCallback
    public RVadapter_scoreForHole(Context context, List<PlayerEntity> passedInData)
    {
        inflater = LayoutInflater.from(context);
        this.data = passedInData;
        this.myContext = context;

        // The context must implement AdapterCallback, or construction throws ClassCastException.
        try
        {
            mAdapterCallback = ((AdapterCallback)context);
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Binding and slider handling both dereference this hole, so it must be set before the list is
     * shown. A later call affects rows bound afterwards and the next slider move, since the
     * listener reads the field each time.
     */
    public void setHole(Hole theCurrentHole)
    {
        this.theAdapterHole = theCurrentHole;
    }

    /**
     * Removes the row from the list and the view only.
     */
    public void delete(int position)
    {
        data.remove(position);
        notifyItemRemoved(position);
    }



    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    //This is a 'data holder' for each cell. It keeps the views of one cell so they can be reused.
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView playerName;
        SeekBar theScoreSlider;
        TextView lblPlayerScore;
        TextView lblScoreForHole;
        TextView lblPlayerPar;


        MyViewHolder(View itemView) {
            super(itemView);

            //Connect to layout
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            theScoreSlider = (SeekBar) itemView.findViewById(R.id.theScoreSlider);
            lblPlayerScore = (TextView) itemView.findViewById(R.id.lblPlayerScore);
            lblScoreForHole = (TextView) itemView.findViewById(R.id.lblScoreForHole);
            lblPlayerPar = (TextView) itemView.findViewById(R.id.lblPlayerPar);

            // The listener does not check fromUser, so setProgress in onBindViewHolder also runs
            // it whenever the value changes, writing the stored score back to the player.
            theScoreSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                int progressChanged = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    //Slider has changed: 1.Set Player instance values, 2.Change the score textview, 3.Change the par textview
                    progressChanged = progress;
                    lblScoreForHole.setText(String.valueOf(progress)); //Print the progress
                    PlayerEntity player = (PlayerEntity) theScoreSlider.getTag();
                    player.setScoreForHole(theAdapterHole.number, progressChanged);

                    PlayerAPI.getInstance(myContext);
                    player.setHolesPlayedPleased(theAdapterHole.number, progress);

                    lblPlayerScore.setText(String.valueOf(player.totalScore()));

                    Integer par = CourseLibraryAPI.getInstance().getSelectedCourse().getHole(theAdapterHole.number).par;
                    // The par total covers holes up to the current hole number. Positive totals
                    // get a "+ " prefix, e.g. 2 reads "+ 2", while negative ones already carry
                    // their minus sign.
                    Integer scr = player.totalScorePar(theAdapterHole.number);
                    if (scr < 0) {lblPlayerPar.setText(String.valueOf(scr)); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));};
                    if (scr > 0) {lblPlayerPar.setText("+ " + String.valueOf(scr)); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));};
                    if (scr == 0) {lblPlayerPar.setText(String.valueOf(scr)); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorPar));};

                    //Color the text
                    int theNewScore = progressChanged;
                    // The checks run in order and the last match wins, so a score of 0 ends grey
                    // even though 0 is also below par. With par 3, a slide to 2 gives the
                    // under-par colour and 4 the over-par colour.
                    if (theNewScore < par) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));};
                    if (theNewScore > par) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));};
                    if (theNewScore == par) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorPar));};
                    if (theNewScore == 0) { lblScoreForHole.setTextColor(Color.parseColor("#cccccc"));};

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        }

        @Override
        public void onClick(View v)
        {
           //Not used
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_scoreforhole_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PlayerEntity player = data.get(position);
        myContext.getResources();

        //playerName
        holder.playerName.setText(player.name);

        holder.lblPlayerScore.setText(String.valueOf(player.totalScore()));

        //The seekbar uses the tag field as an intelligent container.
        holder.theScoreSlider.setTag(player);

        // The tag is set before setProgress because setProgress can fire the slider listener,
        // which reads the player from the tag.
        holder.theScoreSlider.setProgress(player.getScoreForHole(theAdapterHole.number));

        // Same par total as in the slider listener, but here the colours come from fixed hex
        // values instead of the colour resources.
        int totalParScore = player.totalScorePar(theAdapterHole.number);
        if (totalParScore < 0) {holder.lblPlayerPar.setText(String.valueOf(totalParScore)); holder.lblPlayerPar.setTextColor(Color.parseColor("#FFCD00"));};
        if (totalParScore > 0) {holder.lblPlayerPar.setText("+ " + String.valueOf(totalParScore)); holder.lblPlayerPar.setTextColor(Color.parseColor("#005F91"));};
        if  (totalParScore == 0) {holder.lblPlayerPar.setText(String.valueOf(totalParScore)); holder.lblPlayerPar.setTextColor(Color.parseColor("#9BCD00"));};
    }

    /**
     * One row per player in the list.
     */
    @Override
    public int getItemCount()
    {
        return data.size();
    }
}
