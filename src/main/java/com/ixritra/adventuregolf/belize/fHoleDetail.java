/*
 * Builds the detail pane for one hole. onCreate takes the hole number from the fragment arguments
 * and the Hole from the selected course in CourseLibraryAPI, before onCreateView reads fhole to
 * fill the images, texts and AnimateLine. animateHole only starts that AnimateLine's path
 * animation.
 */
package com.ixritra.adventuregolf.belize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The hole's second pane: the large hole image with its overlay and animated ball path, the pro
 * tip and the other image.
 */
public class fHoleDetail extends Fragment {

    private int myHoleNumber;
    public Hole fhole;

    // newInstance constructor for creating fragment with arguments
    public static fHoleDetail newInstance(int holeNumber) {
        fHoleDetail fHoleDetailFragment = new fHoleDetail();
        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        fHoleDetailFragment.setArguments(args);
        return fHoleDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hole 0 when the key is absent.
        myHoleNumber = getArguments().getInt("myHoleNumber", 0);
        this.fhole = CourseLibraryAPI.getInstance().getSelectedCourse().getHole(myHoleNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.holedetail_layout, container, false);

        setImageByName((ImageView) v.findViewById(R.id.imageViewHole), fhole.detailImage);
        // The overlay is optional; with no name, the overlay view keeps whatever its layout sets.
        if (fhole.detailOverlayImage != null) {
            setImageByName((ImageView) v.findViewById(R.id.imageViewHoleOverlay), fhole.detailOverlayImage);
        }
        ((AnimateLine) v.findViewById(R.id.animated_path)).setHole(fhole);

        ((TextView) v.findViewById(R.id.txtHoleDisplayNo)).setText("HOLE " + String.valueOf(fhole.number));
        ((TextView) v.findViewById(R.id.txtHoleDisplayPar)).setText("PAR " + String.valueOf(fhole.par));
        ((TextView) v.findViewById(R.id.txtHoleDescription)).setText(fhole.proTip);
        // otherImage is used without a null check, so every hole needs a name for it.
        setImageByName((ImageView) v.findViewById(R.id.imgOther), fhole.otherImage);

        return v;
    }

    // Image names are given with ".png"; the drawable is found by the name without it.
    private void setImageByName(ImageView imageView, String imageName) {
        // Every ".png" in the name is removed, so "hole3.png" looks up drawable hole3;
        // getIdentifier returns 0 when no drawable matches.
        int resId = getResources().getIdentifier(imageName.replace(".png", ""), "drawable", getActivity().getPackageName());
        imageView.setImageResource(resId);
    }

    public void animateHole(int myHole) {
        // getView is null before onCreateView and after the view is destroyed, so call this only
        // while the pane's view exists.
        AnimateLine myAnimatedPath = (AnimateLine) getView().findViewById(R.id.animated_path);
        myAnimatedPath.letsAnimate(true);
    }
}
