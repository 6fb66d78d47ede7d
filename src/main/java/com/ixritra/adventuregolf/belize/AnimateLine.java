package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimateLine extends View {
    public AnimateLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void letsAnimate(boolean animate) {
    }

    public void letsStopAnimate() {
    }

    public void letsAnimateVeryFirstHole(boolean animate) {
    }
}
