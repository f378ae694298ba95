package pelsaren.review.generator.ad;

/**
 * Ad settings read by MainActivity.
 */
public class AdConfig {
    public static boolean adsDisabled = false;
    public static int adType = 0;
}
