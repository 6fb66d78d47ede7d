package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Rule page 3; its Previous and Next buttons call back to the host activity, which moves the pager.
 */
public class fRule3 extends Fragment {

    private advanceNextRuleListener myNextRuleListener;
    private previousRuleListener myPrevRuleListener;

    // newInstance constructor for creating fragment with arguments
    public static fRule3 newInstance(int page) {
        fRule3 fragment = new fRule3();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    public interface advanceNextRuleListener {
        void onNextRule();
    }

    public interface previousRuleListener {
        void onPrevRule();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            myNextRuleListener = (advanceNextRuleListener) activity;
            myPrevRuleListener = (previousRuleListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement advanceNextRuleListener and previousRuleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_rule3, container, false);

        view.findViewById(R.id.btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPrevRuleListener.onPrevRule();
            }
        });
        view.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myNextRuleListener.onNextRule();
            }
        });

        return view;
    }
}
