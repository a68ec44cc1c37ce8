/*
 * Sets ElectricListFragment's RecyclerView from the view that BaseFragment inflates and binds.
 * When the fragment's view is destroyed, unbind sets the field back to null and may run only once.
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
 * Binds the list of ElectricListFragment by view id, and clears it in unbind.
 */
public class ElectricListFragment_ViewBinding implements Unbinder {
  private ElectricListFragment target;

  @UiThread
  public ElectricListFragment_ViewBinding(ElectricListFragment target, View source) {
    this.target = target;

    // A missing electric_rv id, or a view that is not a RecyclerView, makes this throw while the
    // fragment's view is being created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.electric_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
