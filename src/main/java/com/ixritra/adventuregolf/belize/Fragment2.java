/*
 * Fragment showing the frag2 layout and recording which page it was made for. newInstance stores
 * the page number under "someInt" in the arguments bundle, and onCreate reads it back, so the
 * fragment must be built through newInstance for getArguments() to be set.
 */
package com.ixritra.adventuregolf.belize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Fragment2 extends Fragment {

    private String title;
    private int page;

    public static Fragment2 newInstance(int page) {
        Fragment2 fragment = new Fragment2();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the key is absent.
        page = getArguments().getInt("someInt", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(R.layout.frag2, container, false);

        return view;
    }
}
