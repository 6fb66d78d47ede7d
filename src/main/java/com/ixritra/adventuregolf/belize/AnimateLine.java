package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the ball's route over a hole image: holePath1 grows from its first point to its last over
 * holePath1Duration seconds, then holePath2, where the hole has one, in another colour over
 * holePath2Duration. The path points are in the hole image's pixel frame, scaled to this view.
 */
public class AnimateLine extends View {

    // The hole images' pixel frame the path points are given in.
    private static final float FRAME_WIDTH = 820f;
    /**
     * Each axis is scaled on its own, so the route stretches with the view's aspect ratio rather
     * than keeping the frame's.
     */
    private static final float FRAME_HEIGHT = 1045f;

    private Hole hole;
    private Paint paintPath1;
    private Paint paintPath2;
    private boolean animating = false;
    private boolean startWhenSized = false;
    private long startTime;

    public AnimateLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimateLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintPath1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath1.setStyle(Paint.Style.STROKE);
        paintPath1.setStrokeCap(Paint.Cap.ROUND);
        paintPath1.setStrokeJoin(Paint.Join.ROUND);
        paintPath1.setStrokeWidth(6);
        paintPath1.setColor(Color.WHITE);
        paintPath2 = new Paint(paintPath1);
        paintPath2.setColor(Color.YELLOW);
    }

    public void setHole(Hole hole) {
        this.hole = hole;
    }

    public void letsAnimate(boolean animate) {
        animating = animate;
        // The start time is reset on every call, so calling this again restarts the line from its
        // first point.
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void letsStopAnimate() {
        animating = false;
        startWhenSized = false;
        invalidate();
    }

    public void letsAnimateVeryFirstHole(boolean animate) {
        // The very first hole is set up before the view is laid out; the line starts once it has
        // its size.
        if (getWidth() > 0 && getHeight() > 0) {
            letsAnimate(animate);
        } else {
            startWhenSized = animate;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (startWhenSized && w > 0 && h > 0) {
            // The flag is cleared before starting so that later size changes, such as a rotation,
            // do not restart the line.
            startWhenSized = false;
            letsAnimate(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating || hole == null || hole.holePath1 == null) {
            return;
        }
        float elapsed = (SystemClock.uptimeMillis() - startTime) / 1000f;
        float duration1 = (float) hole.holePath1Duration;

        // Path 1 is redrawn on every frame and stays in full under path 2 once its own time is up.
        boolean done = drawPart(canvas, hole.holePath1, fraction(elapsed, duration1), paintPath1);
        if (hole.holePath2 != null && elapsed > duration1) {
            done = drawPart(canvas, hole.holePath2, fraction(elapsed - duration1, (float) hole.holePath2Duration), paintPath2);
        } else if (hole.holePath2 != null) {
            done = false;
        }
        // The loop stops once the last path is complete, and that frame stays on screen while
        // animating is true.
        if (!done) {
            postInvalidateOnAnimation();
        }
    }

    private static float fraction(float elapsed, float duration) {
        // A zero or negative duration draws the whole path at once. It also avoids 0/0, whose NaN
        // would pass through Math.min.
        if (duration <= 0) {
            return 1f;
        }
        return Math.min(1f, elapsed / duration);
    }

    // Draws the first part of the path, by length, and returns true once the whole path is drawn.
    private boolean drawPart(Canvas canvas, int[] points, float part, Paint paint) {
        float scaleX = getWidth() / FRAME_WIDTH;
        float scaleY = getHeight() / FRAME_HEIGHT;
        // Points are flat x,y pairs, and an odd trailing value is ignored. With fewer than two
        // points nothing is drawn and the path counts as done.
        int count = points.length / 2;
        if (count < 2) {
            return true;
        }
        float total = 0;
        for (int i = 1; i < count; i++) {
            total += segmentLength(points, i, scaleX, scaleY);
        }
        // Example: scaled segments of 30 and 50 at part 0.5 give 40. The first segment is drawn
        // whole and the second only 10/50 = 0.2 of its way.
        float remaining = total * part;

        Path path = new Path();
        path.moveTo(points[0] * scaleX, points[1] * scaleY);
        for (int i = 1; i < count && remaining > 0; i++) {
            float length = segmentLength(points, i, scaleX, scaleY);
            float x0 = points[2 * i - 2] * scaleX;
            float y0 = points[2 * i - 1] * scaleY;
            float x1 = points[2 * i] * scaleX;
            float y1 = points[2 * i + 1] * scaleY;
            if (length <= remaining) {
                path.lineTo(x1, y1);
            } else {
                float t = remaining / length;
                path.lineTo(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
            }
            remaining -= length;
        }
        canvas.drawPath(path, paint);
        // Completion is judged by part rather than by remaining, so float rounding in the lengths
        // cannot hold the loop open.
        return part >= 1f;
    }

    private static float segmentLength(int[] points, int i, float scaleX, float scaleY) {
        float dx = (points[2 * i] - points[2 * i - 2]) * scaleX;
        float dy = (points[2 * i + 1] - points[2 * i - 1]) * scaleY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
