package valbevio.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.Server;
import valbevio.com.myapplication.Rest.Constants;

/** Shared by the tests and the start: the stand-in server, waiting on the main looper, reading a screen. */
public class TestSupport {
    static HttpServer server;

    static {
        // Retrofit delivers on the main thread only where it takes itself to be on Android.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Starts the stand-in server once, points the app at it, empties the app's cached lists and
     * resets what the sandbox keeps between tests.
     */
    public static void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        System.setProperty("api.base.url", "http://localhost:" + server.getAddress().getPort() + "/");
        clearLists();
        resetStatics();
    }

    /**
     * Each test has its own storage folder, but FileProvider keeps the first root it saw; a test
     * that ends within ButterKnife's click debounce would eat the next test's first click.
     */
    static void resetStatics() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Points the app at a port where nothing listens. */
    public static void stopServer() {
        System.setProperty("api.base.url", "http://localhost:9/");
        clearLists();
    }

    static void clearLists() {
        Constants.myCallback = null;
        Constants.sliderlist.clear();
        Constants.applist.clear();
        Constants.exitlist.clear();
        Constants.giflist.clear();
        Constants.framelist.clear();
        Constants.QuotesEnglishlist.clear();
        Constants.QuotesHindilist.clear();
        Constants.AlSongList.clear();
        Constants.AlRingtoneList.clear();
    }

    /** Idles the main looper until the condition holds; false after the timeout. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets background work and the main looper run for a while. */
    public static void settle(long ms) throws InterruptedException {
        until(() -> false, ms);
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG (real pixels under GraphicsMode NATIVE). */
    public static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
