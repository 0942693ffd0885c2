/*
 * Connects a TmAlterLinesCollectorRegActivity to its layout. The constructor looks up each
 * required view by id and stores the ones the activity uses in its fields. It then attaches
 * debounced click listeners that forward to the activity's onClick(View), or to back() for
 * fl_back. Every view given a listener is also kept in a private field here, so unbind() can
 * detach that listener later. Construction must run on the UI thread after the layout is set, and
 * unbind() may succeed only once; after it, the activity's bound view fields are null.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmAlterLinesCollectorRegActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private TmAlterLinesCollectorRegActivity target;

  /**
   * References to the views given click listeners, kept only so unbind() can remove those
   * listeners; views that are only assigned to activity fields need no entry here.
   */
  private View ivAddImamgeView;
  private View ivAddImamge2View;
  private View flBackView;
  private View rlCollectorTimeView;
  private View rlGarbageTypeView;
  private View tvZljtsJianView;
  private View tvZljtsJiaView;
  private View tvZljbsJianView;
  private View tvZljbsJiaView;
  private View tvBhgtsJianView;
  private View tvBhgtsJiaView;
  private View tvBhgbsJianView;
  private View tvBhgbsJiaView;
  private View tvSubmitView;

  @UiThread
  public TmAlterLinesCollectorRegActivity_ViewBinding(TmAlterLinesCollectorRegActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmAlterLinesCollectorRegActivity_ViewBinding(final TmAlterLinesCollectorRegActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is absent or, for the typed variants, the view has another class, so a layout missing any
    // of these ids fails here instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
    target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
    target.et_bhgts = Utils.findRequiredViewAsType(source, R.id.et_bhgts, "field 'et_bhgts'", EditText.class);
    target.et_bhgbs = Utils.findRequiredViewAsType(source, R.id.et_bhgbs, "field 'et_bhgbs'", EditText.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    // A view that is both a field and a click target is fetched once untyped, then cast, so the
    // same instance goes into the activity field and into ivAddImamgeView for later unbinding.
    view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
    target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
    ivAddImamgeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view has run, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_imamge2, "field 'iv_add_imamge2' and method 'onClick'");
    target.iv_add_imamge2 = Utils.castView(view, R.id.iv_add_imamge2, "field 'iv_add_imamge2'", ImageView.class);
    ivAddImamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    // The back area is bound to back() rather than onClick, and the activity keeps no field for
    // it; only flBackView holds the reference.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // From here on every listed view forwards to the same onClick(View), so the activity must tell
    // them apart by the clicked view, such as by its id.
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    rlCollectorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    rlGarbageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Eight buttons follow in jian/jia pairs for zljts, zljbs, bhgts and bhgbs; each pair shares
    // its suffix with an EditText bound above, but any link between them is made in onClick, not
    // here.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
    tvZljtsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
    tvZljtsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
    tvZljbsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
    tvZljbsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgts_jian, "method 'onClick'");
    tvBhgtsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgts_jia, "method 'onClick'");
    tvBhgtsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgbs_jian, "method 'onClick'");
    tvBhgbsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgbs_jia, "method 'onClick'");
    tvBhgbsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_submit also goes through onClick; nothing here reads the EditTexts, so collecting their
    // values is up to the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before touching any views, so a repeated
    // call hits the null check and throws instead of clearing fields twice.
    TmAlterLinesCollectorRegActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, code that still runs on the activity sees null view fields and must check for
    // them.
    target.tv_title = null;
    target.tv_collect_time = null;
    target.et_zljts = null;
    target.et_zljbs = null;
    target.et_bhgts = null;
    target.et_bhgbs = null;
    target.gv_picture = null;
    target.iv_add_imamge = null;
    target.gv_picture2 = null;
    target.iv_add_imamge2 = null;
    target.tv_garbage_type = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // final target, so the views no longer keep the activity reachable; the holder field is then
    // nulled too.
    ivAddImamgeView.setOnClickListener(null);
    ivAddImamgeView = null;
    ivAddImamge2View.setOnClickListener(null);
    ivAddImamge2View = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    rlCollectorTimeView.setOnClickListener(null);
    rlCollectorTimeView = null;
    rlGarbageTypeView.setOnClickListener(null);
    rlGarbageTypeView = null;
    tvZljtsJianView.setOnClickListener(null);
    tvZljtsJianView = null;
    tvZljtsJiaView.setOnClickListener(null);
    tvZljtsJiaView = null;
    tvZljbsJianView.setOnClickListener(null);
    tvZljbsJianView = null;
    tvZljbsJiaView.setOnClickListener(null);
    tvZljbsJiaView = null;
    tvBhgtsJianView.setOnClickListener(null);
    tvBhgtsJianView = null;
    tvBhgtsJiaView.setOnClickListener(null);
    tvBhgtsJiaView = null;
    tvBhgbsJianView.setOnClickListener(null);
    tvBhgbsJianView = null;
    tvBhgbsJiaView.setOnClickListener(null);
    tvBhgbsJiaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
