/*
 * Butter Knife binding for Page3Fragment that finds the list and the top bar by id and assigns
 * them to the fragment. Each lookup throws if the view is missing or has another type, and unbind
 * has an empty body.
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

public class Page3Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Page3Fragment_ViewBinding(Page3Fragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // topBar must be a QMUITopBarLayout, because initView calls setTitle on it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
