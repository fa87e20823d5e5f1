// Stand-in for TwinklingRefreshLayout: wraps one scrolling child; pull down at the top refreshes, pull up at the bottom loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float threshold = 60 * getResources().getDisplayMetrics().density;
    private View header;
    private View footer;
    private RefreshListenerAdapter listener;
    private boolean busy;
    private float startY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
        header = addHidden(view, Gravity.TOP);
    }

    public void setBottomView(View view) {
        footer = addHidden(view, Gravity.BOTTOM);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * The library animates the header back out of view, but this stub hides it at once.
     * finishLoadmore does the same with the footer.
     */
    public void finishRefreshing() {
        busy = false;
        header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        busy = false;
        footer.setVisibility(GONE);
    }

    private View addHidden(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    // +1 when pulled down at the top, -1 when pulled up at the bottom, 0 otherwise
    private int pull(float dy, float min) {
        View child = getChildAt(0);
        if (busy || Math.abs(dy) <= min) return 0;
        if (dy > 0) return child.canScrollVertically(-1) ? 0 : 1;
        return child.canScrollVertically(1) ? 0 : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) startY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - startY, slop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) startY = ev.getY();
        if (busy) return true;
        int p = action == MotionEvent.ACTION_CANCEL ? 0
                : pull(ev.getY() - startY, action == MotionEvent.ACTION_UP ? threshold : slop);
        // The library drags the content and stretches the header or footer with the finger. This
        // stub leaves the child in place and only shows or hides them.
        header.setVisibility(p > 0 ? VISIBLE : GONE);
        footer.setVisibility(p < 0 ? VISIBLE : GONE);
        if (action == MotionEvent.ACTION_UP && p != 0) {
            busy = true;
            if (p > 0) listener.onRefresh(this);
            else listener.onLoadMore(this);
        }
        return true;
    }
}
