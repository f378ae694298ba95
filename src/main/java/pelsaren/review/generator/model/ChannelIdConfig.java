package pelsaren.review.generator.model;

/**
 * The channel this build is published through; the policy request sends it.
 */
public class ChannelIdConfig {
    private static final String VALUE = "official";

    public static String getValue() {
        return VALUE;
    }
}
