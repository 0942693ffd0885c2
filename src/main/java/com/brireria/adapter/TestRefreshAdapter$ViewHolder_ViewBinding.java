/*
 * Assigns the four text views of a report row to the holder's fields on construction, failing
 * immediately if any id is missing or is not a TextView. unbind sets them back to null and can run
 * only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class TestRefreshAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestRefreshAdapter.ViewHolder target;

  @UiThread
  public TestRefreshAdapter$ViewHolder_ViewBinding(TestRefreshAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bucket_number = Utils.findRequiredViewAsType(source, R.id.tv_bucket_number, "field 'tv_bucket_number'", TextView.class);
    target.tv_unqualified = Utils.findRequiredViewAsType(source, R.id.tv_unqualified, "field 'tv_unqualified'", TextView.class);
    target.tv_percent_of_pass = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_pass, "field 'tv_percent_of_pass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRefreshAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_bucket_number = null;
    target.tv_unqualified = null;
    target.tv_percent_of_pass = null;
  }
}
