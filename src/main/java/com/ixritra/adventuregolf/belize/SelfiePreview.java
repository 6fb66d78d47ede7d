package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/*
 Custom view that wraps the selfie preview layout
*/


public class SelfiePreview extends LinearLayout {

    public SelfiePreview(Context context) {
        super(context);
        initView();
    }

    public SelfiePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelfiePreview(Context context, AttributeSet attrs, int defStyle) {
        // this(context, attrs) already calls initView.
        this(context, attrs);
    }

    private void initView() {
        //Inflate the selfie layout and add it to this view
        View parentView = inflate(getContext(), R.layout.selfielayout, null);
        addView(parentView);
    }

}
