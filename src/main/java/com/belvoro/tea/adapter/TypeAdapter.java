/*
 * Lays out category records as RecyclerView rows, each an icon above a name inside a clickable
 * container. onCreateViewHolder inflates item_type, and ButterKnife binds the holder.
 * onBindViewHolder picks the icon source from the record's id, sets the name and forwards
 * container taps to the shared OnItemClickListener with the row's position.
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
import com.belvoro.tea.bean.AllTypeBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    private Context context;
    List<AllTypeBean.DataBeanX.DataBean> list = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public TypeAdapter(Context context, List<AllTypeBean.DataBeanX.DataBean> list) {
        this.context = context;
        // The caller's list is kept by reference, so an entry the caller adds, such as one with id
        // -1, is bound like any other.
        this.list = list;
    }

    @Override
    public TypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeAdapter.ViewHolder holder, final int position) {
        // Rebound on every bind so a recycled holder reports its new position. A listener must be
        // set before any tap, since none is checked for null.
        holder.mItemTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        // An id of -1 selects the bundled icon_gd resource instead of a remote image. For example,
        // a record with id -1 never reaches GlideUtil, while id 5 loads MyUrl.baseImg plus its
        // image path.
        if(list.get(position).getId() == -1){
            holder.mItemTypeIv. setImageResource(R.mipmap.icon_gd);
        }else{
            // This branch also replaces a local icon left on a recycled holder, because each bind
            // sets the image on one of the two paths.
            GlideUtil.ShowCircleImg(context, MyUrl.baseImg + list.get(position).getImage(), holder.mItemTypeIv);
        }
        // The name is set on both paths, so it needs no branch.
        holder.mItemTypeTv.setText(list.get(position).getType());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_type_iv)
        ImageView mItemTypeIv;
        @BindView(R.id.item_type_tv)
        TextView mItemTypeTv;
        @BindView(R.id.item_type_ll)
        LinearLayout mItemTypeLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Locates TypeAdapter$ViewHolder_ViewBinding by name to bind the three fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
