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

/**
 * findRequiredViewAsType throws if an id is missing from the layout or its view has a different
 * type, so the layout must define all four.
 */
public class LogFragment_ViewBinding implements Unbinder {
  @UiThread
  public LogFragment_ViewBinding(LogFragment target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibSave = Utils.findRequiredViewAsType(source, R.id.qib_save, "field 'qibSave'", QMUIAlphaImageButton.class);
  }

  /**
   * The body is empty, so the bound fields keep their view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
