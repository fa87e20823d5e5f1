/*
 * Binds TakeTicketActivity's views in the ButterKnife style. The constructor looks up the required
 * views under a root view, stores them in the activity's fields, and attaches a debounced click
 * listener that calls the target's onViewClicked. unbind reverses this: it clears the fields and
 * detaches that listener.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class TakeTicketActivity_ViewBinding implements Unbinder {
    private TakeTicketActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View takeTicketBackView;

    @UiThread
    public TakeTicketActivity_ViewBinding(TakeTicketActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeTicketActivity_ViewBinding(final TakeTicketActivity target, View source) {
        this.target = target;

        View view;
        target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.webViewBox, "field 'mWebViewBox'", LinearLayout.class);
        target.mTakeTicketTitle = Utils.findRequiredViewAsType(source, R.id.take_ticket_title, "field 'mTakeTicketTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.take_ticket_back, "method 'onViewClicked'");
        takeTicketBackView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so onViewClicked
        // runs only once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeTicketActivity target = this.target;
        // Nulling target makes unbind a one-time call; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewBox = null;
        target.mTakeTicketTitle = null;

        takeTicketBackView.setOnClickListener(null);
        takeTicketBackView = null;
    }
}
