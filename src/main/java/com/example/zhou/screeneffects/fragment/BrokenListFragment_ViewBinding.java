/*
 * Assigns BrokenListFragment's RecyclerView from the fragment view when BaseFragment binds it.
 * unbind, called from BaseFragment's onDestroyView, sets the field back to null.
 */
package com.example.zhou.screeneffects.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.screeneffects.R;

/**
 * Binds the list of BrokenListFragment by view id, and clears it in unbind.
 */
public class BrokenListFragment_ViewBinding implements Unbinder {
  private BrokenListFragment target;

  @UiThread
  public BrokenListFragment_ViewBinding(BrokenListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks broken_rv or it is not a RecyclerView, so the layout and this id
    // must change together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.broken_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokenListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
