package valbevio.com.myapplication.Data;

/**
 * An image item (frame, GIF or quote image): its URL and name.
 */
public class ModelCake {
    String imgurl;
    String imgname;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }
}
