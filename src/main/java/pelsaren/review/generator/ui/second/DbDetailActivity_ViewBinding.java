package pelsaren.review.generator.ui.second;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pelsaren.review.generator.R;
import pelsaren.review.generator.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = c.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }
}
