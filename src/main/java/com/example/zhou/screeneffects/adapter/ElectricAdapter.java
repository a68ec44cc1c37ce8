/*
 * Binds ElectricListItem rows through BaseQuickAdapter: convert writes the text and loads the
 * drawable as an animated GIF into views whose ids come from the item_broken layout.
 */
package com.example.zhou.screeneffects.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.bean.ElectricListItem;

import java.util.List;

public class ElectricAdapter extends BaseQuickAdapter<ElectricListItem,BaseViewHolder> {
    private Context context;

    public ElectricAdapter(Context context, int layoutResId, @Nullable List<ElectricListItem> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, ElectricListItem item) {
        holder.setText(R.id.tv_broken,item.text);
        // asGif makes Glide decode the resource as an animated GIF rather than a still image.
        Glide.with(context).asGif().load(item.imgRes).into((ImageView) holder.getView(R.id.iv_broken));
    }
}
