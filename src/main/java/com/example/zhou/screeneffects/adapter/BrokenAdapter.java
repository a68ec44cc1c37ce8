/*
 * Feeds the broken-screen grid: each BrokenListItem becomes an item_broken row showing its text
 * and a Glide-loaded image. A caller registers an OnItemClickLitener, and each bind wires the
 * row's root layout to report that row and its position back. The list passed to the constructor
 * is kept as given and read on every bind and count.
 */
package com.example.zhou.screeneffects.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.bean.BrokenListItem;

import java.util.List;

public class BrokenAdapter extends RecyclerView.Adapter<BrokenAdapter.ItemViewHolder> {
    private Context mContext;
    private List<BrokenListItem> brokenListItems;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Callback for row taps; view is the row's rl_item layout and position is the value captured
     * when that row was bound.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view , int position);
    }
    public  BrokenAdapter( Context mContext , List<BrokenListItem> brokenListItems){
        this.mContext= mContext;
        this.brokenListItems = brokenListItems;
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broken, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, final int position) {
        final BrokenListItem item = brokenListItems.get(position);
        itemViewHolder.tv_broken.setText(item.text);
        Glide.with(mContext).load(item.imgRes).into(itemViewHolder.iv_broken);
        // The listener is read at bind time, so rows bound before setOnItemClickLitener runs get
        // no click handler until they are bound again.
        if (mOnItemClickLitener != null) {

            itemViewHolder.rl_item.setOnClickListener(new View.OnClickListener() { //设置监听器，利用回调函数重写点击事件中的方法
                @Override

                public void onClick(View view) {

                    mOnItemClickLitener.onItemClick(itemViewHolder.rl_item , position); //参数（父控件，子控件位置）
                }

            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return brokenListItems == null ? 0 : brokenListItems.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)

    {

        this.mOnItemClickLitener = mOnItemClickLitener;

    }
    /**
     * Holds the three views looked up in item_broken once per inflated row, so later binds reuse
     * them without searching again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_broken;
        TextView tv_broken;
        RelativeLayout rl_item;
        public ItemViewHolder(@NonNull View view) {
            super(view);
            iv_broken = view.findViewById(R.id.iv_broken);
            tv_broken = view.findViewById(R.id.tv_broken);
            rl_item = view.findViewById(R.id.rl_item);
        }
    }
}
