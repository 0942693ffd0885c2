/*
 * Binds LinesCollectorRegActivity's forty-one view fields and thirty-two click targets for a form
 * built from four parallel groups: the first unsuffixed, the others suffixed 2, 3 and 4. Each
 * group has zljts and zljbs EditTexts with _jian and _jia buttons, bhg and qj picture grids with
 * add-image buttons, a garbage-type text and a garbage-type row. Thirty-one listeners pass the
 * clicked view to target.onClick; only iv_back calls target.back() instead. unbind runs once and
 * clears every field and listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyListView;

public class LinesCollectorRegActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private LinesCollectorRegActivity target;

  /**
   * viewIvBack is the one kept view whose listener calls back() rather than onClick.
   */
  private View viewIvBack;
  /**
   * The following kept views are the _jian and _jia buttons for zljts and zljbs in each group,
   * plus the bhg and qj add-image buttons. viewTvSubmit sits among the unsuffixed set, but it is
   * not part of any group.
   */
  private View viewTvZljtsJian;
  private View viewTvZljtsJia;
  private View viewTvZljbsJian;
  private View viewTvZljbsJia;
  private View viewTvSubmit;
  private View viewIvAddBhgImamge;
  private View viewIvAddQjImamge;
  private View viewTvZljtsJian2;
  private View viewTvZljtsJia2;
  private View viewTvZljbsJian2;
  private View viewTvZljbsJia2;
  private View viewIvAddBhgImamge2;
  private View viewIvAddQjImamge2;
  private View viewTvZljtsJian3;
  private View viewTvZljtsJia3;
  private View viewTvZljbsJian3;
  private View viewTvZljbsJia3;
  private View viewIvAddBhgImamge3;
  private View viewIvAddQjImamge3;
  private View viewTvZljtsJian4;
  private View viewTvZljtsJia4;
  private View viewTvZljbsJian4;
  private View viewTvZljbsJia4;
  private View viewIvAddBhgImamge4;
  private View viewIvAddQjImamge4;
  /**
   * Row views for the collect time, the four garbage-type rows and the box room. They are
   * click-only and have no field in the activity.
   */
  private View viewRlCollectorTime;
  private View viewRlGarbageType;
  private View viewRlGarbageType2;
  private View viewRlGarbageType3;
  private View viewRlGarbageType4;
  private View viewRlBoxRoom;

  @UiThread
  public LinesCollectorRegActivity_ViewBinding(LinesCollectorRegActivity target) {
    // The decor-view form searches the whole window, so setContentView must already have installed
    // this large layout, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinesCollectorRegActivity_ViewBinding(final LinesCollectorRegActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required. An id absent from the layout, or a view of the
    // wrong class, throws IllegalStateException naming the quoted field and leaves the bind
    // unfinished.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    // lv_collector_reg must be a MyListView; a view of another class fails the type check.
    target.lv_collector_reg = Utils.findRequiredViewAsType(source, R.id.lv_collector_reg, "field 'lv_collector_reg'", MyListView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    // The zljts and zljbs inputs of all four groups are bound with no listener or text watcher.
    // This binder only makes them reachable from the activity.
    target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
    target.et_zljts2 = Utils.findRequiredViewAsType(source, R.id.et_zljts2, "field 'et_zljts2'", EditText.class);
    target.et_zljts3 = Utils.findRequiredViewAsType(source, R.id.et_zljts3, "field 'et_zljts3'", EditText.class);
    target.et_zljts4 = Utils.findRequiredViewAsType(source, R.id.et_zljts4, "field 'et_zljts4'", EditText.class);
    target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
    target.et_zljbs2 = Utils.findRequiredViewAsType(source, R.id.et_zljbs2, "field 'et_zljbs2'", EditText.class);
    target.et_zljbs3 = Utils.findRequiredViewAsType(source, R.id.et_zljbs3, "field 'et_zljbs3'", EditText.class);
    target.et_zljbs4 = Utils.findRequiredViewAsType(source, R.id.et_zljbs4, "field 'et_zljbs4'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rv_box_room is a RecyclerView field only. Its click row, rl_box_room, is wired separately
    // further down.
    target.rv_box_room = Utils.findRequiredViewAsType(source, R.id.rv_box_room, "field 'rv_box_room'", RecyclerView.class);
    // Eight GridViews, bhg and qj for each of the four groups. Because every lookup is required, a
    // layout that drops one group's grids fails binding for the whole screen.
    target.gv_bhgPicture = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture, "field 'gv_bhgPicture'", GridView.class);
    target.gv_bhgPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture2, "field 'gv_bhgPicture2'", GridView.class);
    target.gv_bhgPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture3, "field 'gv_bhgPicture3'", GridView.class);
    target.gv_bhgPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture4, "field 'gv_bhgPicture4'", GridView.class);
    target.gv_qjPicture = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture, "field 'gv_qjPicture'", GridView.class);
    target.gv_qjPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture2, "field 'gv_qjPicture2'", GridView.class);
    target.gv_qjPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture3, "field 'gv_qjPicture3'", GridView.class);
    target.gv_qjPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture4, "field 'gv_qjPicture4'", GridView.class);
    // tv_submit is both a field and a click target. It is fetched untyped, cast to TextView for
    // the field, and the same object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    // The debounce is shared with every other listener here, so a double tap on submit, or submit
    // plus another button in the same instant, delivers one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, and this handler also serves the thirty other click
        // targets that use onClick.
        target.onClick(p0);
      }
    });
    // The four bhg add-image buttons are each cast to ImageView before their field is set. A
    // different view class at any of these ids throws.
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge' and method 'onClick'");
    target.iv_add_bhgImamge = Utils.castView(view, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge'", ImageView.class);
    viewIvAddBhgImamge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group two's bhg add-image button follows the same fetch, cast and keep sequence as group
    // one's.
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2' and method 'onClick'");
    target.iv_add_bhgImamge2 = Utils.castView(view, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2'", ImageView.class);
    viewIvAddBhgImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3' and method 'onClick'");
    target.iv_add_bhgImamge3 = Utils.castView(view, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3'", ImageView.class);
    viewIvAddBhgImamge3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4' and method 'onClick'");
    target.iv_add_bhgImamge4 = Utils.castView(view, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4'", ImageView.class);
    viewIvAddBhgImamge4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four qj add-image buttons repeat the same sequence. Their kept views are separate from
    // the bhg ones, so each has its own listener to detach.
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge' and method 'onClick'");
    target.iv_add_qjImamge = Utils.castView(view, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge'", ImageView.class);
    viewIvAddQjImamge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2' and method 'onClick'");
    target.iv_add_qjImamge2 = Utils.castView(view, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2'", ImageView.class);
    viewIvAddQjImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3' and method 'onClick'");
    target.iv_add_qjImamge3 = Utils.castView(view, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3'", ImageView.class);
    viewIvAddQjImamge3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4' and method 'onClick'");
    target.iv_add_qjImamge4 = Utils.castView(view, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4'", ImageView.class);
    viewIvAddQjImamge4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four garbage-type TextViews are fields only. Clicks for garbage type arrive through the
    // rl_garbage_type rows bound later.
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_garbage_type2 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type2, "field 'tv_garbage_type2'", TextView.class);
    target.tv_garbage_type3 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type3, "field 'tv_garbage_type3'", TextView.class);
    target.tv_garbage_type4 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type4, "field 'tv_garbage_type4'", TextView.class);
    // Container fields exist for groups two to four only. No ll_layout field is bound for the
    // unsuffixed group.
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
    target.ll_layout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'll_layout4'", LinearLayout.class);
    // tv_unbind only gets a field reference. Nothing here attaches behaviour to it, and this
    // class's unbind just nulls it like the other fields.
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    // The description names back because that is the handler bound to iv_back. If the id is
    // absent, the error reports the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back() takes no view, unlike every other handler in this binder.
        target.back();
      }
    });
    // The _jian and _jia buttons of all four groups call the same onClick, so the passed view is
    // the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
    viewTvZljtsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
    viewTvZljtsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
    viewTvZljbsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
    viewTvZljbsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group two's four buttons, wired the same way as group one's.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian2, "method 'onClick'");
    viewTvZljtsJian2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia2, "method 'onClick'");
    viewTvZljtsJia2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian2, "method 'onClick'");
    viewTvZljbsJian2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia2, "method 'onClick'");
    viewTvZljbsJia2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group three's four buttons; only the id suffix differs from the groups before.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian3, "method 'onClick'");
    viewTvZljtsJian3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia3, "method 'onClick'");
    viewTvZljtsJia3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian3, "method 'onClick'");
    viewTvZljbsJian3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia3, "method 'onClick'");
    viewTvZljbsJia3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group four's four buttons; the last of the sixteen _jian and _jia click targets.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian4, "method 'onClick'");
    viewTvZljtsJian4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia4, "method 'onClick'");
    viewTvZljtsJia4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian4, "method 'onClick'");
    viewTvZljbsJian4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia4, "method 'onClick'");
    viewTvZljbsJia4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_collector_time is click-only; the time itself is shown through the tv_collect_time field
    // bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    viewRlCollectorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the four garbage-type rows gets its own listener, and all of them go to onClick with
    // the row view.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    viewRlGarbageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type2, "method 'onClick'");
    viewRlGarbageType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type3, "method 'onClick'");
    viewRlGarbageType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type4, "method 'onClick'");
    viewRlGarbageType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_box_room is the last click target, so a successful constructor has stored all thirty-two
    // kept views for unbind.
    view = Utils.findRequiredView(source, R.id.rl_box_room, "method 'onClick'");
    viewRlBoxRoom = view;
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
    LinesCollectorRegActivity target = this.target;
    // A null target means unbind already ran. Without this check, the cleared kept views below
    // would throw NullPointerException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty-one activity fields are nulled, so activity code that runs after unbind sees null
    // rather than stale views.
    target.tv_status = null;
    target.tv_point_name = null;
    target.tv_address = null;
    target.tv_detail_address = null;
    target.lv_collector_reg = null;
    target.tv_collect_time = null;
    target.et_zljts = null;
    target.et_zljts2 = null;
    target.et_zljts3 = null;
    target.et_zljts4 = null;
    target.et_zljbs = null;
    target.et_zljbs2 = null;
    target.et_zljbs3 = null;
    target.et_zljbs4 = null;
    target.tv_title = null;
    target.rv_box_room = null;
    target.gv_bhgPicture = null;
    target.gv_bhgPicture2 = null;
    target.gv_bhgPicture3 = null;
    target.gv_bhgPicture4 = null;
    target.gv_qjPicture = null;
    target.gv_qjPicture2 = null;
    target.gv_qjPicture3 = null;
    target.gv_qjPicture4 = null;
    // tv_submit and the eight add-image fields are nulled here, and their kept views are detached
    // below. They are the same objects, so both steps are needed to drop every reference.
    target.tv_submit = null;
    target.iv_add_bhgImamge = null;
    target.iv_add_bhgImamge2 = null;
    target.iv_add_bhgImamge3 = null;
    target.iv_add_bhgImamge4 = null;
    target.iv_add_qjImamge = null;
    target.iv_add_qjImamge2 = null;
    target.iv_add_qjImamge3 = null;
    target.iv_add_qjImamge4 = null;
    target.tv_garbage_type = null;
    target.tv_garbage_type2 = null;
    target.tv_garbage_type3 = null;
    target.tv_garbage_type4 = null;
    target.ll_layout2 = null;
    target.ll_layout3 = null;
    target.ll_layout4 = null;
    target.tv_unbind = null;

    // Detaching each listener removes the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Detaching follows field declaration order rather than binding order. Each step is
    // independent, so the order carries no meaning.
    viewTvZljtsJian.setOnClickListener(null);
    viewTvZljtsJian = null;
    viewTvZljtsJia.setOnClickListener(null);
    viewTvZljtsJia = null;
    viewTvZljbsJian.setOnClickListener(null);
    viewTvZljbsJian = null;
    viewTvZljbsJia.setOnClickListener(null);
    viewTvZljbsJia = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvAddBhgImamge.setOnClickListener(null);
    viewIvAddBhgImamge = null;
    viewIvAddQjImamge.setOnClickListener(null);
    viewIvAddQjImamge = null;
    viewTvZljtsJian2.setOnClickListener(null);
    viewTvZljtsJian2 = null;
    viewTvZljtsJia2.setOnClickListener(null);
    viewTvZljtsJia2 = null;
    viewTvZljbsJian2.setOnClickListener(null);
    viewTvZljbsJian2 = null;
    viewTvZljbsJia2.setOnClickListener(null);
    viewTvZljbsJia2 = null;
    viewIvAddBhgImamge2.setOnClickListener(null);
    viewIvAddBhgImamge2 = null;
    viewIvAddQjImamge2.setOnClickListener(null);
    viewIvAddQjImamge2 = null;
    viewTvZljtsJian3.setOnClickListener(null);
    viewTvZljtsJian3 = null;
    viewTvZljtsJia3.setOnClickListener(null);
    viewTvZljtsJia3 = null;
    viewTvZljbsJian3.setOnClickListener(null);
    viewTvZljbsJian3 = null;
    viewTvZljbsJia3.setOnClickListener(null);
    viewTvZljbsJia3 = null;
    viewIvAddBhgImamge3.setOnClickListener(null);
    viewIvAddBhgImamge3 = null;
    viewIvAddQjImamge3.setOnClickListener(null);
    viewIvAddQjImamge3 = null;
    viewTvZljtsJian4.setOnClickListener(null);
    viewTvZljtsJian4 = null;
    viewTvZljtsJia4.setOnClickListener(null);
    viewTvZljtsJia4 = null;
    viewTvZljbsJian4.setOnClickListener(null);
    viewTvZljbsJian4 = null;
    viewTvZljbsJia4.setOnClickListener(null);
    viewTvZljbsJia4 = null;
    viewIvAddBhgImamge4.setOnClickListener(null);
    viewIvAddBhgImamge4 = null;
    viewIvAddQjImamge4.setOnClickListener(null);
    viewIvAddQjImamge4 = null;
    // The row views are detached after the group buttons. Each is independent, so the order does
    // not matter.
    viewRlCollectorTime.setOnClickListener(null);
    viewRlCollectorTime = null;
    viewRlGarbageType.setOnClickListener(null);
    viewRlGarbageType = null;
    viewRlGarbageType2.setOnClickListener(null);
    viewRlGarbageType2 = null;
    viewRlGarbageType3.setOnClickListener(null);
    viewRlGarbageType3 = null;
    viewRlGarbageType4.setOnClickListener(null);
    viewRlGarbageType4 = null;
    // The final step. After it, this binder holds no view or activity reference and cannot be
    // reused.
    viewRlBoxRoom.setOnClickListener(null);
    viewRlBoxRoom = null;
  }
}
