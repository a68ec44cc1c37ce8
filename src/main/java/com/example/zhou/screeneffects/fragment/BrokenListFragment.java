/*
 * Shows four broken-screen effects in a two-column grid. Tapping one stores its index under "pKey"
 * through SPUtils, starts BrokenScreenActivity and finishes the host activity, so the choice
 * travels through preferences rather than intent extras.
 */
package com.example.zhou.screeneffects.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.activity.BrokenScreenActivity;
import com.example.zhou.screeneffects.adapter.BrokenAdapter;
import com.example.zhou.screeneffects.base.BaseFragment;
import com.example.zhou.screeneffects.bean.BrokenListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BrokenListFragment extends BaseFragment {
    @BindView(R.id.broken_rv)
    RecyclerView recyclerView;
    private List<BrokenListItem> mLists = new ArrayList<>();
    private BrokenAdapter adapter;
    SPUtils spUtils=SPUtils.getInstance();
    public static BrokenListFragment newInstance() {
        return new BrokenListFragment();
    }

    @Override

    protected void initData() {
        //设置栅格布局管理器，两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Appends to the field list, so it holds exactly four items only if this runs once per
        // instance; the order here is the index saved on tap, e.g. the third item saves 2.
        mLists.add(new BrokenListItem(R.drawable.broken_setting_type_1s, "效果一"));
        mLists.add(new BrokenListItem(R.drawable.broken_setting_type_2s, "效果二"));
        mLists.add(new BrokenListItem(R.drawable.broken_setting_type_3s, "效果三"));
        mLists.add(new BrokenListItem(R.drawable.broken_setting_type_4s, "效果四"));

        initAdapter();
    }

    private void initAdapter() {
        adapter = new BrokenAdapter(getActivity(), mLists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BrokenAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the zero-based position, e.g. 0 for the first effect.
                spUtils.put("pKey",position);
                startActivity(new Intent(getActivity(), BrokenScreenActivity.class));
                // requireNonNull throws if the fragment has already been detached from its
                // activity.
                Objects.requireNonNull(getActivity()).finish();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_broken;
    }
}
