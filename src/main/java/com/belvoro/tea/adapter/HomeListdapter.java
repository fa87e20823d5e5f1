/*
 * Shows goods records as RecyclerView rows, each with an image, title, two formatted money
 * amounts, a sales count and a button. onCreateViewHolder inflates item_home_goods, and the
 * ViewHolder binds its fields through ButterKnife. onBindViewHolder fills those fields from the
 * record at the given position. Taps on the row and on its button go to one shared
 * OnItemClickListener with that position.
 */
package com.belvoro.tea.adapter;

import android.content.Context;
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
import com.belvoro.tea.bean.HomeBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class HomeListdapter extends RecyclerView.Adapter<HomeListdapter.ViewHolder> {

    private Context context;
    List<HomeBean.DataBean.GoodsListBean> list = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public HomeListdapter(Context context, List<HomeBean.DataBean.GoodsListBean> list) {
        this.context = context;
        // Keeps the caller's list object itself rather than a copy, so the caller's later changes
        // show up once it notifies the adapter.
        this.list = list;
    }

    @Override
    public HomeListdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row root's layout params apply.
        return new HomeListdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeListdapter.ViewHolder holder, final int position) {
        // Holders are reused for other positions, so listeners are set again on every bind,
        // replacing those from the previous position. The row and the button report the same
        // position, and the clicked view v tells the listener which one was tapped.
        holder.mItemHomeGoodsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.mItemHomeGoodsChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.mItemHomeGoodsTitle.setText(list.get(position).getTitle());
        // Both money amounts go through the shared UtilBox.ddf formatter, wrapped in a Chinese
        // label and a unit suffix, while the sales count below is concatenated as is.
        holder.mItemHomeGoodsTprice.setText("淘宝价：" + UtilBox.ddf.format(list.get(position).getTPrice()) + "元");
        holder.mItemHomeGoodsDiscount.setText("可抵扣：" + UtilBox.ddf.format(list.get(position).getDiscount()) + "元");
        holder.mItemHomeGoodsSaleNum.setText("销量：" + list.get(position).getSaleNum() + "件");
        // The record's image path is appended to MyUrl.baseImg to build the address GlideUtil
        // loads into the row's image view.
        GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getImageUrl(), holder.mItemHomeGoodsIv);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be set before the first tap on any row, since the click handlers call the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_goods_iv)
        ImageView mItemHomeGoodsIv;
        @BindView(R.id.item_home_goods_title)
        TextView mItemHomeGoodsTitle;
        @BindView(R.id.item_home_goods_tprice)
        TextView mItemHomeGoodsTprice;
        @BindView(R.id.item_home_goods_sale_num)
        TextView mItemHomeGoodsSaleNum;
        @BindView(R.id.item_home_goods_discount)
        TextView mItemHomeGoodsDiscount;
        @BindView(R.id.item_home_goods_change_btn)
        TextView mItemHomeGoodsChangeBtn;
        @BindView(R.id.item_home_goods_rl)
        LinearLayout mItemHomeGoodsRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching HomeListdapter$ViewHolder_ViewBinding by class
            // name, so renaming this nested class means renaming that binder too.
            ButterKnife.bind(this, itemView);
        }
    }

}
