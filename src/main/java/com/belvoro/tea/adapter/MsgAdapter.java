/*
 * Shows a list of messages in a RecyclerView. Each row is inflated from item_msg, and its title,
 * content and time are copied from the list entry at that row's position. The ViewHolder binds its
 * three TextViews with Butter Knife when it is built, so binding a row only sets text.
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
import com.belvoro.tea.bean.MsgListBean;
import com.belvoro.tea.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list reference is stored as given, and its size is the row count. It must not
     * be null, because getItemCount calls size() on it.
     */
    List<MsgListBean.DataBeanX.DataBean> list;

    public MsgAdapter(Context context, List<MsgListBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while
        // parent still supplies the layout params.
        return new MsgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, int position) {
        holder.mItemMsgTitle.setText(list.get(position).getTitle());
        holder.mItemMsgContent.setText(list.get(position).getContent());
        // new Date reads time as milliseconds since the epoch, and the result is formatted with
        // UtilBox.dateformat2.
        holder.mItemMsgTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getTime())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_title)
        TextView mItemMsgTitle;
        @BindView(R.id.item_msg_content)
        TextView mItemMsgContent;
        @BindView(R.id.item_msg_time)
        TextView mItemMsgTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
