/*
 * Copies the grid view from the inflated layout into MainActivity's field when it is constructed,
 * and sets that field back to null in unbind, which may run only once.
 */
package com.example.zhou.screeneffects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the main grid of MainActivity by view id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no main_grid view or that view is not a GridView, so the layout id
    // and this call must change together.
    target.mainGrid = Utils.findRequiredViewAsType(source, R.id.main_grid, "field 'mainGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainGrid = null;
  }
}
