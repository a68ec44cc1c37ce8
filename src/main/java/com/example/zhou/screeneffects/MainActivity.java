/*
 * Builds the home grid from two lists, one of titles and one of background drawables, and turns a
 * tap on a tile into a launch of ListHostActivity that carries the tile's position.
 */
package com.example.zhou.screeneffects;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.zhou.screeneffects.activity.ListHostActivity;
import com.example.zhou.screeneffects.adapter.MainGridAdapter;
import com.example.zhou.screeneffects.base.BaseActivity;

import java.util.Arrays;

/**
 * The launcher screen: four tiles, each opening one list in ListHostActivity.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_grid)
    GridView mainGrid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The two lists are paired by index, so a new tile needs an entry at the same position in
        // both. Their order must also match the indices ListHostActivity switches on, from 0 for
        // broken screen to 3 for magic wallpaper.
        mainGrid.setAdapter(new MainGridAdapter(this,
                Arrays.asList("碎屏特效", "闪电特效", "动态壁纸", "魔幻壁纸"),
                Arrays.asList(R.drawable.main_bg_1, R.drawable.main_bg_2, R.drawable.main_bg_3, R.drawable.main_bg_4)));
        mainGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile's position picks the list that the host shows.
                startActivity(new Intent(MainActivity.this, ListHostActivity.class)
                        .putExtra(ListHostActivity.EXTRA_LIST, position));
            }
        });
    }
}
