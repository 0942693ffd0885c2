/*
 * Connects ClearHistoryActivity to its layout for ButterKnife. The constructor looks up eight
 * views by id into the activity's fields. It also gives seven clickable views a debouncing
 * listener that forwards to the activity's onClick, and keeps each of those views in a field.
 * unbind undoes all of this by nulling the fields and removing the listeners, and it can run only
 * once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class ClearHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private ClearHistoryActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131296424;

  private View view2131297108;

  private View view2131296579;

  private View view2131296582;

  private View view2131296599;

  private View view2131296768;

  private View view2131296797;

  @UiThread
  public ClearHistoryActivity_ViewBinding(ClearHistoryActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; this
    // needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearHistoryActivity_ViewBinding(final ClearHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type. The quoted text
    // names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_clear_date = Utils.findRequiredViewAsType(source, R.id.tv_clear_date, "field 'tv_clear_date'", TextView.class);
    target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
    target.tv_license_number = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tv_license_number'", TextView.class);
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.tv_unqualification_number = Utils.findRequiredViewAsType(source, R.id.tv_unqualification_number, "field 'tv_unqualification_number'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    // The seven listener blocks differ only in the view they use. Each forwards to the same
    // onClick, which switches on the view id. DebouncingOnClickListener drops a click that arrives
    // too soon after another.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "method 'onClick'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_date, "method 'onClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_location, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license_number, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number, "method 'onClick'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unqualification_number, "method 'onClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearHistoryActivity target = this.target;
    // A second call throws because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_clear_date = null;
    target.tv_clear_dianwei = null;
    target.tv_license_number = null;
    target.tv_clear_number = null;
    target.tv_unqualification_number = null;
    target.iv_empty = null;
    target.lv_history = null;

    // Listeners are removed so the views no longer refer to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
