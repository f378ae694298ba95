/*
 * Assigns SearchLateActivity's list and top bar from the given root view. Each is found by id and
 * cast to its declared type, failing with the quoted field name if absent. unbind() does nothing,
 * so the fields stay set.
 */
package pelsaren.review.generator.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pelsaren.review.generator.R;

/**
 * SearchLateActivity.initContent() uses rv1 and topBar directly, so both must be assigned here.
 */
public class SearchLateActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchLateActivity_ViewBinding(SearchLateActivity target, View source) {
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
