package pelsaren.review.generator.ui.second;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * LogActivity.init() uses every field assigned here without a null check. A field left unassigned
 * would fail there, so each bound field needs a line.
 */
public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity target, View source) {
        target.topBar = c.c(source, pelsaren.review.generator.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.et_title = c.c(source, R.id.title, "field 'et_title'", EditText.class);
        target.et_content = c.c(source, com.bytedance.sdk.openadsdk.R.id.content, "field 'et_content'", EditText.class);
        target.time = c.c(source, R.id.time, "field 'time'", TextView.class);
        target.add = c.c(source, androidx.appcompat.R.id.add, "field 'add'", ImageView.class);
        target.bannerView = c.c(source, pelsaren.review.generator.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
