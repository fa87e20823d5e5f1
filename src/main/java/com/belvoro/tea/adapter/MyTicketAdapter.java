/*
 * Shows a user's ticket records as RecyclerView rows with an image, name, validity period, ticket
 * amount, struck-through original price and discounted price. onCreateViewHolder inflates
 * item_my_ticket, and ButterKnife binds the holder's fields. onBindViewHolder reads the record at
 * the position to fill every field and hooks the row container to the shared OnItemClickListener.
 */
package com.belvoro.tea.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.tea.R;
import com.belvoro.tea.bean.MyTicketBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.UtilBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyTicketAdapter extends RecyclerView.Adapter<MyTicketAdapter.ViewHolder> {

    private Context context;
    OnItemClickListener itemClickListener;
    List<MyTicketBean.DataBeanX.DataBean> list = new ArrayList<>();

    public MyTicketAdapter(Context context, List<MyTicketBean.DataBeanX.DataBean> list) {
        this.context = context;
        // The adapter reads straight from the caller's list reference, so getItemCount and each
        // bind see whatever that list holds at the time.
        this.list = list;
    }

    @Override
    public MyTicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView attaches the row
        // itself.
        return new MyTicketAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(MyTicketAdapter.ViewHolder holder, final int position) {
        // The image address is MyUrl.baseImg followed by the record's image path.
        GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getImage(), holder.mItemMyTicketImage);
        holder.mItemMyTicketTitle.setText(list.get(position).getNAME());
        // The period shows as start~end, with both times wrapped in Date and formatted by the
        // shared UtilBox.dateformat2.
        holder.mItemMyTicketTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getStartTime())) + "~" + UtilBox.dateformat2.format(new Date(list.get(position).getEndTime())));
        // The ticket amount is formatted by UtilBox.ddf with no label or currency sign, unlike the
        // two prices below it.
        holder.mItemMyTicketMoney.setText(UtilBox.ddf.format(list.get(position).getTicketMoney()));
        holder.mItemMyTicketOldMoney.setText("原价：¥" + UtilBox.ddf.format(list.get(position).getOldMoney()));
        // OR-ing in the strike-through flag keeps the view's other paint flags. Because the flag
        // is only ever added, a recycled holder keeps it set rather than toggling it off.
        holder.mItemMyTicketOldMoney.setPaintFlags(holder.mItemMyTicketOldMoney.getPaintFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        holder.mItemMyTicketCurMoney.setText("折扣后价：¥" + UtilBox.ddf.format(list.get(position).getCurMoney()));
        // Set again on each bind so a reused holder reports its current position, not the one it
        // was first bound to.
        holder.mItemMyTicketLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_my_ticket_image)
        ImageView mItemMyTicketImage;
        @BindView(R.id.item_my_ticket_title)
        TextView mItemMyTicketTitle;
        @BindView(R.id.item_my_ticket_money)
        TextView mItemMyTicketMoney;
        @BindView(R.id.item_my_ticket_old_money)
        TextView mItemMyTicketOldMoney;
        @BindView(R.id.item_my_ticket_ll)
        LinearLayout mItemMyTicketLl;
        @BindView(R.id.item_my_ticket_time)
        TextView mItemMyTicketTime;
        @BindView(R.id.item_my_ticket_cur_money)
        TextView mItemMyTicketCurMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up MyTicketAdapter$ViewHolder_ViewBinding by this class's
            // name and runs its constructor here.
            ButterKnife.bind(this, itemView);
        }
    }
}
