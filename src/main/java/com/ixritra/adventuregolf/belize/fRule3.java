package com.ixritra.adventuregolf.belize;

import androidx.fragment.app.Fragment;

public class fRule3 extends Fragment {
    public static fRule3 newInstance(int page) {
        return new fRule3();
    }

    public interface advanceNextRuleListener {
        void onNextRule();
    }

    public interface previousRuleListener {
        void onPrevRule();
    }
}
