/*
 * Home container with three tabs, where each tab text view maps to one pre-created fragment in
 * fragments. showFragment hides the current fragment and then shows or adds the chosen one in
 * main_content_fl. A fragment is added the first time its tab is selected and kept afterwards, so
 * switching back shows the same instance. The screen closes itself when a MainEvent is posted on
 * the bus.
 */
package com.belvoro.tea.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.tea.R;
import com.belvoro.tea.bean.MainEvent;
import com.belvoro.tea.fragment.FiveFragment;
import com.belvoro.tea.fragment.OneFragment;
import com.belvoro.tea.fragment.TwoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_home_tv)
    TextView mMainHomeTv;
    @BindView(R.id.main_mine_tv)
    TextView mMainMineTv;
    @BindView(R.id.main_pay_tv)
    TextView mMainPayTv;
    /**
     * The index order must match the mapping in onViewClicked: 0 for main_home_tv, 1 for
     * main_mine_tv, 2 for main_pay_tv.
     */
    private Fragment[] fragments = {new OneFragment(), new TwoFragment(), new FiveFragment()};
    /**
     * -1 means no fragment is shown yet, so the first call skips the hide step.
     */
    private int current = -1;

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showFragment(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(MainEvent event) {
        finish();
    }

    @OnClick({R.id.main_home_tv, R.id.main_mine_tv, R.id.main_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_home_tv:
                showFragment(0);
                break;
            case R.id.main_mine_tv:
                showFragment(1);
                break;
            case R.id.main_pay_tv:
                showFragment(2);
                break;
        }
    }

    private void showFragment(int index) {
        // Re-tapping the active tab returns early, so no transaction is built.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Example: the first tap on index 2 adds its fragment; a later return to 2 finds isAdded
        // true and only shows it.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content_fl, fragments[index]);
        }
        transaction.commit();
        current = index;
        // Exactly one tab is marked selected, the one matching index.
        mMainHomeTv.setSelected(index == 0);
        mMainMineTv.setSelected(index == 1);
        mMainPayTv.setSelected(index == 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
