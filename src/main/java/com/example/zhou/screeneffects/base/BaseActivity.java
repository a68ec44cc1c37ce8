/*
 * Common base for activities: onCreate sets the subclass layout, binds ButterKnife, registers with
 * the shared activity list, publishes itself as the static network listener, then runs initToolbar
 * and initView. onDestroy unbinds, drops the listener reference and leaves the activity list.
 * Subclasses must supply getLayoutId and initView.
 */
package com.example.zhou.screeneffects.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhou.screeneffects.util.AppDavikActivityUtil;
import com.example.zhou.screeneffects.util.net.NetWorkBroadcastReceiver;

public abstract class BaseActivity extends AppCompatActivity implements NetWorkBroadcastReceiver.NetEvent {
    /**
     * Static and overwritten by each new onCreate, so it points to the most recently created
     * activity, until that activity is destroyed.
     */
    public static NetWorkBroadcastReceiver.NetEvent netEvent;
    private Unbinder un;
    protected MyApp context;
    protected BaseActivity activity;
    public static AppDavikActivityUtil appDavikActivityUtil = AppDavikActivityUtil.getScreenManager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the annotated views
        // in the content view.
        setContentView(getLayoutId());
        //绑定ButterKnife
        un = ButterKnife.bind(this);

        appDavikActivityUtil.addActivity(this);
        context = MyApp.getInstance();
        activity = this;
        netEvent = this;

        // Runs after binding, so overrides of initToolbar and initView can use bound fields.
        initToolbar();

        initView();
    }

    /**
     * 沉浸式状态栏
     * 若使用非默认项,重写此方法
     */
    public void initImmersionBar() {
    }

    protected void initToolbar() {

    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化基础View
     */

    protected abstract void initView();

    // 网络变化时的操作
    @Override
    public void onNetChange(int netMobile) {
        // -1 is the value treated as no connection; any other value is logged as connected.
        if (netMobile == -1) {
            Log.e("dbg", "没有网络链接" + " ---------- " + "BaseActivity");


        } else {
            Log.e("dbg", "网络连接正常" + " ---------- " + "BaseActivity");

        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields and listeners before the activity goes away.
        un.unbind();
        // Clears the static reference only while it still points here, so a newer activity that
        // has since replaced it stays registered.
        if (netEvent == this) {
            netEvent = null;
        }
        appDavikActivityUtil.removeActivity(this);
        super.onDestroy();

    }

}
