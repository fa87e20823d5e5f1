/*
 * Base screen shell that inflates a shared layout with a title bar and then inflates the subclass
 * layout from setBaseView into base_content_fl. showTitle, setTitleText and setBaseView are all
 * called inside this onCreate. That happens before the subclass's own onCreate body runs, so these
 * methods cannot rely on fields the subclass sets later.
 */
package com.belvoro.tea.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belvoro.tea.R;

public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    private TextView mTitleTv;
    private TextView mMoreTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        findViewById(R.id.base_title_rl).setVisibility(showTitle() ? View.VISIBLE : View.GONE);
        mTitleTv = findViewById(R.id.base_title_tv);
        mTitleTv.setText(setTitleText());
        mMoreTv = findViewById(R.id.base_more_tv);
        mMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });
        findViewById(R.id.base_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Subclass views exist only after this line, so subclasses must call ButterKnife.bind
        // after super.onCreate.
        getLayoutInflater().inflate(setBaseView(), findViewById(R.id.base_content_fl));
    }

    public abstract int setBaseView();

    public abstract boolean showTitle();

    public abstract String setTitleText();

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setMoreText(String text) {
        mMoreTv.setText(text);
        mMoreTv.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hook; subclasses override it to react to taps on the title bar's more view.
     */
    public void moretextListener() {
    }
}
