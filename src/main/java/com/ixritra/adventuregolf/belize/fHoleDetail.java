package com.ixritra.adventuregolf.belize;

import androidx.fragment.app.Fragment;

public class fHoleDetail extends Fragment {
    public Hole fhole;

    public static fHoleDetail newInstance(int holeNumber) {
        return new fHoleDetail();
    }

    public void animateHole(int myHole) {
    }
}
