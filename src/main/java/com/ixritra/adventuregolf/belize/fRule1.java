/*
 * Inflates the rule page chosen by layout() and wires its Previous and Next buttons to the host
 * activity, which onAttach casts to both rule listener interfaces. Subclasses change only
 * layout(). onAttach and onCreateView are shared, so every rule page answers to the same two
 * activity callbacks.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Rule page 1; its Previous and Next buttons call back to the host activity, which moves the pager.
 * fRule2 and fRule3 are the same page with their own layouts.
 */
public class fRule1 extends Fragment {

    private advanceNextRuleListener myNextRuleListener;
    private previousRuleListener myPrevRuleListener;

    // newInstance constructor for creating fragment with arguments
    public static fRule1 newInstance(int page) {
        fRule1 fragment = new fRule1();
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

    /**
     * Overridden per page; the base class returns page 1's layout.
     */
    int layout() {
        return R.layout.frag_rule1;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The host needs fRule1's two interfaces; the same-named interfaces nested in fRule2
            // and fRule3 are separate types and are not the ones checked.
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
        // layout() is a virtual call, so a subclass's page is inflated here.
        View view = inflater.inflate(layout(), container, false);

        view.findViewById(R.id.btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment does not move the pager itself; it only reports the press.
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
