/*
 * Renders recharge records as RecyclerView rows showing a code, an amount and a time.
 * onCreateViewHolder inflates item_recharge_history, and ButterKnife binds the holder's three
 * TextViews. onBindViewHolder then fills them from the record at the position, using the shared
 * UtilBox formatters for money and date.
 */
package com.belvoro.tea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.tea.R;
import com.belvoro.tea.bean.RechargeHistoryBean;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.UtilBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.ViewHolder> {

    private Context context;
    List<RechargeHistoryBean.DataBeanX.DataBean> list = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public RechargeHistoryAdapter(Context context, List<RechargeHistoryBean.DataBeanX.DataBean> list) {
        this.context = context;
        // The caller's list reference is stored as is; its contents drive getItemCount and each
        // bind.
        this.list = list;
    }

    @Override
    public RechargeHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the inflated row itself, hence attachToRoot false.
        return new RechargeHistoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeHistoryAdapter.ViewHolder holder, final int position) {
        holder.mItemRechargeHistoryCode.setText(list.get(position).getCode());
        // The amount is formatted by UtilBox.ddf and prefixed with a yen sign.
        holder.mItemRechargeHistoryMoney.setText("¥" + UtilBox.ddf.format(list.get(position).getMoney()));
        // The record's time is wrapped in a Date and formatted with the same UtilBox.dateformat2
        // pattern the ticket list uses.
        holder.mItemRechargeHistoryTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getTime())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_recharge_history_code)
        TextView mItemRechargeHistoryCode;
        @BindView(R.id.item_recharge_history_time)
        TextView mItemRechargeHistoryTime;
        @BindView(R.id.item_recharge_history_money)
        TextView mItemRechargeHistoryMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Resolves RechargeHistoryAdapter$ViewHolder_ViewBinding by class name to fill the
            // three fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
