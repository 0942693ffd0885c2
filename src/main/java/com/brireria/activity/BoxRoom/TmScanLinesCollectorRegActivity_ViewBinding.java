/*
 * Binds the forty-one annotated fields of TmScanLinesCollectorRegActivity to views in its layout
 * and attaches debounced tap listeners to thirty-two views. Thirty-one of those listeners forward
 * to the activity's onClick, while ll_title_back calls back(). The views form four parallel groups
 * with suffixes none, 2, 3 and 4. Each group has et_zljts and et_zljbs fields, qj and bhg
 * add-image targets, picture grids, a garbage type label and row, and jia/jian tap targets; groups
 * 2 to 4 also have an ll_layout container. The private fields keep every tap target so unbind can
 * detach listeners after nulling the activity's fields.
 */
package com.brireria.activity.BoxRoom;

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

public class TmScanLinesCollectorRegActivity_ViewBinding implements Unbinder {
  private TmScanLinesCollectorRegActivity target;

  /**
   * The add-image views and tv_submit, declared first here, are both activity fields and tap
   * targets; these copies exist only so unbind can reach their listeners.
   */
  private View ivAddQjImamgeView;
  private View ivAddBhgImamgeView;
  private View tvSubmitView;
  private View ivAddQjImamge2View;
  private View ivAddBhgImamge2View;
  private View ivAddQjImamge3View;
  private View ivAddBhgImamge3View;
  private View ivAddQjImamge4View;
  private View ivAddBhgImamge4View;
  /**
   * From llTitleBackView on, each held view is a tap target with no activity field, so the
   * activity sees it only as the view passed to onClick or, for ll_title_back, not at all.
   */
  private View llTitleBackView;
  private View rlCollectorTimeView;
  /**
   * The jia/jian holders for groups 2 to 4 are declared before those of group 1, and unbind clears
   * them in this same order.
   */
  private View tvZljbsJia2View;
  private View tvZljbsJian2View;
  private View tvZljbsJia3View;
  private View tvZljbsJian3View;
  private View tvZljbsJia4View;
  private View tvZljbsJian4View;
  private View tvZljtsJia2View;
  private View tvZljtsJian2View;
  private View tvZljtsJia3View;
  private View tvZljtsJian3View;
  private View tvZljtsJia4View;
  private View tvZljtsJian4View;
  private View tvZljbsJiaView;
  private View tvZljbsJianView;
  private View rlGarbageType2View;
  private View rlGarbageType3View;
  private View rlGarbageType4View;
  private View tvZljtsJiaView;
  private View tvZljtsJianView;
  private View rlGarbageTypeView;
  private View rlBoxRoomView;

  @UiThread
  public TmScanLinesCollectorRegActivity_ViewBinding(TmScanLinesCollectorRegActivity target) {
    // Looks the views up from the decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmScanLinesCollectorRegActivity_ViewBinding(final TmScanLinesCollectorRegActivity target, View source) {
    // Target is stored first so that unbind can later detect a repeated call through its null
    // check.
    this.target = target;

    View view;
    // Fields without a listener use findRequiredViewAsType, which throws IllegalStateException
    // naming the field when the id is missing or the view has another type; a throw partway
    // through leaves earlier fields assigned and later ones unset.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_box_room = Utils.findRequiredViewAsType(source, R.id.rv_box_room, "field 'rv_box_room'", RecyclerView.class);
    target.lv_collector_reg = Utils.findRequiredViewAsType(source, R.id.lv_collector_reg, "field 'lv_collector_reg'", MyListView.class);
    // tv_reset_filtrate, like tv_unbind below, is bound as a field only; no listener is attached
    // to it here.
    target.tv_reset_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
    // et_zljts and et_zljbs belong to group 1, which has no numeric suffix; their counterparts end
    // in 2, 3 and 4.
    target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
    target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
    // A view that is both field and tap target is fetched once with findRequiredView and then cast
    // with castView, so the same object lands in the activity field and in ivAddQjImamgeView.
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge' and method 'onClick'");
    target.iv_add_qjImamge = Utils.castView(view, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge'", ImageView.class);
    ivAddQjImamgeView = view;
    // Every onClick listener passes the tapped view as p0; for example a tap on iv_add_bhgImamge3
    // arrives with that view, so onClick has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge' and method 'onClick'");
    target.iv_add_bhgImamge = Utils.castView(view, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge'", ImageView.class);
    ivAddBhgImamgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture grids are fields only; no tap handling is bound to them here.
    target.gv_qjPicture = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture, "field 'gv_qjPicture'", GridView.class);
    target.gv_bhgPicture = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture, "field 'gv_bhgPicture'", GridView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    // tv_submit uses DebouncingOnClickListener like every target here, which ignores a tap that
    // arrives before the main thread has run the re-enable step posted by the previous debounced
    // tap on any of these views.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_garbage_type is group 1's label; its tap target is the separate view rl_garbage_type,
    // bound further down.
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Group 2 repeats the group 1 sequence with suffix 2: two EditTexts, the qj and bhg add-image
    // targets, two grids and a garbage type label.
    target.et_zljts2 = Utils.findRequiredViewAsType(source, R.id.et_zljts2, "field 'et_zljts2'", EditText.class);
    target.et_zljbs2 = Utils.findRequiredViewAsType(source, R.id.et_zljbs2, "field 'et_zljbs2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2' and method 'onClick'");
    target.iv_add_qjImamge2 = Utils.castView(view, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2'", ImageView.class);
    ivAddQjImamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2' and method 'onClick'");
    target.iv_add_bhgImamge2 = Utils.castView(view, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2'", ImageView.class);
    ivAddBhgImamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_qjPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture2, "field 'gv_qjPicture2'", GridView.class);
    target.gv_bhgPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture2, "field 'gv_bhgPicture2'", GridView.class);
    target.tv_garbage_type2 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type2, "field 'tv_garbage_type2'", TextView.class);
    // Group 3 follows the same sequence with suffix 3.
    target.et_zljts3 = Utils.findRequiredViewAsType(source, R.id.et_zljts3, "field 'et_zljts3'", EditText.class);
    target.et_zljbs3 = Utils.findRequiredViewAsType(source, R.id.et_zljbs3, "field 'et_zljbs3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3' and method 'onClick'");
    target.iv_add_qjImamge3 = Utils.castView(view, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3'", ImageView.class);
    ivAddQjImamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3' and method 'onClick'");
    target.iv_add_bhgImamge3 = Utils.castView(view, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3'", ImageView.class);
    ivAddBhgImamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_qjPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture3, "field 'gv_qjPicture3'", GridView.class);
    target.gv_bhgPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture3, "field 'gv_bhgPicture3'", GridView.class);
    target.tv_garbage_type3 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type3, "field 'tv_garbage_type3'", TextView.class);
    // Group 4 follows the same sequence with suffix 4.
    target.et_zljts4 = Utils.findRequiredViewAsType(source, R.id.et_zljts4, "field 'et_zljts4'", EditText.class);
    target.et_zljbs4 = Utils.findRequiredViewAsType(source, R.id.et_zljbs4, "field 'et_zljbs4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4' and method 'onClick'");
    target.iv_add_qjImamge4 = Utils.castView(view, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4'", ImageView.class);
    ivAddQjImamge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4' and method 'onClick'");
    target.iv_add_bhgImamge4 = Utils.castView(view, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4'", ImageView.class);
    ivAddBhgImamge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_qjPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture4, "field 'gv_qjPicture4'", GridView.class);
    target.gv_bhgPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture4, "field 'gv_bhgPicture4'", GridView.class);
    target.tv_garbage_type4 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type4, "field 'tv_garbage_type4'", TextView.class);
    // ll_layout2 to ll_layout4 exist only for groups 2 to 4; group 1 has no matching container
    // field.
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
    target.ll_layout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'll_layout4'", LinearLayout.class);
    // ll_title_back is the only view routed to back() instead of onClick, so its tap never reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'back'");
    llTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // rl_collector_time has no field of its own; tv_collect_time, bound above, is a separate view
    // with no listener.
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    rlCollectorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_zljbs jia/jian targets for groups 2 to 4 are bound before those of group 1; the order
    // matters only if an id is missing, since that lookup throws and the later targets get no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia2, "method 'onClick'");
    tvZljbsJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian2, "method 'onClick'");
    tvZljbsJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia3, "method 'onClick'");
    tvZljbsJia3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian3, "method 'onClick'");
    tvZljbsJian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia4, "method 'onClick'");
    tvZljbsJia4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian4, "method 'onClick'");
    tvZljbsJian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_zljts pairs follow the tv_zljbs pairs for the same groups, each with its own listener
    // instance forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia2, "method 'onClick'");
    tvZljtsJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian2, "method 'onClick'");
    tvZljtsJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia3, "method 'onClick'");
    tvZljtsJia3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian3, "method 'onClick'");
    tvZljtsJian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia4, "method 'onClick'");
    tvZljtsJia4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian4, "method 'onClick'");
    tvZljtsJian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group 1's tv_zljbs_jia and tv_zljbs_jian carry no suffix, so onClick has to tell them from
    // tv_zljbs_jia2 and the others by exact id.
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
    tvZljbsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
    tvZljbsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The garbage type rows for groups 2 to 4 are bound here; group 1's rl_garbage_type comes only
    // after group 1's tv_zljts pair.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type2, "method 'onClick'");
    rlGarbageType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type3, "method 'onClick'");
    rlGarbageType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type4, "method 'onClick'");
    rlGarbageType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
    tvZljtsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
    tvZljtsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    rlGarbageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_box_room is the last target bound; rv_box_room, bound near the top as a field, is a
    // different view with no listener here.
    view = Utils.findRequiredView(source, R.id.rl_box_room, "method 'onClick'");
    rlBoxRoomView = view;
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
    TmScanLinesCollectorRegActivity target = this.target;
    // A second call finds target null and fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty-one activity fields are nulled, so the activity hits a NullPointerException if it
    // touches them after unbind.
    target.tv_title = null;
    target.rv_box_room = null;
    target.lv_collector_reg = null;
    target.tv_reset_filtrate = null;
    target.et_zljts = null;
    target.et_zljbs = null;
    target.iv_add_qjImamge = null;
    target.iv_add_bhgImamge = null;
    target.gv_qjPicture = null;
    target.gv_bhgPicture = null;
    target.tv_collect_time = null;
    target.tv_submit = null;
    target.tv_garbage_type = null;
    target.tv_area = null;
    target.tv_type = null;
    target.tv_unbind = null;
    target.tv_address = null;
    target.et_zljts2 = null;
    target.et_zljbs2 = null;
    target.iv_add_qjImamge2 = null;
    target.iv_add_bhgImamge2 = null;
    target.gv_qjPicture2 = null;
    target.gv_bhgPicture2 = null;
    target.tv_garbage_type2 = null;
    target.et_zljts3 = null;
    target.et_zljbs3 = null;
    target.iv_add_qjImamge3 = null;
    target.iv_add_bhgImamge3 = null;
    target.gv_qjPicture3 = null;
    target.gv_bhgPicture3 = null;
    target.tv_garbage_type3 = null;
    target.et_zljts4 = null;
    target.et_zljbs4 = null;
    target.iv_add_qjImamge4 = null;
    target.iv_add_bhgImamge4 = null;
    target.gv_qjPicture4 = null;
    target.gv_bhgPicture4 = null;
    target.tv_garbage_type4 = null;
    target.ll_layout2 = null;
    target.ll_layout3 = null;
    target.ll_layout4 = null;

    // Each listener is removed before its holder is dropped, so the views no longer keep listener
    // objects that capture the target activity.
    ivAddQjImamgeView.setOnClickListener(null);
    ivAddQjImamgeView = null;
    ivAddBhgImamgeView.setOnClickListener(null);
    ivAddBhgImamgeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivAddQjImamge2View.setOnClickListener(null);
    ivAddQjImamge2View = null;
    ivAddBhgImamge2View.setOnClickListener(null);
    ivAddBhgImamge2View = null;
    ivAddQjImamge3View.setOnClickListener(null);
    ivAddQjImamge3View = null;
    ivAddBhgImamge3View.setOnClickListener(null);
    ivAddBhgImamge3View = null;
    ivAddQjImamge4View.setOnClickListener(null);
    ivAddQjImamge4View = null;
    ivAddBhgImamge4View.setOnClickListener(null);
    ivAddBhgImamge4View = null;
    // ll_title_back's listener, which calls back(), is cleared the same way as the onClick ones.
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    rlCollectorTimeView.setOnClickListener(null);
    rlCollectorTimeView = null;
    tvZljbsJia2View.setOnClickListener(null);
    tvZljbsJia2View = null;
    tvZljbsJian2View.setOnClickListener(null);
    tvZljbsJian2View = null;
    tvZljbsJia3View.setOnClickListener(null);
    tvZljbsJia3View = null;
    tvZljbsJian3View.setOnClickListener(null);
    tvZljbsJian3View = null;
    tvZljbsJia4View.setOnClickListener(null);
    tvZljbsJia4View = null;
    tvZljbsJian4View.setOnClickListener(null);
    tvZljbsJian4View = null;
    tvZljtsJia2View.setOnClickListener(null);
    tvZljtsJia2View = null;
    tvZljtsJian2View.setOnClickListener(null);
    tvZljtsJian2View = null;
    tvZljtsJia3View.setOnClickListener(null);
    tvZljtsJia3View = null;
    tvZljtsJian3View.setOnClickListener(null);
    tvZljtsJian3View = null;
    tvZljtsJia4View.setOnClickListener(null);
    tvZljtsJia4View = null;
    tvZljtsJian4View.setOnClickListener(null);
    tvZljtsJian4View = null;
    tvZljbsJiaView.setOnClickListener(null);
    tvZljbsJiaView = null;
    tvZljbsJianView.setOnClickListener(null);
    tvZljbsJianView = null;
    rlGarbageType2View.setOnClickListener(null);
    rlGarbageType2View = null;
    rlGarbageType3View.setOnClickListener(null);
    rlGarbageType3View = null;
    rlGarbageType4View.setOnClickListener(null);
    rlGarbageType4View = null;
    tvZljtsJiaView.setOnClickListener(null);
    tvZljtsJiaView = null;
    tvZljtsJianView.setOnClickListener(null);
    tvZljtsJianView = null;
    rlGarbageTypeView.setOnClickListener(null);
    rlGarbageTypeView = null;
    // rl_box_room is cleared last; after this every held view reference in this object is null.
    rlBoxRoomView.setOnClickListener(null);
    rlBoxRoomView = null;
  }
}
