package com.ixritra.adventuregolf.belize;

import android.os.Bundle;

/**
 * Rule page 2: fRule1's page with its own layout.
 */
public class fRule2 extends fRule1 {

    // newInstance constructor for creating fragment with arguments
    public static fRule2 newInstance(int page) {
        fRule2 fragment = new fRule2();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These nested interfaces share names with fRule1's but are separate types; onAttach casts to
     * fRule1's.
     */
    public interface advanceNextRuleListener {
        void onNextRule();
    }

    public interface previousRuleListener {
        void onPrevRule();
    }

    @Override
    int layout() {
        return R.layout.frag_rule2;
    }
}
