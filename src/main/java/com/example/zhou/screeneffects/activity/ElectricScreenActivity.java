package com.example.zhou.screeneffects.activity;

import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.BaseActivity;

/**
 * The lightning effect over the whole screen, drawn by ElectricScreenView where it is touched.
 */
public class ElectricScreenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_screen;
    }

    @Override
    protected void initView() {
    }
}
