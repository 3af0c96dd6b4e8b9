// Replacement for the PullToRefresh library's base view: wraps a scrolling view; a drag down
// while it is at its top asks for a refresh, a drag up while it is at its bottom for more (the one
// mode the app sets, BOTH).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike the library, this base draws no pull header or loading indicator. A refresh fires only
 * when the finger lifts, once the drag has gone past 60 dp from a spot that was already at the top
 * or bottom at touch-down. Further pulls are ignored until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T mRefreshableView;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mReadyForStart;
    private boolean mReadyForEnd;

    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshableView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownY = event.getY();
                    mReadyForStart = isReadyForPullStart();
                    mReadyForEnd = isReadyForPullEnd();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing && mListener != null) {
                    float pulled = event.getY() - mDownY;
                    float threshold = 60 * getResources().getDisplayMetrics().density;
                    if (pulled > threshold && mReadyForStart) {
                        mRefreshing = true;
                        mListener.onPullDownToRefresh(PullToRefreshBase.this);
                    } else if (-pulled > threshold && mReadyForEnd) {
                        mRefreshing = true;
                        mListener.onPullUpToRefresh(PullToRefreshBase.this);
                    }
                }
                return false;
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * The mode is ignored here, so pulling in both directions always stays on, unlike the library,
     * where the mode sets which directions are enabled.
     */
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }
}
