/*
 * Plain data holder for one video-status row, filled through its setters. CustomListadapter reads
 * getTitle and getImage_url to draw each row.
 */
package valbevio.com.myapplication.Data;

/**
 * A video-status row: title, video URL and thumbnail URL.
 */
public class model {
    String title;
    String url;
    String image_url;
    boolean iscurrentclick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }
}
