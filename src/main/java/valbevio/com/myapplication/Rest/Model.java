package valbevio.com.myapplication.Rest;

/**
 * A promoted app: imgurl is its store link, imgname its name and img its image URL.
 */
public class Model {
    String imgurl;
    String imgname;
    String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
