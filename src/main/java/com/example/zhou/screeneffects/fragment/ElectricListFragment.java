/*
 * Shows four lightning colours in a two-column grid of animated thumbnails through
 * ElectricAdapter. Tapping one stores its index under "colorKey" through SPUtils, starts
 * ElectricScreenActivity and finishes the host activity, so the choice travels through preferences
 * rather than intent extras.
 */
package com.example.zhou.screeneffects.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.activity.ElectricScreenActivity;
import com.example.zhou.screeneffects.adapter.ElectricAdapter;
import com.example.zhou.screeneffects.base.BaseFragment;
import com.example.zhou.screeneffects.bean.ElectricListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ElectricListFragment extends BaseFragment{
    @BindView(R.id.electric_rv)
    RecyclerView recyclerView;
    private List<ElectricListItem> listItems = new ArrayList<>();
    SPUtils spUtils=SPUtils.getInstance();
    private ElectricAdapter adapter;
    public static ElectricListFragment newInstance() {
        return new ElectricListFragment();
    }

    @Override

    protected void initData() {
        //设置栅格布局管理器，两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The order of these calls sets the saved index, e.g. the R.drawable.blue item sits at 1
        // and saves 1 under colorKey.
        listItems.add(new ElectricListItem(R.drawable.red, "红色闪电"));
        listItems.add(new ElectricListItem(R.drawable.blue, "蓝色闪电"));
        listItems.add(new ElectricListItem(R.drawable.white, "白色闪电"));
        listItems.add(new ElectricListItem(R.drawable.green, "绿色闪电"));

        initAdapter();
    }

    private void initAdapter() {
        // Reuses the item_broken layout, whose view ids ElectricAdapter.convert fills.
        adapter = new ElectricAdapter(getActivity(), R.layout.item_broken, listItems);
        recyclerView.setAdapter(adapter);
        // Uses BaseQuickAdapter's own click listener, so the adapter needs no listener wiring in
        // its bind.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                spUtils.put("colorKey",position);
                startActivity(new Intent(getActivity(), ElectricScreenActivity.class));
                // Finishing the host removes the list screen, so Back from the effect screen does
                // not return to it.
                Objects.requireNonNull(getActivity()).finish();
            }
        });
    }



    @Override
    public int getLayoutResID() {
        return R.layout.fragment_electric;
    }
}
