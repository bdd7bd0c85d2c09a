/*
 * Runs the REST loaders against the local HTTP server that TestSupport starts, and checks both the
 * answer each one sends back and the shared static lists it fills. Each loader goes through load,
 * which collects the Boolean its callback reports, idles the main looper until the answer arrives
 * and checks that it arrives exactly once. A successful load reports false and fills the lists
 * with the server's entries, whose media URLs answer 200. A dead port or a missing path makes
 * every loader report true and leaves all lists empty.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbevio.com.myapplication.Rest.ApiClient;
import valbevio.com.myapplication.Rest.Constants;

/** The REST client (Rest.Constants, ApiClient) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {
    /**
     * Every loader reports into this one list, so loads must run one after another.
     */
    final List<Boolean> answers = new ArrayList<>();
    final Constants.MyCallback callback = answers::add;

    /** Runs one loader (they share one callback, so one at a time) and returns its single answer. */
    boolean load(Runnable loader) throws Exception {
        // Clearing first keeps an answer from an earlier load from being counted again.
        answers.clear();
        loader.run();
        // The answer is delivered on the main looper, so until has to idle it; it polls for up to
        // 10 seconds.
        assertTrue("no callback", TestSupport.until(() -> !answers.isEmpty(), 10000));
        // The short wait gives a second, late callback time to arrive before the count is checked.
        TestSupport.settle(100);
        assertEquals("called back more than once", 1, answers.size());
        return answers.get(0);
    }

    /**
     * Returns the HTTP status of a plain GET; disconnecting in finally frees the connection even
     * when getResponseCode throws.
     */
    static int get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void eachLoaderFillsItsListFromTheServer() throws Exception {
        TestSupport.startServer();
        // False means success here, because the failure test expects true from each loader.
        assertEquals(false, load(() -> Constants.getapplist(callback)));
        assertEquals(3, Constants.sliderlist.size());
        assertEquals(3, Constants.applist.size());
        assertEquals(3, Constants.exitlist.size());
        assertEquals("Tiranga Wallpapers", Constants.sliderlist.get(0).getImgname());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tirangawallpapers",
                Constants.sliderlist.get(0).getImgurl());
        assertEquals("Parade Stickers", Constants.applist.get(0).getImgname());
        assertEquals("Freedom Status Videos", Constants.exitlist.get(0).getImgname());
        assertEquals(200, get(Constants.applist.get(0).getImg()));

        assertEquals(false, load(() -> Constants.getgiflist(callback)));
        assertEquals(4, Constants.giflist.size());
        assertEquals("gif1", Constants.giflist.get(0).getImgname());
        assertEquals(200, get(Constants.giflist.get(0).getImgurl()));

        assertEquals(false, load(() -> Constants.getframelist(callback)));
        assertEquals(4, Constants.framelist.size());
        assertEquals(200, get(Constants.framelist.get(3).getImgurl()));

        assertEquals(false, load(() -> Constants.getsongslist(callback, "")));
        assertEquals(3, Constants.AlSongList.size());
        assertEquals("Jana Gana Mana", Constants.AlSongList.get(0).getTitle());
        assertEquals(200, get(Constants.AlSongList.get(0).getUrl()));

        assertEquals(false, load(() -> Constants.getRingtonelist(callback, "")));
        assertEquals(3, Constants.AlRingtoneList.size());
        assertEquals("Parade Drum Tone", Constants.AlRingtoneList.get(0).getTitle());
        assertEquals(200, get(Constants.AlRingtoneList.get(0).getUrl()));
    }

    /** No server (onFailure) and an error status (onResponse, not successful) both report true. */
    @Test
    public void failedRequestsReportFailure() throws Exception {
        TestSupport.startServer();
        // This base is the running server plus a path it does not serve, so requests get an error
        // status; stopServer only changes the property and leaves that server listening.
        String missing = ApiClient.baseUrl() + "missing/";
        TestSupport.stopServer();
        // The first base is read after stopServer, so it names the port where nothing listens.
        for (String base : new String[] {ApiClient.baseUrl(), missing}) {
            System.setProperty("api.base.url", base);
            assertEquals(base, true, load(() -> Constants.getapplist(callback)));
            assertEquals(base, true, load(() -> Constants.getgiflist(callback)));
            assertEquals(base, true, load(() -> Constants.getframelist(callback)));
            assertEquals(base, true, load(() -> Constants.getsongslist(callback, "")));
            assertEquals(base, true, load(() -> Constants.getRingtonelist(callback, "")));
            // stopServer cleared the lists beforehand, so any entry here would have come from a
            // failed load.
            assertEquals(0, Constants.sliderlist.size() + Constants.applist.size() + Constants.giflist.size()
                    + Constants.framelist.size() + Constants.AlSongList.size() + Constants.AlRingtoneList.size());
        }
    }
}
