package com.drarerel.cintauang.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one list (its first child). A drag down that starts with the list at its top calls
 * onPullDownRefresh; a drag up that starts with the list at its bottom calls onPullUpRefresh.
 * No new pull is taken until onRefreshComplete.
 */
public class PullRefreshLayout extends LinearLayout {

    private OnRefreshListener mOnRefreshListener;
    /**
     * Least drag distance in px that counts as a pull.
     */
    private int mThreshold;
    private float mDownY;
    private boolean mTracking = false;
    private boolean mAtTop = false;
    private boolean mAtBottom = false;
    /**
     * Set when a pull starts a refresh, cleared by onRefreshComplete.
     */
    private boolean refreshing = false;

    public PullRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mThreshold = 3 * ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Called when the request started by a pull has ended; allows the next pull.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = getChildAt(0);
                mDownY = ev.getY();
                mAtTop = child == null || !child.canScrollVertically(-1);
                mAtBottom = child == null || !child.canScrollVertically(1);
                mTracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mTracking && !refreshing && mOnRefreshListener != null) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mThreshold && mAtTop) {
                        refreshing = true;
                        mOnRefreshListener.onPullDownRefresh();
                    } else if (-dy > mThreshold && mAtBottom) {
                        refreshing = true;
                        mOnRefreshListener.onPullUpRefresh();
                    }
                }
                mTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keep the gesture even where no child takes the down (e.g. below a short list), so the
        // up still arrives here.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
