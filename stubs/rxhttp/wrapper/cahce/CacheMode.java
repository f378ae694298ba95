package rxhttp.wrapper.cahce;

/** Stand-in for RxHttp's CacheMode (not served; the library spells the package so). */
public enum CacheMode {
    /** Ask the network; when that fails, answer with the last good reply for the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
