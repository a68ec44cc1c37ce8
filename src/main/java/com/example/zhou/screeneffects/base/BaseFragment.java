/*
 * Inflates the subclass's layout, binds its ButterKnife fields to that view, keeps the context and
 * activity, and then calls initData. Subclasses can therefore use bound views and both kept
 * references inside initData. onDestroyView releases the bindings.
 */
package com.example.zhou.screeneffects.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for fragments with one layout and ButterKnife bindings; initData runs once the views are
 * bound.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder un;
    protected Context context;
    protected Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        // Binding comes before initData, because view fields would still be null if initData ran
        // first.
        un = ButterKnife.bind(this, view);
        context = getContext();
        activity = getActivity();
        initData();
        return view;
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutResID();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView runs again the bound fields are null, so callbacks that
        // outlive the view must not use them.
        un.unbind();
    }
}
