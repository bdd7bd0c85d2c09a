/*
 * Robolectric tests for the video list screen and the video player reached from the home tile,
 * plus public static helpers that SongRingtoneTest reuses: the permission grant, looper waiting,
 * the download wait, share-intent checks, per-app button checks and an HTTP URL that breaks off. A
 * test goes from home to the list, waits for the loading dialog to close, taps a row, and starts
 * the player from the intent the row sent. Two tests change JVM-wide state, the default time zone
 * and the locale, and restore both in finally blocks.
 */
package valbevio.com.myapplication.Activity.AugustVideoStatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import valbevio.com.myapplication.HomeActivity;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.TestSupport;

/** The video tile's list (ActivityListVideo) and player (ActivityVideoPlayer). */
@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The permission is granted on the application's shadow, so every activity built
        // afterwards in the test sees it.
        grantStorage();
    }

    public static void grantStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Idles the main looper, its clock running, until the condition holds. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // The deadline is 10 s of wall time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 20 ms, so delayed UI posts run, then checks the
            // condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            // A real 10 ms sleep gives background network and download threads time to progress
            // between rounds.
            Thread.sleep(10);
        }
        // Reached only when the condition never held within about 10 s.
        throw new AssertionError("timed out");
    }

    public static void click(View v) {
        assertTrue(v.performClick());
        // Drains the main looper after the click, as the song test's click does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitDownloaded(Activity a) throws InterruptedException {
        // The sharing popup going GONE marks the end of a download, whether it succeeded or
        // failed.
        waitFor(() -> a.findViewById(R.id.sharingpopup).getVisibility() == View.GONE);
    }

    /** A share of the saved file: its type and FileProvider URI, to the package (null: any app). */
    public static void assertSent(Intent sent, String pkg, String type, File file) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(pkg, sent.getPackage());
        assertEquals(type, sent.getType());
        assertEquals(Uri.parse("content://valbevio.com.myapplication.provider/external_files/"
                + Uri.encode(file.getName())), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Each app button: app absent, it downloads and toasts; app present, the app gets the file. */
    public static void checkAppButtons(Activity a, File file, String type) throws Exception {
        // ids, packages and apps are parallel arrays read with the same index i.
        int[] ids = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] apps = {"Whatsapp", "Facebook", "Instagram"};
        for (int i = 0; i < 3; i++) {
            // Deleting the file makes the first click of each round download again.
            file.delete();
            // With activity checking on, an intent that no installed activity resolves is not
            // started, so the app counts as missing.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing installed
            click(a.findViewById(ids[i]));
            waitDownloaded(a);
            // Even when the app is missing, the file is downloaded and kept.
            assertTrue(file.exists());
            assertEquals(apps[i] + " App not found.Please intsall it", ShadowToast.getTextOfLatestToast());
            // Nothing is recorded as started when the app is missing.
            assertNull(shadowOf(a).getNextStartedActivity());

            // With activity checking off, any intent resolves, so the app counts as installed.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            click(a.findViewById(ids[i]));
            // There is no download wait here: the file from the first click is already saved, so
            // the send happens on this click.
            assertSent(shadowOf(a).getNextStartedActivity(), packages[i], type, file);
        }
    }

    /** A file whose download breaks off: part of its body, then the connection drops. */
    public static String brokenUrl() throws Exception {
        // Port 0 binds any free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // A length of 0 selects a chunked body, so the client has no length to show it the
            // body is short.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(new byte[5000]);
            ex.getResponseBody().flush();
            // Throwing after 5000 zero bytes ends the exchange mid-body, and the client sees the
            // connection close.
            throw new IOException("connection dropped");
        });
        server.start();
        // The handler is on "/", so any path reaches it. The .mp4 name only shapes the URL.
        return "http://localhost:" + server.getAddress().getPort() + "/broken.mp4";
    }

    /** Home's video tile, then the list screen as it is started; waits for the server's answer. */
    ActivityListVideo openList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The videostatus tile on home opens the list.
        click(home.findViewById(R.id.videostatus));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityListVideo.class.getName(), intent.getComponent().getClassName());
        ActivityListVideo list = Robolectric.buildActivity(ActivityListVideo.class, intent).setup().get();
        // The list shows a dialog while it loads. Waiting for it to close means the server has
        // answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading popup
        return list;
    }

    /** Taps the row at index and starts the player with the intent the row sends. */
    ActivityVideoPlayer openPlayer(int index) throws Exception {
        ActivityListVideo list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_cat_list);
        // Three is the number of videos the server lists.
        waitFor(() -> rv.getChildCount() == 3);
        // Tapping the row at index records the player intent, carrying that row's video.
        click(rv.getChildAt(index));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityVideoPlayer.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
    }

    @Test
    public void videoTileListsTheServersVideos() throws Exception {
        ActivityListVideo list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_cat_list);
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals("26 January Video status", ((TextView) list.findViewById(R.id.TvTitle)).getText().toString());
        String[] names = {"Flag Hoisting", "Parade March", "Salute To Tiranga"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) rv.getChildAt(i).findViewById(R.id.Tvvideoname)).getText().toString());
            ImageView thumb = rv.getChildAt(i).findViewById(R.id.Imgvideo);
            // Thumbnails load asynchronously through Glide. A GlideDrawable in the view means each
            // one arrived.
            waitFor(() -> thumb.getDrawable() instanceof GlideDrawable);
        }
    }

    /** The credential is today's date on the device; a server whose date differs answers 401. */
    @Test
    public void aCredentialOfAnotherDateListsNothing() throws Exception {
        // The server runs a day ahead (UTC+14) of the device (UTC-11): their dates always differ.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Duser.timezone=Pacific/Kiritimati", "stubs/server/Server.java", "0")
                .redirectErrorStream(true).start();
        // Kept so the finally block can restore the JVM's default zone for later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Reads the server's output until its startup line, which carries the port.
            String line = out.readLine();
            while (!line.contains("listening")) {
                line = out.readLine();
            }
            String port = line.replaceAll(".*localhost:(\\d+)/.*", "$1");
            // The app takes its base URL from this system property, so the list request goes to
            // this server.
            System.setProperty("api.base.url", "http://localhost:" + port + "/");
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
            ActivityListVideo list = openList();
            // The server's next output line logs the list request and its 401 answer.
            assertEquals("POST /video-status/video-status-category/videostatus.php -> 401", out.readLine());
            // A rejected request leaves the adapter empty.
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_cat_list)).getAdapter().getItemCount());
        } finally {
            TimeZone.setDefault(zone);
            server.destroy();
        }
    }

    /** A device whose locale writes other digits still sends the server's credential. */
    @Test
    public void aDeviceWithArabicDigitsListsTheVideos() throws Exception {
        Locale locale = Locale.getDefault();
        // ar-EG formats numbers with non-ASCII digits by default. The three listed items show the
        // request was still accepted.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            assertEquals(3, ((RecyclerView) openList().findViewById(R.id.rv_cat_list)).getAdapter().getItemCount());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRowOpensThePlayerOnThatVideoAndPlaysIt() throws Exception {
        // Row 1 is "Parade March".
        ActivityVideoPlayer player = openPlayer(1);
        assertEquals("Parade March", ((TextView) player.findViewById(R.id.tv_currentplay)).getText().toString().trim());
        // The platform VideoView is the first child of the bvp container.
        ShadowVideoView shadow = shadowOf((VideoView) ((ViewGroup) player.findViewById(R.id.bvp)).getChildAt(0));
        // The player is given the row's URL, checked by its path on the server.
        assertTrue(shadow.getVideoURIString().endsWith("/video/deshbhakti/Parade_March.mp4"));
        // The platform reports the prepared video; the player then starts it.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        // START is the state the shadow records when start() is called.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void downloadShowsTheArcWritesTheFileAndSaysAlreadyDownloaded() throws Exception {
        ActivityVideoPlayer player = openPlayer(0);
        File file = new File(Environment.getExternalStorageDirectory(), "Flag Hoisting.mp4");
        View popup = player.findViewById(R.id.sharingpopup);
        // The popup is read before any looper idle, so a fast download cannot hide it first.
        player.findViewById(R.id.Sldownload).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        waitDownloaded(player);
        assertEquals(100, ((ArcProgress) player.findViewById(R.id.arc_progress)).getProgress());
        // The saved file is byte-for-byte the served video, stored under "<name>.mp4".
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/video/deshbhakti/Flag_Hoisting.mp4")), Files.readAllBytes(file.toPath()));
        // The video player's toast texts differ from the ringtone screen's, so each screen is
        // checked with its own wording.
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        click(player.findViewById(R.id.Sldownload));
        // A second click finds the saved file and does not download again.
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheChooserWithAFileProviderUri() throws Exception {
        ActivityVideoPlayer player = openPlayer(2);
        File file = new File(Environment.getExternalStorageDirectory(), "Salute To Tiranga.mp4");
        for (int pass = 0; pass < 2; pass++) { // first downloads, then shares the saved copy
            click(player.findViewById(R.id.Slshare));
            waitDownloaded(player);
            Intent chooser = shadowOf(player).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Both passes send the same saved file with type video/mp4.
            assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, "video/mp4", file);
        }
    }

    /** A download that breaks off says so, shares nothing and leaves no file behind. */
    @Test
    public void aBrokenDownloadIsReportedAndLeavesNoFile() throws Exception {
        // The player is built straight from a hand-made intent, skipping the list. The "name"
        // extra sets the saved file name, so the absence check below looks for "Flag
        // Hoisting.mp4".
        Intent intent = new Intent().putExtra("url", brokenUrl()).putExtra("name", "Flag Hoisting");
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        click(player.findViewById(R.id.Slshare));
        waitDownloaded(player);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // No chooser is started for a failed download.
        assertNull(shadowOf(player).getNextStartedActivity());
        // The partial download must not be left in storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Flag Hoisting.mp4").exists());
    }

    @Test
    public void appButtonsSendTargetedIntentsOrToasts() throws Exception {
        ActivityVideoPlayer player = openPlayer(0);
        // The same per-app checks as the ringtone screen, with the video file and type video/mp4.
        checkAppButtons(player, new File(Environment.getExternalStorageDirectory(), "Flag Hoisting.mp4"), "video/mp4");
    }
}
