/*
 * Butter Knife binding for Page4Fragment: the constructor finds the list and the top bar by id and
 * assigns them to the fragment, and unbind sets both back to null. The target is kept so that
 * unbind can reach those fields.
 */
package pelsaren.review.generator.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pelsaren.review.generator.R;

public class Page4Fragment_ViewBinding implements Unbinder {
  private final Page4Fragment target;

  @UiThread
  public Page4Fragment_ViewBinding(Page4Fragment target, View source) {
    this.target = target;
    // Throws if source has no view with R.id.list or that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
  }

  /** Clears the bound fields, so the destroyed views are not kept. */
  @Override
  @CallSuper
  public void unbind() {
    target.list = null;
    target.topBar = null;
  }
}
