package pelsaren.review.generator.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import pelsaren.review.generator.base.BaseActivity;

/**
 * Base of the screens that may carry a banner. The ad network itself is a stand-in here: it serves
 * no ad, so the banner containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * The screen's own set-up, run once its views are bound.
     */
    protected abstract void initContent();

    @Override
    protected void initView() {
        initContent();
    }

    /**
     * Ad stand-in: no banner is served, so the container is left empty.
     */
    protected void showBanner(FrameLayout container) {
    }

    /**
     * Ad stand-in: no banner is served, so the container and the view beside it stay as they are.
     */
    protected void loadBanner(FrameLayout container, View view) {
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
