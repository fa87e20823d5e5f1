/*
 * Inflates fragment_five and starts an AlipayUtils payment with a fixed order string when
 * tv_alipay is tapped. ButterKnife binds the click in onCreateView, and the Unbinder it returns is
 * released in onDestroyView.
 */
package com.belvoro.tea.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvoro.tea.R;
import com.belvoro.tea.alipay.AlipayUtils;

public class FiveFragment extends Fragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_five, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_alipay)
    public void OnClick(View view) {
        // The order string is a constant, so subject and total_amount are the same on every tap.
        new AlipayUtils(getActivity()).pay("subject=茶馆&total_amount=0.01");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on onCreateView having run for this
        // view.
        unbinder.unbind();
    }
}
