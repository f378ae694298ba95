/*
 * Butter Knife binding for LogFragment: the constructor looks up four views in the inflated layout
 * by id and assigns them to the fragment's fields. unbind sets the same four fields back to null.
 * The target is kept so that unbind can reach those fields later.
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

public class LogFragment_ViewBinding implements Unbinder {
  private final LogFragment target;

  @UiThread
  public LogFragment_ViewBinding(LogFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibSave = Utils.findRequiredViewAsType(source, R.id.qib_save, "field 'qibSave'", QMUIAlphaImageButton.class);
  }

  /** Clears the bound fields, so the destroyed views are not kept. */
  @Override
  @CallSuper
  public void unbind() {
    target.rv = null;
    target.etDes = null;
    target.flFeed = null;
    target.qibSave = null;
  }
}
