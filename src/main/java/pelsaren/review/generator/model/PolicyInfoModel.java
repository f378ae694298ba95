/*
 * Holds the reply's status code and, nested in obj, the pageUrl; the tests expect any code other
 * than 200 to bring up the bundled page.
 */
package pelsaren.review.generator.model;

/**
 * The policy server's reply to api/getPolicyInfo.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
