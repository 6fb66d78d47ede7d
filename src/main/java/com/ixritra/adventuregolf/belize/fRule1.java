package com.ixritra.adventuregolf.belize;

import androidx.fragment.app.Fragment;

public class fRule1 extends Fragment {
    public static fRule1 newInstance(int page) {
        return new fRule1();
    }

    public interface advanceNextRuleListener {
        void onNextRule();
    }

    public interface previousRuleListener {
        void onPrevRule();
    }
}
