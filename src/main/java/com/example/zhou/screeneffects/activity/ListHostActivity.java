package com.example.zhou.screeneffects.activity;

import android.support.v4.app.Fragment;

import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.base.BaseActivity;
import com.example.zhou.screeneffects.fragment.BrokenListFragment;
import com.example.zhou.screeneffects.fragment.ElectricListFragment;
import com.example.zhou.screeneffects.fragment.LiveWallpaperFragment2;
import com.example.zhou.screeneffects.fragment.MagicWallpaperFragment;

/**
 * Shows the list of the main tile it was opened for; the two effect lists finish it after a pick.
 */
public class ListHostActivity extends BaseActivity {
    /**
     * Index of the main tile: 0 broken screen, 1 lightning, 2 live wallpapers, 3 magic wallpaper.
     */
    public static final String EXTRA_LIST = "list";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_host;
    }

    @Override
    protected void initView() {
        Fragment fragment;
        switch (getIntent().getIntExtra(EXTRA_LIST, 0)) {
            case 1:
                fragment = ElectricListFragment.newInstance();
                break;
            case 2:
                fragment = LiveWallpaperFragment2.newInstance();
                break;
            case 3:
                fragment = MagicWallpaperFragment.newInstance();
                break;
            default:
                fragment = BrokenListFragment.newInstance();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }
}
