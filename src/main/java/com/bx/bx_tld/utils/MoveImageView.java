/*
 * A slide-to-confirm control drawn entirely in onDraw. offset is the thumb's left edge in pixels,
 * between 0 and maxOffset. Touch events move it, and onDraw paints the rounded track, the centred
 * label, and a round thumb with ">>" at offset. Reaching the end calls moveClick once per drag,
 * and lifting the finger always sends the thumb back to the start.
 */
package com.bx.bx_tld.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 右滑确认: a track with a label and a thumb; dragging the thumb to the right end fires moveClick, letting go puts it back. */
public class MoveImageView extends View {

    /**
     * Receives the one callback that fires when a drag reaches the right end.
     */
    public interface MoveImageListenet {
        void moveClick();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private MoveImageListenet listener;
    private String text = "";
    /**
     * The thumb's left edge in pixels; onTouchEvent keeps it between 0 and maxOffset.
     */
    private float offset;
    private float downX;
    private float downOffset;
    private boolean dragging;

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMoveImageListener(MoveImageListenet listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        // The view draws its own text, so the label is also set as the accessibility description.
        setContentDescription(text);
        invalidate();
    }

    /** Puts the thumb back at the start. */
    public void clear() {
        offset = 0;
        dragging = false;
        invalidate();
    }

    private float maxOffset() {
        // The thumb is as wide as the view is tall, so on a 600x100 view it travels 500 px. A view
        // taller than it is wide gives 0.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on or left of the thumb's right edge starts a drag. Returning false
                // anywhere else lets the rest of that gesture pass this view by.
                if (event.getX() > offset + getHeight()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // The thumb follows the finger from where it stood at the down event, clamped to
                // the track: with a down at x 40 and offset 0, moving to x 300 gives offset 260.
                offset = Math.min(maxOffset(), Math.max(0, downOffset + event.getX() - downX));
                invalidate();
                // Reaching the end stops the drag, so later move events return false and the
                // listener fires only once per gesture.
                if (offset >= maxOffset()) {
                    dragging = false;
                    if (listener != null) {
                        listener.moveClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // the thumb goes back to the start, also after a swipe that fired (the screen may refuse it)
                dragging = false;
                offset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        paint.setColor(Color.parseColor("#3A8EE6"));
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(h * 0.35f);
        // Subtracting half the sum of ascent and descent centres the text vertically on r.
        canvas.drawText(text, getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
        // The thumb's bounds are an h-by-h square with corner radius r, which draws a circle at
        // offset.
        rect.set(offset, 0, offset + h, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#3A8EE6"));
        canvas.drawText(">>", offset + r, r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
