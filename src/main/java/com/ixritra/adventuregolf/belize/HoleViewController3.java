/*
 * Runs an 18-hole round as a swipe pager in which each page is an fHole fragment for one hole, and
 * routes the hole fragments' callbacks to navigation, dialogs and other screens. A forward move by
 * swipe, by the next-hole menu item or by a fragment callback first goes through a score check in
 * PlayerAPI, and a failed check snaps the pager back one page. Each accepted page change records
 * holes played and reorders players for tee order. It also restarts the hole animation and updates
 * the action bar title and the next-hole item. The menu field is stored in onCreateOptionsMenu and
 * must exist before the first page change. boSelfieAlert keeps the selfie prompt to one showing
 * until callBackFromfHoleInfo clears it.
 */
package com.ixritra.adventuregolf.belize;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class HoleViewController3 extends FragmentActivity implements fHole.fHoleFragmentPageSelected, fHoleInfo.thumbnailListener, fHoleInfo.fHoleInfoCallBack, fHoleInfo.advanceNextHoleListener, fHoleInfo.previousHoleListener, fHoleInfo.footerRulesListener, fHoleInfo.footerLeaderboardListener, fHoleInfo.footerSelfieListener, RVadapter_scoreForHole.AdapterCallback {

    /**
     * Hole pager whose swiping can be switched on and off through setPagingEnabled.
     */
    private CustomViewPager vpPager;
    /**
     * Kept so the live fHole fragment at a page index can be looked up through
     * getRegisteredFragment.
     */
    private SmartFragmentStatePagerAdapter adapterViewPager;
    Context mContext = this;

    /**
     * True once the selfie dialog has been shown. It blocks repeat dialogs until
     * callBackFromfHoleInfo sets it back to false.
     */
    Boolean boSelfieAlert = false;

    Hole theHole;
    private Menu menu;
    /**
     * Page index last accepted by the page listener; page index p shows hole p + 1. It is compared
     * with the new position to tell a forward move from a backward one.
     */
    int mCurrentPosition;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private boolean validationPassed;



    /**
     * Sets swiping on the hole pager from the position reported by the hole fragment: 1 turns
     * paging off and 0 turns it on. Any other value leaves paging as it is.
     */
    @Override
    public void theFragmentPageSelected(int position) {
        if (position == 1){
            vpPager.setPagingEnabled(false);
        }
        if (position == 0){
            vpPager.setPagingEnabled(true);
        }
    }

    /**
     * Ignores the hole argument and switches the current hole's own inner pager to its second page
     * (index 1) with animation.
     */
    @Override
    public void thumbnailClicked(int hole) {

        fHole theFragment = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
        theFragment.vpPager.setCurrentItem(1,true);

    }

    /**
     * Acts only when the reporting fragment is hole 1. It then starts the first-hole animation on
     * the current page and offers the selfie dialog if either selfie hole of the selected course
     * is 1.
     */
    @Override
    public void callBackFromfHoleInfo(fHoleInfo fromFragment) {
         // Clearing the flag here lets the selfie dialog show again, for hole 1 or on a later
         // selfie hole.
         boSelfieAlert = false;
        if (fromFragment.fhole.number==1){
            GolfCourse gc =  CourseLibraryAPI.getInstance().getSelectedCourse();
            fHole theFragment = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
            theFragment.getMyFHoleInfo().animateVeryFirstHole(1);

            if (gc.selfieHoleNo == 1 || gc.selfieHoleNo2 ==1 ){
                if (!boSelfieAlert){
                    showSelfieDialog();
                }
            }
        }
    }

    /**
     * Shows the score passed back by the score adapter in the lblScoreForHole label.
     */
    @Override
    public void onMethodCallback(int score) {
        TextView tvScore = (TextView) findViewById(R.id.lblScoreForHole);
        tvScore.setText(String.valueOf(score));
    }

    Boolean boGotShareLeaderboardTop = false;
    Boolean boGotShareLeaderboardMiddle = false;
    Boolean boGotShareLeaderboardBottom = false;

    /**
     * Builds and shows the selfie prompt unless it has already been shown; Cancel only dismisses
     * it, and Selfie opens the photo screen. The flag is set after show() returns, not when a
     * button is pressed, so the prompt counts as shown even if it is dismissed.
     */
    public void showSelfieDialog(){

        if (boSelfieAlert){return;}

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HoleViewController3.this);

        alertDialogBuilder.setTitle("Selfie Time!!");
        // set dialog message
        alertDialogBuilder
                .setMessage("Now is a great time to take a Selfie at our Selfie Spot!")
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });
        alertDialogBuilder.setPositiveButton("Selfie", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSelfieController();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

        boSelfieAlert = true;
    }

    /**
     * Non-cancelable notice that names only the course's first selfie hole (selfieHoleNo); OK just
     * dismisses it.
     */
    public void showSelfieNegativeDialog(){

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(HoleViewController3.this);
        GolfCourse gc =  CourseLibraryAPI.getInstance().getSelectedCourse();


        alertDialogBuilder.setTitle("Selfie Point");
        // set dialog message
        alertDialogBuilder
                .setMessage("The selfie point for this course is hole number "+ gc.selfieHoleNo + ". Please wait till then to keep the game moving, thank you !!").setCancelable(false)
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }

                });


        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();

    }



    /**
     * Returns true when pa.checkHolesScored accepts the given hole number. Otherwise it shows a
     * non-cancelable alert and returns false. From the menu and the page listener, the argument is
     * the number of the hole being left.
     */
    public boolean checkScores(int nextHole){
        GolfCourse gc =  CourseLibraryAPI.getInstance().getSelectedCourse();

        PlayerAPI pa = PlayerAPI.getInstance(this);
        boolean allPlayersScoreEntered = pa.checkHolesScored(nextHole);
        if (!allPlayersScoreEntered){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HoleViewController3.this);

            alertDialogBuilder.setTitle("Scores missing!");
            // set dialog message
            alertDialogBuilder
                    .setMessage("Hey you need to enter all the scores before you can go to the next hole!")
                    .setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {

                }

            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Hole 1 has no previous page, so going back from it gives previousHole 0 and opens the player
     * list. From hole 2 or later it animates one page back from the pager's current item.
     */
    public void gotoPreviousHole(int hole){

        int previousHole = hole -1;
        if (previousHole == 0){
            Intent intent = new Intent(HoleViewController3.this,PlayerListActivity.class);
            startActivity(intent);
        }
        if (hole>1){
            vpPager.setCurrentItem(vpPager.getCurrentItem()-1,true);
        }
    }

    /**
     * Checks the scores for the given hole first. Below hole 18 it moves one page forward, which
     * runs the page listener's own check as well. On hole 18 it opens the score card instead of
     * paging. The page step is taken from the pager's current item, not from the hole argument.
     */
    public void gotoNextHoleIfValid(int hole){

        boolean allPlayersScoreEntered;
        allPlayersScoreEntered = checkScores(hole);

        if (!allPlayersScoreEntered){ return;}


        if (hole<18){
            vpPager.setCurrentItem(vpPager.getCurrentItem() +1,true);
        }

        if (hole==18){

            Intent intent = new Intent(HoleViewController3.this,ScoreCardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNextHole(int hole) {

        // The footer's next-hole button goes through the same score check as the menu item.
        gotoNextHoleIfValid(hole);
    }

    @Override
    public void onPreviousHole(int hole) {
        gotoPreviousHole(hole);
    }

    @Override
    public void seeTheRules() {
        Intent intent = new Intent(this,RulesAndScoresController.class);
        startActivity(intent);
    }

    @Override
    public void seeTheLeaderboard() {
        Intent intent = new Intent(this, ScoreCardActivity.class);
        startActivity(intent);
    }

    /**
     * Both branches open the photo screen, so the comparison with the selfie holes does not change
     * what happens.
     */
    @Override
    public void seeTheSelfie(int hole) {
        //all-right they have clicked the selfie button

        GolfCourse gc = CourseLibraryAPI.getInstance().getSelectedCourse();
        boolean boValidSelfieHole = true;

        if (hole == gc.selfieHoleNo || hole == gc.selfieHoleNo2){
            boValidSelfieHole = false;
        }



        if (boValidSelfieHole){
            showSelfieController();
        } else {
            showSelfieController();
        }

    }

    /**
     * Opens the photo screen; the footer selfie button and the selfie dialog's Selfie button both
     * lead here.
     */
    public  void showSelfieController(){
        Intent intent = new Intent(this, PhotoViewController.class);
        startActivity(intent);


    }


    /**
     * Sets up the hole pager with the 18-page adapter and with the page listener that drives each
     * hole change. Offscreen limit 1 keeps the pages on each side of the current one alive, so the
     * listener can reach the previous and next fragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hole_view_controller3);

        vpPager = (CustomViewPager) findViewById(R.id.pager);

        // Offscreen page limit 1 keeps 2 pages in memory
        vpPager.setOffscreenPageLimit(1);

        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());


        vpPager.setAdapter(adapterViewPager);

        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Runs on each page change. Example: swiping from hole 3 (index 2) to hole 4 (index 3)
            // is a forward move, so checkScores(3) checks hole 3. A failed check calls
            // setCurrentItem(2) and stops.
            @Override
            public void onPageSelected(int position) {
                boolean boGoingForward = false;

                fHole theFragment = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());

                if (position > mCurrentPosition){boGoingForward = true;}
                // Updated before the score check, so that a snap back is compared against the
                // rejected page and counts as a backward move.
                mCurrentPosition = position;

                boolean allPlayersScoreEntered = true;
                if (boGoingForward){
                     allPlayersScoreEntered = checkScores(mCurrentPosition );
                }

                if (allPlayersScoreEntered == false ){
                    // Snaps back one page when scores are missing; that call fires this listener
                    // again as a backward move, which sets up the page shown, so no check runs the
                    // second time and nothing more is done here for the abandoned page.
                    vpPager.setCurrentItem(mCurrentPosition-1);
                    return;
                }

                PlayerAPI pa = PlayerAPI.getInstance(mContext);
                if (allPlayersScoreEntered){mCurrentPosition = position;
                // Holes played is stored as the page index, so arriving on hole 4 records 3.
                pa.setHolesPlayed(mCurrentPosition);}


                fHoleInfo theHoleInfo = theFragment.getMyFHoleInfo();
                // Tee order is keyed by the zero-based hole index.
                pa.sortPlayersPlayingTeeOrder(theHoleInfo.fhole.number - 1);

                theHoleInfo.animateHole(theHoleInfo.fhole.number);
                //hole info for remove animation
                fHole theFragmentNext = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem()+1);
                // Neighbour pages are looked up at current index minus and plus one. Each call is
                // wrapped so that a missing or failing neighbour does not stop the update, and any
                // exception is dropped.
                try{theFragmentNext.getMyFHoleInfo().removeAnimation();} catch(Exception e){e.toString();}

                fHole theFragmentPrior = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem()-1);
                try{theFragmentPrior.getMyFHoleInfo().removeAnimation();} catch(Exception e){e.toString();}




                //get action bar
                ActionBar ab = getActionBar();
                // The title shows the one-based hole number.
                ab.setTitle("HOLE " + String.valueOf(mCurrentPosition + 1));
                ab.setDisplayHomeAsUpEnabled(true);

                // Uses the menu saved by onCreateOptionsMenu, so the options menu must be created
                // before any page change reaches this point.
                MenuItem theHeaderMenuItem = menu.findItem(R.id.action_nextHole);

                // Index 16 is hole 17, so its next label reads HOLE 18. Index 17, the last page,
                // shows FINISH instead.
                if (mCurrentPosition <= 16){
                    theHeaderMenuItem.setTitle("HOLE " + String.valueOf(mCurrentPosition + 2));
                }
                if (mCurrentPosition > 16){
                    theHeaderMenuItem.setTitle("FINISH");
                }

                GolfCourse gc = CourseLibraryAPI.getInstance().getSelectedCourse();
                // Offers the selfie prompt when the new one-based hole matches either selfie hole,
                // unless the prompt has already been shown.
                if (mCurrentPosition + 1== gc.selfieHoleNo || mCurrentPosition + 1== gc.selfieHoleNo2){
                    if (!boSelfieAlert ){
                        showSelfieDialog();
                    }

                }


            }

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

    /**
     * The dialog cannot be cancelled, and NO keeps the player on the current hole.
     */
    @Override
    public  void onBackPressed(){
        // validationPassed only records the choice; leaving happens inside the YES handler, which
        // also resets players and finishes the game.
        validationPassed = false;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HoleViewController3.this);

        alertDialogBuilder.setTitle("Quit Game?");
        // set dialog message
        alertDialogBuilder
                .setMessage("Do you really want to leave this game?")
                .setCancelable(false).setPositiveButton("YES",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {

                validationPassed = true;
                PlayerAPI pa = PlayerAPI.getInstance(HoleViewController3.this);
               pa.reset();
                Intent intent = new Intent(HoleViewController3.this,PlayerListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {

                validationPassed = false;
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();

    }

    /**
     * Saves the menu for the page listener and sets the labels for the first page (title HOLE 1,
     * next item HOLE 2). The listener only updates these labels on later page changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_holecontroller_actions, menu);

        this.menu = menu;


        ActionBar ab = getActionBar();
        ab.setTitle("HOLE " + String.valueOf(1));
        ab.setDisplayHomeAsUpEnabled(true);

        MenuItem theHeaderMenuItem = menu.findItem(R.id.action_nextHole);
        theHeaderMenuItem.setTitle("HOLE " + String.valueOf(2));

        return true;
    }

    /**
     * currentPane is the selected page inside the current hole's own pager. Both the next-hole
     * item and the home item return pane 1 to pane 0 before doing anything else.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        fHole theFragmentNormal = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
        int currentPane = theFragmentNormal.vpPager.getCurrentItem();

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_rules:
                //go to rules view activity
                Intent intent = new Intent(this,RulesAndScoresController.class);
                startActivity(intent);
                return true;
            case R.id.action_leaderboard:
                //go to leaderboard view activity
                Intent intentLeaderboard = new Intent(this,ScoreCardActivity.class);
                startActivity(intentLeaderboard);
                return true;

            case R.id.action_nextHole:


                if (currentPane == 0){
                    // Page index + 1 is the current hole number, which gotoNextHoleIfValid checks
                    // and compares with 18.
                    gotoNextHoleIfValid(vpPager.getCurrentItem() +1);
                }

                if (currentPane == 1){
                    theFragmentNormal.vpPager.setCurrentItem(0);
                    gotoNextHoleIfValid(vpPager.getCurrentItem()+1);
                }

                return true;

            // On pane 0 the home item goes back one hole, and on hole 1 it finishes the activity.
            // On pane 1 it only returns to pane 0.
            case android.R.id.home:

                //if it is on the home location
                if (currentPane == 0){
                    //and the current pane is 0
                    //are we on hole 1
                    if (vpPager.getCurrentItem() == 0){
                        finish();
                    }
                    vpPager.setCurrentItem(vpPager.getCurrentItem()-1,true);
                }

                //if the current pane is 1
                if (currentPane == 1){
                    theFragmentNormal.vpPager.setCurrentItem(0);
                }


                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fixed 18-page adapter in which getItem builds an fHole through newInstance for hole position
     * + 1. For example, position 0 gives hole 1 and position 17 gives hole 18. Because getCount
     * returns 18, positions run from 0 to 17.
     */
    public static class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
        private static int NUM_ITEMS = 18;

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
                case 0:
                    return fHole.newInstance(1);
                case 1:
                    return fHole.newInstance(2);
                case 2:
                    return fHole.newInstance(3);
                case 3:
                    return fHole.newInstance(4);
                case 4:
                    return fHole.newInstance(5);
                case 5:
                    return fHole.newInstance(6);
                case 6:
                    return fHole.newInstance(7);
                case 7:
                    return fHole.newInstance(8);
                case 8:
                    return fHole.newInstance(9);
                case 9:
                    return fHole.newInstance(10);
                case 10:
                    return fHole.newInstance(11);
                case 11:
                    return fHole.newInstance(12);
                case 12:
                    return fHole.newInstance(13);
                case 13:
                    return fHole.newInstance(14);
                case 14:
                    return fHole.newInstance(15);
                case 15:
                    return fHole.newInstance(16);
                case 16:
                    return fHole.newInstance(17);
                case 17:
                    return fHole.newInstance(18);
                case 18:
                    return fHole.newInstance(18);
                default:
                    return null;
            }
        }


    }

    /**
     * Nested listener contracts; the activity implements the fHoleInfo interfaces of the same
     * names.
     */
    public interface footerSelfieListener {
        void seeTheSelfie(int hole);
    }

    public interface footerLeaderboardListener {
        void seeTheLeadeboard();
    }

    public interface footerRulesListener {
        void seeTheRules();
    }

    public interface previousHoleListener {
        void onPreviousHole(int hole);
    }

    public interface advanceNextHoleListener {
        void onNextHole(short hole);
    }
}
