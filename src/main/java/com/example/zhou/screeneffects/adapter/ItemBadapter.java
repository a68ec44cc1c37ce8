/*
 * Binds wallpaper list entries into item_show_rv rows, with the title as text and the preview
 * image loaded by Glide. The constructor takes no data, so rows appear only once setNewData hands
 * it a list.
 */
package com.example.zhou.screeneffects.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.MyApp;
import com.example.zhou.screeneffects.bean.LiveWallpaperBean2;

public class ItemBadapter extends BaseQuickAdapter<LiveWallpaperBean2.ListBean,BaseViewHolder> {
    public ItemBadapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder holder, LiveWallpaperBean2.ListBean listBean) {
        holder.setText(R.id.item_rv_text,listBean.getTitle());

        // more2 shows while the preview loads; DiskCacheStrategy.ALL keeps both the fetched and
        // the resized image on disk, so scrolling back avoids a new download.
        RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.more2).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Using the application instance as Glide's context ties loads to the app's lifetime
        // rather than to an activity's.
        Glide.with(MyApp.getInstance()).load(listBean.getPreview()).apply(requestOptions).into((ImageView) holder.getView(R.id.item_rv_image));
    }
}
