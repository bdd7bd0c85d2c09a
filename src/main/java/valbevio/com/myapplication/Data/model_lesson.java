package valbevio.com.myapplication.Data;

/**
 * A song or ringtone row: its media URL and its name (title).
 */
public class model_lesson {
    String title;
    String url;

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
}
