/*
 * Shows every category returned by MyUrl.GET_ALL_TYPE in a four-column grid and opens
 * GoodsListActivity for the tapped one. The list field is handed to TypeAdapter, so the response
 * handler appends to it and then notifies the adapter. The click listener reads the same list by
 * position to pass the category's id and name as extras. The request is sent once, in onCreate,
 * with an empty parameter map, and the dialog opened by UtilBox.showDialog is dismissed on both
 * success and error.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.adapter.TypeAdapter;
import com.belvoro.tea.bean.AllTypeBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllTypeActivity extends BaseActivity {
    @BindView(R.id.all_type_rv)
    RecyclerView mAllTypeRv;
    /**
     * Starts empty, so the grid shows no cells until a successful response arrives.
     */
    private List<AllTypeBean.DataBeanX.DataBean> list = new ArrayList<>();
    private TypeAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_all_type;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "全部分类";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mAllTypeRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new TypeAdapter(mContext, list);
        mAllTypeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getTypeId() is concatenated with an empty string, so the "id" extra is stored as
                // a String and not as a number.
                startActivity(new Intent(mContext, GoodsListActivity.class).
                        putExtra("id", list.get(position).getTypeId() + "").
                        putExtra("name", list.get(position).getType()));
            }
        });
        UtilBox.showDialog(mContext, "加载中");
        OkHttpUtils.post().url(MyUrl.GET_ALL_TYPE).params(new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("全部分类", "onResponse: " + response);
                AllTypeBean bean = JSON.parseObject(response, AllTypeBean.class);
                // Only code 0 fills the grid; any other code leaves it empty and shows no message.
                if (bean.getCode() == 0) {
                    list.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
