/*
 * Connects MagicWallpaperFragment to its layout: the constructor finds btnCameraWallpaper, stores
 * it in the fragment and forwards debounced clicks to the fragment's onClick. unbind reverses this
 * and may run only once.
 */
package com.example.zhou.screeneffects.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.screeneffects.R;

public class MagicWallpaperFragment_ViewBinding implements Unbinder {
  private MagicWallpaperFragment target;

  private View btnCameraWallpaperView;

  @UiThread
  public MagicWallpaperFragment_ViewBinding(final MagicWallpaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.btnCameraWallpaper, "field 'btnCameraWallpaper' and method 'onClick'");
    target.btnCameraWallpaper = Utils.castView(view, R.id.btnCameraWallpaper, "field 'btnCameraWallpaper'", TextView.class);
    btnCameraWallpaperView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap opens the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicWallpaperFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCameraWallpaper = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    btnCameraWallpaperView.setOnClickListener(null);
    btnCameraWallpaperView = null;
  }
}
