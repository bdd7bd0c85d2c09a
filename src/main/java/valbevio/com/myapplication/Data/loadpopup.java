package valbevio.com.myapplication.Data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.ApiClient;
import valbevio.com.myapplication.Rest.Constants;

/**
 * App-wide helper: the progress and message popups, the editors' colours, fonts and stickers, and
 * the captured image handed from one screen to the next.
 */
public class loadpopup {
    private static loadpopup instance;

    public static int[] COLORS = {Color.BLACK, Color.WHITE, Color.parseColor("#FF9933"),
            Color.parseColor("#138808"), Color.parseColor("#000080"), Color.RED, Color.YELLOW,
            Color.MAGENTA, Color.CYAN, Color.GRAY};
    /** Asset paths of the editors' fonts. */
    public String[] fontpath = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif-BoldItalic.ttf",
            "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif.ttf"};
    /** Drawable ids of the stickers. */
    public int[] emoji = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3, R.drawable.emoji4,
            R.drawable.emoji5, R.drawable.emoji6};
    public Bitmap bitmap;

    ProgressDialog progress;
    Activity progressActivity;

    public static loadpopup getInstance() {
        if (instance == null) {
            instance = new loadpopup();
        }
        return instance;
    }

    /**
     * Fills the quote-image lists once with the images the server holds.
     */
    public void setupimg() {
        if (Constants.QuotesEnglishlist.size() > 0) {
            return;
        }
        for (int i = 1; i <= 4; i++) {
            Constants.QuotesEnglishlist.add(quote("english", i));
            Constants.QuotesHindilist.add(quote("hindi", i));
        }
    }

    ModelCake quote(String language, int i) {
        ModelCake item = new ModelCake();
        item.setImgurl(ApiClient.baseUrl() + "quotes/" + language + "/quote" + i + ".png");
        item.setImgname("quote" + i);
        return item;
    }

    public void showprogress(Activity activity) {
        hideprogress();
        progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        progressActivity = activity;
    }

    /**
     * Does nothing when no popup is shown or its screen has gone.
     */
    public void hideprogress() {
        if (progress != null && progress.isShowing() && !progressActivity.isFinishing()
                && !progressActivity.isDestroyed()) {
            progress.dismiss();
        }
        progress = null;
        progressActivity = null;
    }

    public void showconnectionpopup(Activity activity) {
        showconnectionpopup(activity, "Could not load the list. Please check your internet connection and try again.");
    }

    public void showconnectionpopup(Activity activity, String msg) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("OK", null).show();
    }
}
