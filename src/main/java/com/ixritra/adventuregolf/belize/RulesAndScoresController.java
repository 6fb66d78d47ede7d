package com.ixritra.adventuregolf.belize;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

/**
 * Hosts the three rule pages in a pager and implements each rule fragment's next and previous
 * callbacks, so the fragments move the pager through this activity.
 */
public class RulesAndScoresController extends FragmentActivity implements fRule1.advanceNextRuleListener, fRule1.previousRuleListener, fRule2.advanceNextRuleListener, fRule2.previousRuleListener, fRule3.advanceNextRuleListener, fRule3.previousRuleListener{

    Context mContext = this;
    Hole theHole;
    GolfCourse myGolfCourse;
    int mCurrentPosition;

    TextView holeName;


    /*
      -----------------------------------
      View pager and its adapter
      -----------------------------------
    */
    private CustomViewPager vpPager;
    private SmartFragmentStatePagerAdapter adapterViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;


    /*
      Rule fragment callbacks: move the pager back or forward one page
    */
    @Override
    public void onPrevRule() {
        // At page 0 this asks for page -1, which ViewPager clamps to the first page, so Previous
        // on the first rule stays put.
        vpPager.setCurrentItem(vpPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onNextRule() {
        // At the last page this asks for page NUM_ITEMS, which ViewPager clamps to the last page,
        // so Next on the last rule stays put.
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
    }


    /*
      -----------------------------------------------------
      Pager Adapter
      Pages are defined statically
      -----------------------------------------------------
    */

    public static class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
        /**
         * Must match the number of cases in getItem; a larger count would make getItem return null
         * for the extra positions.
         */
        private static int NUM_ITEMS = 3;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: // Rules of play
                    // Each rule fragment gets its one-based page number, while pager positions are
                    // zero-based.
                    return fRule1.newInstance(1);
                case 1: // How to score
                    return fRule2.newInstance(2);
                case 2: // Golfing terms
                    return fRule3.newInstance(3);
                default:
                    // Reached only if getCount grows past the cases above.
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions are zero-based here, so the first title reads "Page 0".
            return "Page " + position;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_and_scores_controller);

        vpPager = (CustomViewPager) findViewById(R.id.pager);
        // Keeps one page on each side alive, so with three pages the neighbours of the current
        // rule stay built.
        vpPager.setOffscreenPageLimit(1);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        // The title is set only when a page is selected, so it changes on swipes and button moves
        // but not on the first page shown at startup.
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
           // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                // getActionBar returns null when the theme has no action bar, and then setTitle
                // would throw.
                ActionBar actionBar = getActionBar();
                if (position == 0){
                    actionBar.setTitle("RULES OF PLAY");
                }
                if (position == 1){
                    actionBar.setTitle("HOW TO SCORE");
                }
                if (position == 2){
                    actionBar.setTitle("GOLFING TERMS");
                }
            }

            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        vpPager.addOnPageChangeListener(mPageChangeListener);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.menu_rules_and_scores_controller, menu);
        this.menu = menu;

        ActionBar actionBar = getActionBar();
        // Enables the Up arrow, which onOptionsItemSelected handles by finishing this screen.
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // The Home (Up) button closes this screen
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }//onOptionsItemSelected

}
