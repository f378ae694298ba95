/*
 * Serializable article row passed between screens as an intent extra; title, image and content can
 * be read back, while des and type can only be set.
 */
package pelsaren.review.generator.model;

import java.io.Serializable;

public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String des;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Holds HTML, which the detail screens clean before showing it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(String type) {
        this.type = type;
    }
}
