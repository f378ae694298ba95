package pelsaren.review.generator.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import pelsaren.review.generator.base.BaseFragment;

/**
 * Base of the pages that may carry a feed ad and show an ad before opening what was tapped. The ad
 * network itself is a stand-in here: it serves no ad, so feeds stay empty and a pending action goes
 * straight on.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Runs what a click left pending; pages override it.
     */
    protected void lazyLoad() {
    }

    /**
     * Ad stand-in: with no ad to show first, the pending action runs at once.
     */
    protected void schedulePending() {
        lazyLoad();
    }

    /**
     * Ad stand-in: no feed ad is served, so the container is left empty.
     */
    protected void initFeedView(FrameLayout container) {
    }

    protected void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
