/*
 * Connects WallpaperDetailActivity to its layout through ButterKnife. The constructor looks up
 * each annotated view by id, assigns it to the matching field and routes clicks on save,
 * set-wallpaper and close to the activity's onClick. unbind reverses that by nulling the fields
 * and removing the three listeners, and may run only once per binding.
 */
package com.example.zhou.screeneffects.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.screeneffects.R;

public class WallpaperDetailActivity_ViewBinding implements Unbinder {
  private WallpaperDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnSave;

  private View viewBtnSetWallpaper;

  private View viewIvClose;

  @UiThread
  public WallpaperDetailActivity_ViewBinding(WallpaperDetailActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperDetailActivity_ViewBinding(final WallpaperDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView methods throw when the id is missing from the layout; the description
    // string names the field in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpaper, "field 'btnSetWallpaper' and method 'onClick'");
    target.btnSetWallpaper = Utils.castView(view, R.id.btn_set_wallpaper, "field 'btnSetWallpaper'", TextView.class);
    viewBtnSetWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.photo_viewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'photo_viewpager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperDetailActivity target = this.target;
    // A second unbind is rejected because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCurrentDate = null;
    target.tvLunar = null;
    target.btnSave = null;
    target.btnSetWallpaper = null;
    target.ivClose = null;
    target.photo_viewpager = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnSetWallpaper.setOnClickListener(null);
    viewBtnSetWallpaper = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
