/*
 * Shows the course catalogue as a vertical list. onCreate takes the shared list from
 * CourseLibraryAPI and hands it to an RVadapter_courseselector. It then attaches that adapter, a
 * LinearLayoutManager and a default item animator to the RecyclerView. The activity also inflates
 * an options menu and turns on the action bar's up button.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CourseselectorActivity extends Activity {
    private RecyclerView recyclerView;
    private RVadapter_courseselector adapter;
    private LayoutInflater inflater;
    TextView courseSelector;

    private List<GolfCourse> myGolfCourses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search this layout and would find nothing
        // without it.
        setContentView(R.layout.activity_courseselector);


        myGolfCourses = CourseLibraryAPI.getInstance().getCourses();

        courseSelector = (TextView) findViewById(R.id.txtViewChooseCourse);


        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // getData returns myGolfCourses, so the assignment above must come first or the adapter
        // would receive null.
        adapter = new RVadapter_courseselector(this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager((new LinearLayoutManager(this)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    public List<GolfCourse> getData() {
        return myGolfCourses;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action; every other item, including the up
            // button, goes to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



}
