package com.ixritra.adventuregolf.belize;

import androidx.fragment.app.Fragment;

public class fRule2 extends Fragment {
    public static fRule2 newInstance(int page) {
        return new fRule2();
    }

    public interface advanceNextRuleListener {
        void onNextRule();
    }

    public interface previousRuleListener {
        void onPrevRule();
    }
}
