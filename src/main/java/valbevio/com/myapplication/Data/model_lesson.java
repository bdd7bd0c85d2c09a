package valbevio.com.myapplication.Data;

/**
 * A song or ringtone row: des holds the media URL and title its name.
 */
public class model_lesson {
    String title;
    String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
