/*
 * Names a bundled article: its shown title and its asset path.
 */
package pelsaren.review.generator.model;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String filePath;
}
