package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Lists golf courses; tapping a course image stores its index and opens the player list.
 */
public class RVadapter_courseselector extends RecyclerView.Adapter<RVadapter_courseselector.MyViewHolder>
{
    //The data source
    List<GolfCourse> data = Collections.emptyList();

    //Used to inflate the layout
    private LayoutInflater inflater;

    //Our Context
    private Context myContext;

    //Our Constructor - 1.Context  2.List of data
    public RVadapter_courseselector(Context context, List<GolfCourse> passedInData) {
        inflater = LayoutInflater.from(context);
        this.data = passedInData;
        this.myContext = context;
    }

    //This is called internally by the layout manager and is designed to create a 'view holder'
    @Override
    public RVadapter_courseselector.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_courseselector_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //This binds a 'view holder'. It connects the 'viewHolder' layout to a single item from the data source
    @Override
    public void onBindViewHolder(RVadapter_courseselector.MyViewHolder holder, final int position)
    {
        //Get the 'data model' from the recycler view so we can update the cell details with current data
        final GolfCourse course = data.get(position);

        Resources myres = myContext.getResources();
        // The returned resource id is discarded, so this lookup has no visible effect on the cell.
        myres.getIdentifier(course.getRollOverImage(), "drawable", myContext.getPackageName());

        //Name etc
        holder.shortDescription.setText(course.shortDescription);

        //Par
        holder.par.setText("Par " + course.Par);

        //Panel colour
        holder.mycoursePanel.setBackgroundColor(Color.parseColor(course.courseColor));

        //Open the player list when the course image is tapped
        holder.icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Set the selected course index - this tells other viewControllers what the course selection is
                SharedPreferences sharedPreferences = MyCustomApplication.getContext().getSharedPreferences("MyPref",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stores the adapter position as the course index, so the list order must match
                // the order other screens use to look courses up.
                editor.putInt("selectedCourseIndex", position);
                // commit writes synchronously, so the value is saved before the next activity
                // starts and reads it.
                editor.commit();

                Intent intent = new Intent(myContext, PlayerListActivity.class);
                myContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //This is a 'data holder' for each cell. It keeps the views of one cell so they can be reused.
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView shortDescription;
        TextView par;
        TextView longDescription;
        ImageView icon;
        View mycoursePanel;

        MyViewHolder(View itemView) {

            super(itemView);

            //Connect to layout
            shortDescription = (TextView) itemView.findViewById(R.id.txtShortDescription);
            par = (TextView) itemView.findViewById(R.id.txtPar);
            longDescription = (TextView) itemView.findViewById(R.id.txtLongDescription);
            // The cast requires imgCourse to be an ImageButton in the layout, even though the
            // field is typed as ImageView.
            icon = (ImageButton) itemView.findViewById(R.id.imgCourse);
            mycoursePanel = itemView.findViewById(R.id.viewCoursePanel);
        }


    }


}
