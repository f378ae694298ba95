/*
 * Butter Knife binding for Page2Fragment: the constructor looks up the feed container, category
 * grid, article grid, search box and search button by id and stores them in the fragment's fields.
 * Each lookup throws if the view is missing or has another type. unbind has an empty body, so
 * nothing is cleared.
 */
package pelsaren.review.generator.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import pelsaren.review.generator.R;

public class Page2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.fun_list, "field 'funList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // search must be an EditText, because onSearchClick reads its text and passes it to the
    // keyboard helper.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
