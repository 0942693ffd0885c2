/*
 * Connects a WorkProgressAdapter.ViewHolder to the seven views of one work progress row and can
 * later detach it. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name; the constructor fills six text fields and one progress bar, and unbind sets all of
 * them back to null.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class WorkProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkProgressAdapter.ViewHolder target;

  @UiThread
  public WorkProgressAdapter$ViewHolder_ViewBinding(WorkProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type; a missing view
    // makes ButterKnife throw, naming the field in the message.
    target.tv_lines_name = Utils.findRequiredViewAsType(source, R.id.tv_lines_name, "field 'tv_lines_name'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_work_vehicle = Utils.findRequiredViewAsType(source, R.id.tv_work_vehicle, "field 'tv_work_vehicle'", TextView.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.tv_run_rider = Utils.findRequiredViewAsType(source, R.id.tv_run_rider, "field 'tv_run_rider'", TextView.class);
    target.pb_degree_completion = Utils.findRequiredViewAsType(source, R.id.pb_degree_completion, "field 'pb_degree_completion'", ProgressBar.class);
    target.tv_made_progress = Utils.findRequiredViewAsType(source, R.id.tv_made_progress, "field 'tv_made_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkProgressAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lines_name = null;
    target.tv_garbage_type = null;
    target.tv_work_vehicle = null;
    target.tv_driver = null;
    target.tv_run_rider = null;
    target.pb_degree_completion = null;
    target.tv_made_progress = null;
  }
}
