/*
 * Downloads a list of live wallpapers as JSON with OkGo, shows it in a two-column grid through
 * ItemBadapter, and opens LiveWallpaperActivity for a tapped entry. The fragment itself is the
 * click listener, and it reads entries from the adapter's data; listBeanList only keeps the last
 * list received. Parse failures are routed into onError, so both kinds of failure are logged the
 * same way.
 */
package com.example.zhou.screeneffects.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.activity.LiveWallpaperActivity;
import com.example.zhou.screeneffects.adapter.ItemBadapter;
import com.example.zhou.screeneffects.base.BaseFragment;
import com.example.zhou.screeneffects.bean.LiveWallpaperBean2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LiveWallpaperFragment2 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_live)
    RecyclerView recyclerView;
    private ItemBadapter itemBadapter;
    private List<LiveWallpaperBean2.ListBean> listBeanList;
    public static LiveWallpaperFragment2 newInstance() {
        return new LiveWallpaperFragment2();
    }

    @Override
    protected void initData() {
        //设置栅格布局管理器，两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter starts empty; rows appear only after a successful request.
        itemBadapter = new ItemBadapter(R.layout.item_show_rv);
        recyclerView.setAdapter(itemBadapter);
        itemBadapter.setOnItemClickListener(this);
        requestData();
    }

    private void requestData() {
        // The "livewallpaper" tag labels the request so OkGo can find or cancel it by that tag.
        OkGo.<String>get("http://wallpaper-api.example/themes.cc").tag("livewallpaper")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body or one that does not parse is handled as a failed request.
                        // A reply with no list leaves the list null; setNewData then gets that value.
                        LiveWallpaperBean2 bean;
                        try {
                            bean = JSONObject.parseObject(response.body(), LiveWallpaperBean2.class);
                        } catch (JSONException e) {
                            bean = null;
                        }
                        if (bean == null) {
                            // Calls this callback's own onError directly, so the response and its
                            // body are logged like a network failure.
                            onError(response);
                            return;
                        }
                        listBeanList = bean.getList();
                        // setNewData replaces the adapter's whole list, so a second successful
                        // request shows only the new entries.
                        itemBadapter.setNewData(listBeanList);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("dbg", "请求失败111");
                        // Concatenating an empty string makes a null body print as the text null.
                        Log.e("dbg", response.body() + "");
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("dbg:","您点击的："+position);
        Bundle b = new Bundle();
        // Indexes the adapter's current data, the list last passed to setNewData, directly by the
        // tapped position.
        b.putString("video_url", itemBadapter.getData().get(position).getVideo());
        b.putString("image_url", itemBadapter.getData().get(position).getPreview());
        b.putInt("_id", itemBadapter.getData().get(position).getId());
        // LiveWallpaperActivity receives the entry through the extras keys video_url, image_url
        // and _id.
        startActivity(new Intent(activity, LiveWallpaperActivity.class).putExtras(b));

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_wallpaper;
    }
}
