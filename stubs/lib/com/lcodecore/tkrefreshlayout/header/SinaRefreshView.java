// Stand-in for TwinklingRefreshLayout: plain text header shown while pulling down.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {
    public SinaRefreshView(Context context) {
        super(context);
        // Fixed text; the real header's text follows the pull.
        setText("下拉刷新");
        setGravity(Gravity.CENTER);
    }
}
