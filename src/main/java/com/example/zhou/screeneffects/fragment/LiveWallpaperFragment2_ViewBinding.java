/*
 * Sets LiveWallpaperFragment2's RecyclerView from the view that BaseFragment inflates and binds.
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
 * Binds the list of LiveWallpaperFragment2 by view id, and clears it in unbind.
 */
public class LiveWallpaperFragment2_ViewBinding implements Unbinder {
  private LiveWallpaperFragment2 target;

  @UiThread
  public LiveWallpaperFragment2_ViewBinding(LiveWallpaperFragment2 target, View source) {
    this.target = target;

    // Throws while the view is being created if rv_live is missing from the layout or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWallpaperFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
