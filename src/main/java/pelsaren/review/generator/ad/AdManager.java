package pelsaren.review.generator.ad;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager: the ad network is not part of this build, so it serves no ad
 * and its set-up does nothing.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setEnabled(boolean enabled) {
    }
}
