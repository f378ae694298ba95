/*
 * Butter Knife binding for Page1Fragment: the constructor finds the function grid, the feed
 * container and the data list by id and assigns them to the fragment's fields. unbind has an empty
 * body, so the fields keep their views.
 */
package pelsaren.review.generator.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelsaren.review.generator.R;

public class Page1Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    // Each lookup throws if source lacks the id or the view is not of the given class.
    target.funList = Utils.findRequiredViewAsType(source, R.id.fun_list, "field 'funList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
