package com.example.zhou.screeneffects.activity;

import butterknife.BindView;

import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.BaseActivity;
import com.example.zhou.screeneffects.views.BrokenScreenView;

/**
 * The broken-screen effect over the whole screen: each touch stamps a crack and plays its sound.
 */
public class BrokenScreenActivity extends BaseActivity {
    @BindView(R.id.broken_view)
    BrokenScreenView brokenScreenView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broken_screen;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, which unbinds the view.
        brokenScreenView.StopSound();
        super.onDestroy();
    }
}
