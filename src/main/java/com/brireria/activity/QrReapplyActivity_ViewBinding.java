/*
 * Binds QrReapplyActivity's views and click handlers: the constructor looks up each required view
 * in the source view, assigns it to the activity's field, and routes clicks on the six clickable
 * ids to onClick through DebouncingOnClickListener. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears every bound field and listener and throws if
 * called a second time.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyListView;

public class QrReapplyActivity_ViewBinding implements Unbinder {
  private QrReapplyActivity target;

  /**
   * Kept only so unbind can remove the listener set on each clickable view.
   */
  private View ivAlterOneClick;
  private View ivAlterTwoClick;
  private View ivAlterThreeClick;
  private View tvSubmitClick;
  private View flBackClick;
  private View rlApplyDateClick;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * onCreate calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public QrReapplyActivity_ViewBinding(QrReapplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrReapplyActivity_ViewBinding(final QrReapplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_alter_one, "field 'iv_alter_one' and method 'onClick'");
    target.iv_alter_one = Utils.castView(view, R.id.iv_alter_one, "field 'iv_alter_one'", ImageView.class);
    ivAlterOneClick = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // fast double tap on submit runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alter_two, "field 'iv_alter_two' and method 'onClick'");
    target.iv_alter_two = Utils.castView(view, R.id.iv_alter_two, "field 'iv_alter_two'", ImageView.class);
    ivAlterTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alter_three, "field 'iv_alter_three' and method 'onClick'");
    target.iv_alter_three = Utils.castView(view, R.id.iv_alter_three, "field 'iv_alter_three'", ImageView.class);
    ivAlterThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_alter_one1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_one1, "field 'iv_alter_one1'", ImageView.class);
    target.iv_alter_two1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_two1, "field 'iv_alter_two1'", ImageView.class);
    target.iv_alter_three1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_three1, "field 'iv_alter_three1'", ImageView.class);
    target.lv_histories = Utils.findRequiredViewAsType(source, R.id.lv_histories, "field 'lv_histories'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // fl_back and rl_apply_date have no field in the activity, only the click route.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onClick'");
    rlApplyDateClick = view;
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
    QrReapplyActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; later use of them in the activity throws
    // NullPointerException.
    target.tv_title = null;
    target.tv_address = null;
    target.tv_red_date = null;
    target.tv_apply_date = null;
    target.iv_alter_one = null;
    target.iv_alter_two = null;
    target.iv_alter_three = null;
    target.iv_alter_one1 = null;
    target.iv_alter_two1 = null;
    target.iv_alter_three1 = null;
    target.lv_histories = null;
    target.tv_submit = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    ivAlterOneClick.setOnClickListener(null);
    ivAlterOneClick = null;
    ivAlterTwoClick.setOnClickListener(null);
    ivAlterTwoClick = null;
    ivAlterThreeClick.setOnClickListener(null);
    ivAlterThreeClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    flBackClick.setOnClickListener(null);
    flBackClick = null;
    rlApplyDateClick.setOnClickListener(null);
    rlApplyDateClick = null;
  }
}
