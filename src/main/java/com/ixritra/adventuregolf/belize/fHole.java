/*
 * Shows one golf hole as a fragment holding a two-page pager: page 0 is the hole info fragment and
 * page 1 the hole detail fragment, both built for the same hole number. newInstance stores the
 * number in the arguments, onCreate reads it back and looks up the Hole in the selected course,
 * and the inner adapter uses that Hole when the pager asks for pages. The host activity must
 * implement fHoleFragmentPageSelected and is told each time page 0 or 1 is selected. Reaching page
 * 1 also starts the detail page's hole animation, and other methods start or stop the animation on
 * this fragment's own thumbnail view.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class fHole extends Fragment implements fHoleInfo.fHoleInfoCallBack {

    // Store instance variables
    private int myHoleNumber;
    private boolean IamVisible = false;
    /**
     * Set in onCreate from the selected course, so a Hole passed to setHole before onCreate runs
     * is replaced there.
     */
    public Hole fhole; //TODO: make private set in the activities as this may be unnecessary

    public interface advanceNextHoleListener
    {
        public void onNextHole(int holeNumber);
    }

    private int holeToAnimate = 1;

    public void setHole(Hole hole) {
        this.fhole = hole;
    }

    public interface previousHoleListener{
        public void onPreviousHole();
    }

    private GestureDetector mGestureDetector;
    public CustomViewPager vpPager;
    private SmartFragmentStatePagerAdapter adapterViewPager;

    // newInstance constructor for creating fragment with arguments
    public static fHole newInstance(int holeNumber) {
        fHole fHoleFragment = new fHole();
        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        fHoleFragment.setArguments(args);
        return fHoleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 if the arguments lack the key.
        myHoleNumber = getArguments().getInt("myHoleNumber", 0);
        this.fhole = CourseLibraryAPI.getInstance().getSelectedCourse().getHole(myHoleNumber);
    }

    //Can call this function to obtain fHoleInfo to do updates

    public fHoleInfo getMyFHoleInfo() {
        // Position 0 is always an fHoleInfo from MyPagerAdapter. Returns null while the pager has
        // not instantiated that page, and works only after onViewCreated has built the adapter.
        return (fHoleInfo) adapterViewPager.getRegisteredFragment(0);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener;

    //Interface for fHole reporting the selected viewpager page up to its activity
    public interface fHoleFragmentPageSelected
    {
        public void theFragmentPageSelected(int pageSelected);
    }

    private fHoleFragmentPageSelected myFragPageSelectedListener;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // Attaching fails with a ClassCastException unless the host activity implements
            // fHoleFragmentPageSelected.
            myFragPageSelectedListener = (fHoleFragmentPageSelected) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement advanceNextHoleListener");
        }
    }



    @Override
    public void callBackFromfHoleInfo(fHoleInfo fragment) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vpPager = (CustomViewPager) view.findViewById(R.id.pagerHoleDetail);
        // With two pages, an offscreen limit of 1 keeps both alive, so the info page stays
        // registered while the detail page shows.
        vpPager.setOffscreenPageLimit(1);
        // Paging starts off while page 0 shows. onPageSelected turns it on only for page 1 and off
        // again on return to page 0.
        vpPager.setPagingEnabled(false);
        vpPager.setPageTransformer(false, new PageTransformerDepth());
        // Access the FragmentManager
        adapterViewPager = new MyPagerAdapter(getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    //Enable the swiping within the viewpager so the left and right swipes work
                    vpPager.setPagingEnabled(true);
                    myFragPageSelectedListener.theFragmentPageSelected(1);

                    // The current item is 1 here, so the registered fragment is the detail page,
                    // animated for its own hole number.
                    fHoleDetail frag2 = (fHoleDetail) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
                    frag2.animateHole(frag2.fhole.number);
                }

                if (position == 0) {
                    vpPager.setPagingEnabled(false);
                    myFragPageSelectedListener.theFragmentPageSelected(0);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // Setting the pageChangeListener to the viewPager
        vpPager.addOnPageChangeListener(mPageChangeListener);

    }

    /**
     * Swallows any failure, such as no view yet or no thumbnail in the layout, so it can be called
     * at any time.
     */
    public void removeAnimation(){
        try {
            View myView;
            myView = getView();
            AnimateLine myThumbnailViewL = (AnimateLine) myView.findViewById(R.id.thumbnailView);
            myThumbnailViewL.letsStopAnimate();
        }
        catch (Exception e){
        }
    }

    /**
     * Needs this fragment's view: before onCreateView has returned, getView is null and this
     * throws.
     */
    public void animateHole(int myHole){
            View myView;
            myView = getView();
            AnimateLine myThumbnailViewL = (AnimateLine) myView.findViewById(R.id.thumbnailView);
            myThumbnailViewL.letsAnimate(true);

    }

    /**
     * Like animateHole, but starts the thumbnail's first-hole animation instead.
     */
    public void animateVeryFirstHole(int myHole){
        View myView = getView();
        AnimateLine myThumbnailViewL = (AnimateLine) myView.findViewById(R.id.thumbnailView);
        myThumbnailViewL.letsAnimateVeryFirstHole(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
        View v = inflater.inflate(R.layout.frag_hole, container, false);

        return v;

    }


    // Adapter for the viewpager using FragmentStatePagerAdapter
    public class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
        /**
         * Fixed at two pages, so the null branch in getItem is not reached for positions the pager
         * asks for.
         */
        private int NUM_ITEMS = 2;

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
            // Reads the outer fragment's fhole when each page is created; onCreate has already set
            // it before the view and the pager exist.
            switch (position) {
                case 0: // Fragment # 0 - hole info
                    return fHoleInfo.newInstance(fhole.number);
                case 1: // Fragment # 1 - hole detail
                    return fHoleDetail.newInstance(fhole.number);
                default:
                    return null;
            }
        }
    }

}
