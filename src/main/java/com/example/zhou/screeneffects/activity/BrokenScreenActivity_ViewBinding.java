/*
 * Fills BrokenScreenActivity's effect-view field from the layout when it is constructed and clears
 * it in unbind. After unbind the field is null, which is why the activity stops the sound before
 * calling super.onDestroy.
 */
package com.example.zhou.screeneffects.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhou.screeneffects.R;
import com.example.zhou.screeneffects.views.BrokenScreenView;

/**
 * Binds the effect view of BrokenScreenActivity by view id.
 */
public class BrokenScreenActivity_ViewBinding implements Unbinder {
  private BrokenScreenActivity target;

  @UiThread
  public BrokenScreenActivity_ViewBinding(BrokenScreenActivity target, View source) {
    this.target = target;

    target.brokenScreenView = Utils.findRequiredViewAsType(source, R.id.broken_view, "field 'brokenScreenView'", BrokenScreenView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokenScreenActivity target = this.target;
    // The first unbind sets target to null, so a second unbind fails here and never reaches the
    // null field write below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokenScreenView = null;
  }
}
