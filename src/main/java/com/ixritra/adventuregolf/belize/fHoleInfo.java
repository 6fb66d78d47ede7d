/*
 * Builds the first pane for one hole from the Hole that onCreate looks up in the selected course,
 * and from the PlayerAPI playing list. onAttach casts the host activity to seven listener
 * interfaces. Every button and the thumbnail forward to those listeners, passing the hole number
 * where the interface takes one. Once the view exists, onViewCreated hands the fragment to the
 * activity, which can then call animateHole, animateVeryFirstHole and removeAnimation; all three
 * reach into the view.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The hole's first pane: number, par, name, description, the thumbnail with its animated ball path,
 * a score row per player playing and the footer buttons. The listeners are the host activity.
 */
public class fHoleInfo extends Fragment {

    private int myHoleNumber;
    public Hole fhole;

    private RVadapter_scoreForHole adapter;

    /**
     * All seven listeners are the same host activity, set in onAttach.
     */
    private thumbnailListener myThumbnailListener;
    private fHoleInfoCallBack myCallBack;
    private advanceNextHoleListener myNextHoleListener;
    private previousHoleListener myPreviousHoleListener;
    private footerRulesListener myRulesListener;
    private footerLeaderboardListener myLeaderboardListener;
    private footerSelfieListener mySelfieListener;

    // newInstance constructor for creating fragment with arguments
    public static fHoleInfo newInstance(int holeNumber) {
        fHoleInfo fHoleInfoFragment = new fHoleInfo();
        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        fHoleInfoFragment.setArguments(args);
        return fHoleInfoFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // One activity must implement all seven interfaces; the first cast that fails stops
            // the remaining assignments.
            myThumbnailListener = (thumbnailListener) activity;
            myCallBack = (fHoleInfoCallBack) activity;
            myNextHoleListener = (advanceNextHoleListener) activity;
            myPreviousHoleListener = (previousHoleListener) activity;
            myRulesListener = (footerRulesListener) activity;
            myLeaderboardListener = (footerLeaderboardListener) activity;
            mySelfieListener = (footerSelfieListener) activity;
        }
        catch (ClassCastException e)
        {
            // Rethrown with the activity's toString in the message, so the crash names the host.
            throw new ClassCastException(activity.toString() + " must implement the fHoleInfo listeners");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hole is looked up from the selected course, as fHole does.
        myHoleNumber = getArguments().getInt("myHoleNumber", 0);
        // fhole must be set here, because onCreateView and every listener below read it.
        this.fhole = CourseLibraryAPI.getInstance().getSelectedCourse().getHole(myHoleNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.holeinfo, container, false);

        ((TextView) v.findViewById(R.id.myHoleNumber)).setText("HOLE " + String.valueOf(fhole.number));
        ((TextView) v.findViewById(R.id.myHolePar)).setText("PAR " + String.valueOf(fhole.par));
        ((TextView) v.findViewById(R.id.textViewHoleTitle)).setText(fhole.name);
        ((TextView) v.findViewById(R.id.txtHoleDescription)).setText(fhole.description);

        ImageView imgThumbnail = (ImageView) v.findViewById(R.id.imageView);
        setImageByName(imgThumbnail, fhole.thumbnail);
        // Only the overlay may be absent; thumbnail and otherImageThumb are used without a null
        // check.
        if (fhole.thumbnailOverlayImage != null) {
            setImageByName((ImageView) v.findViewById(R.id.imageView2), fhole.thumbnailOverlayImage);
        }
        setImageByName((ImageView) v.findViewById(R.id.myOtherImageThumb), fhole.otherImageThumb);

        ((AnimateLine) v.findViewById(R.id.thumbnailView)).setHole(fhole);

        // The click goes to the activity with the hole number, not the Hole itself.
        imgThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myThumbnailListener.thumbnailClicked(fhole.number);
            }
        });

        // The rows use the shared playing list as the player list built it, not rebuilt here, so
        // the tee order the activity sorts it into is kept.
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rvPlayersScoreForHole);
        adapter = new RVadapter_scoreForHole(getActivity(), PlayerAPI.getInstance(getActivity()).playersEntityPlaying);
        // setHole follows construction, so the adapter has the hole before the list first binds
        // its rows.
        adapter.setHole(fhole);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without a layout manager, the RecyclerView lays out no rows.
        rv.setAdapter(adapter);

        ((Button) v.findViewById(R.id.btnFooterPreviousHole)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous and next both pass this pane's own hole number, leaving the
                // neighbouring hole to the activity.
                myPreviousHoleListener.onPreviousHole(fhole.number);
            }
        });
        ((Button) v.findViewById(R.id.btnFooterNextHole)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myNextHoleListener.onNextHole(fhole.number);
            }
        });
        ((Button) v.findViewById(R.id.btnFooterRules)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myRulesListener.seeTheRules();
            }
        });
        ((Button) v.findViewById(R.id.btnFooterLeaderboard)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLeaderboardListener.seeTheLeaderboard();
            }
        });
        ((Button) v.findViewById(R.id.btnFooterSelfie)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySelfieListener.seeTheSelfie(fhole.number);
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so by the time the activity receives this fragment,
        // getView is set and animateHole can find the AnimateLine.
        myCallBack.callBackFromfHoleInfo(this);
    }

    // Image names are given with ".png"; the drawable is found by the name without it.
    private void setImageByName(ImageView imageView, String imageName) {
        int resId = getResources().getIdentifier(imageName.replace(".png", ""), "drawable", getActivity().getPackageName());
        imageView.setImageResource(resId);
    }

    public void animateHole(int myHole) {
        // The activity has just sorted the playing list for this hole, so the rows are redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // This needs the view; getView is null before onCreateView and after onDestroyView.
        AnimateLine myThumbnailViewL = (AnimateLine) getView().findViewById(R.id.thumbnailView);
        myThumbnailViewL.letsAnimate(true);
    }

    /**
     * Uses the same lookup as animateHole, but starts letsAnimateVeryFirstHole and leaves the
     * score rows untouched.
     */
    public void animateVeryFirstHole(int myHole) {
        AnimateLine myThumbnailViewL = (AnimateLine) getView().findViewById(R.id.thumbnailView);
        myThumbnailViewL.letsAnimateVeryFirstHole(true);
    }

    public void removeAnimation() {
        // Any failure, such as a null view once the pane is gone, is swallowed, so calling this on
        // a pane without a view does nothing.
        try {
            AnimateLine myThumbnailViewL = (AnimateLine) getView().findViewById(R.id.thumbnailView);
            myThumbnailViewL.letsStopAnimate();
        }
        catch (Exception e) {
        }
    }

    /**
     * The callbacks that carry a hole get fhole.number rather than myHoleNumber.
     */
    public interface thumbnailListener {
        void thumbnailClicked(int hole);
    }

    /**
     * Called from onViewCreated with this fragment, so the activity can keep it for the animate
     * calls.
     */
    public interface fHoleInfoCallBack {
        void callBackFromfHoleInfo(fHoleInfo fromFragment);
    }

    /**
     * The argument is the hole being left, not the next one.
     */
    public interface advanceNextHoleListener {
        void onNextHole(int hole);
    }

    public interface previousHoleListener {
        void onPreviousHole(int hole);
    }

    public interface footerRulesListener {
        void seeTheRules();
    }

    public interface footerLeaderboardListener {
        void seeTheLeaderboard();
    }

    /**
     * Receives the hole the selfie belongs to.
     */
    public interface footerSelfieListener {
        void seeTheSelfie(int hole);
    }
}
