/*
 * Assigns DbDetailActivity's three bound view fields by finding each id in the given root view and
 * checking its class. findRequiredViewAsType fails with a message naming the quoted field if a
 * view is missing. unbind() has an empty body, so the fields keep their views after unbinding.
 */
package pelsaren.review.generator.ui.second;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pelsaren.review.generator.R;
import pelsaren.review.generator.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
