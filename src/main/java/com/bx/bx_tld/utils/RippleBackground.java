/*
 * A RelativeLayout that paints three expanding, fading circles behind its children once
 * startRippleAnimation has run. One repeating animator moves a shared fraction from 0 to 1 every 3
 * seconds, and onDraw offsets each ring by a third of a cycle.
 */
package com.bx.bx_tld.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout that draws rings spreading from its centre behind its children. */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns drawing back on so the rings appear.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#3A8EE6"));
    }

    public void startRippleAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the infinite animator from invalidating a view that is no
        // longer shown.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until startRippleAnimation has created the animator.
        if (animator == null) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // Rings are a third of a cycle apart: at fraction 0.5 they sit at 0.5, 0.83 and 0.17
            // of the radius, and each wraps back to the centre after reaching the edge.
            float f = (fraction + (float) i / RIPPLES) % 1f;
            // Alpha falls from 100 at the centre to 0 at the full radius, which is half the
            // shorter side, so a ring fades out as it grows.
            paint.setAlpha((int) (100 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
