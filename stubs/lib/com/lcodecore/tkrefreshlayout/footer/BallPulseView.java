// Stand-in for TwinklingRefreshLayout: plain text footer shown while loading more.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BallPulseView extends TextView {
    public BallPulseView(Context context) {
        super(context);
        setText("加载中…");
        setGravity(Gravity.CENTER);
    }
}
