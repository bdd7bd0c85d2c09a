/*
 * Drives the ringtone and song screens with Robolectric, starting from the home tiles and covering
 * the list, playback, next and previous, download, share and failure paths. Before each test the
 * server is started, storage writes are granted, and every media source reports a 60000 ms
 * duration, so the seek bar and the clock text can be checked against fixed numbers. open clicks a
 * home tile, starts the intent home recorded, and waits for three rows. play taps a row and waits
 * for the progress overlay to go. Waiting and shared share checks come from VideoStatusTest, whose
 * waitFor runs the main looper with its clock moving.
 */
package valbevio.com.myapplication.Activity.AugustSong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.Activity.AugustVideoStatus.VideoStatusTest.assertSent;
import static valbevio.com.myapplication.Activity.AugustVideoStatus.VideoStatusTest.checkAppButtons;
import static valbevio.com.myapplication.Activity.AugustVideoStatus.VideoStatusTest.waitDownloaded;
import static valbevio.com.myapplication.Activity.AugustVideoStatus.VideoStatusTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import valbevio.com.myapplication.Activity.AugustVideoStatus.VideoStatusTest;
import valbevio.com.myapplication.HomeActivity;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.TestSupport;

/** The songs and ringtones tiles (ActivitySong extends ActivityRingtone). */
@RunWith(RobolectricTestRunner.class)
public class SongRingtoneTest {
    /**
     * Row titles of the ringtone list in served order. Tests index this array with the row number,
     * so its order must match the list.
     */
    static final String[] TONES = {"Parade Drum Tone", "Republic Day Bell", "Tiranga Tone"};

    @Before
    public void setUp() throws Exception {
        // The server must be up before any screen starts, because open waits for rows fetched from
        // it.
        TestSupport.startServer();
        // The download and share tests write the mp3 into external storage, which needs this
        // permission.
        VideoStatusTest.grantStorage();
        // Every served song is a one-minute track to the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * performClick returns false when the view has no click listener, so this fails on a dead
     * control. Draining the main looper afterwards puts posted UI work, toasts and started intents
     * in place before the caller asserts.
     */
    static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward by ms and runs everything that falls due in that span, such
     * as the player's periodic bar updates.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Compares icons by the resource id the ImageView's drawable was created from, not by pixels.
     */
    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the tile's screen from home and waits for its rows. */
    static <T extends ActivityRingtone> T open(int tile, Class<T> screen) throws Exception {
        // setup() runs create, start and resume, so the tile's click listener is attached before
        // the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, tile);
        // Robolectric records started intents instead of launching them. Building the screen from
        // this intent gives it exactly the extras home sends.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = a.findViewById(R.id.listview);
        // Three is the number of rows the server lists. waitFor gives up after about 10 s of wall
        // time.
        waitFor(() -> list.getChildCount() == 3);
        return a;
    }

    static void assertRows(Activity a, String... titles) {
        ListView list = a.findViewById(R.id.listview);
        for (int i = 0; i < titles.length; i++) {
            // Row i is compared to titles[i], and only the first titles.length rows are checked.
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
    }

    /** Taps a row and waits until its song plays. */
    static void play(ActivityRingtone a, int row) throws Exception {
        ListView list = a.findViewById(R.id.listview);
        assertTrue(list.getChildAt(row).performClick());
        // The progress overlay going GONE is taken as the sign that the song is prepared and
        // playing.
        waitFor(() -> a.findViewById(R.id.rl_progressbar_main).getVisibility() == View.GONE);
    }

    @Test
    public void ringtoneTileListsTonesAndARowPlaysWithPauseAndSeekBar() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        assertEquals("26 January Ringtone", text(a, R.id.TvTitle));
        assertRows(a, TONES);
        assertEquals(View.GONE, a.findViewById(R.id.player).getVisibility());
        // Row 1 is "Republic Day Bell", the middle tone.
        play(a, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.player).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlminiplayer).getVisibility());
        assertEquals("Republic Day Bell", text(a, R.id.txtsongname));
        assertEquals("Republic Day Bell", text(a, R.id.miniplayername));
        // The 60000 ms duration from the media info provider is shown as 1:00.
        assertEquals("1:00", text(a, R.id.totaltime));
        assertEquals(R.mipmap.l_pause, icon(a, R.id.imgplay));
        assertEquals(R.mipmap.l_pause, icon(a, R.id.miniplayerplay));
        SeekBar seek = a.findViewById(R.id.materialSeekBar);
        // The bar's range is the duration in milliseconds.
        assertEquals(60000, seek.getMax());
        // After 2100 ms of looper time the clock reads 0:02 and the bar stands at 2000 or more.
        idle(2100);
        assertEquals("0:02", text(a, R.id.currenttime));
        assertTrue(seek.getProgress() >= 2000);

        // Pausing from the big player switches the mini player's icon as well, so the two controls
        // show one shared state.
        click(a, R.id.imgplay);
        assertEquals(R.mipmap.playvideo, icon(a, R.id.imgplay));
        assertEquals(R.mipmap.playvideo, icon(a, R.id.miniplayerplay));
        idle(600); // one more bar update
        // A paused player must not move the bar: 2000 ms more of looper time leaves this value
        // unchanged.
        int paused = seek.getProgress();
        idle(2000);
        assertEquals(paused, seek.getProgress());

        // Resuming from the mini player restores both pause icons.
        click(a, R.id.miniplayerplay);
        assertEquals(R.mipmap.l_pause, icon(a, R.id.imgplay));
        assertEquals(R.mipmap.l_pause, icon(a, R.id.miniplayerplay));
        idle(1000);
        // After 1000 ms the bar must have moved at least 500. The margin covers the interval
        // between bar updates.
        assertTrue(seek.getProgress() >= paused + 500);
    }

    @Test
    public void nextAndPreviousMoveAndStopAtTheEnds() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        // Start on row 0, so that previous is at the start of the list.
        play(a, 0);
        click(a, R.id.imgplay); // paused: the next song shows the pause icon again once it plays
        click(a, R.id.imgpre);
        // Previous on the first row only toasts; the song stays.
        assertEquals("This is First song", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i < 3; i++) {
            // For i = 1 and 2, each next moves to TONES[i] and both name labels follow.
            click(a, R.id.imgnext);
            // The next button is enabled again once the switch is done, so waiting for it marks
            // the new song as loaded.
            waitFor(() -> a.findViewById(R.id.imgnext).isEnabled());
            assertEquals(TONES[i], text(a, R.id.txtsongname));
            assertEquals(TONES[i], text(a, R.id.miniplayername));
            assertEquals(R.mipmap.l_pause, icon(a, R.id.imgplay));
        }
        // On row 2, the last one, next only toasts.
        click(a, R.id.imgnext);
        assertEquals("This is Last song", ShadowToast.getTextOfLatestToast());
        // Previous from the last row goes back to row 1.
        click(a, R.id.imgpre);
        waitFor(() -> a.findViewById(R.id.imgpre).isEnabled());
        assertEquals(TONES[1], text(a, R.id.txtsongname));
    }

    /** Next and previous release the player they replace. */
    @Test
    public void nextAndPreviousReleaseTheReplacedPlayer() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        play(a, 0);
        // The private field mp is read by reflection to keep a handle on the player before next
        // replaces it.
        MediaPlayer first = ReflectionHelpers.getField(a, "mp");
        click(a, R.id.imgnext);
        waitFor(() -> a.findViewById(R.id.imgnext).isEnabled());
        MediaPlayer second = ReflectionHelpers.getField(a, "mp");
        click(a, R.id.imgpre);
        waitFor(() -> a.findViewById(R.id.imgpre).isEnabled());
        // In Robolectric's shadow, release() moves a MediaPlayer to END, so both replaced players
        // must have been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    /** A song the player cannot open is reported, and next and previous stay usable. */
    @Test
    public void aSongThatCannotBeOpenedIsReported() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        // The shadow throws this IOException when row 1's URL is set as the data source, as it
        // would for a format the player cannot read.
        ShadowMediaPlayer.addException(DataSource.toDataSource(a.List.get(1).getUrl()), new IOException("unsupported format"));
        play(a, 1);
        assertEquals("Could not play this song", ShadowToast.getTextOfLatestToast());
        // After the failure, both navigation buttons must still be enabled.
        assertTrue(a.findViewById(R.id.imgnext).isEnabled());
        assertTrue(a.findViewById(R.id.imgpre).isEnabled());
    }

    @Test
    public void aFailedListShowsTheConnectionPopup() throws Exception {
        // The server is stopped before the screen is built, so its list request fails.
        TestSupport.stopServer();
        ActivityRingtone a = Robolectric.buildActivity(ActivityRingtone.class).setup().get();
        // The popup appears asynchronously, after the failed request returns.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Could not load the list. Please check your internet connection and try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A failed load adds no rows.
        assertEquals(0, ((ListView) a.findViewById(R.id.listview)).getChildCount());
    }

    @Test
    public void downloadShowsTheArcWritesTheMp3AndSaysAlreadyDownloaded() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        // Row 2 is "Tiranga Tone", whose served file is the .wav read below.
        play(a, 2);
        // Read before the looper runs: a fast download may already be done after one idle.
        assertTrue(a.findViewById(R.id.Sldownload).performClick());
        // The sharing popup holding the arc is visible while the download runs.
        assertEquals(View.VISIBLE, a.findViewById(R.id.sharingpopup).getVisibility());
        waitDownloaded(a);
        assertEquals(100, ((ArcProgress) a.findViewById(R.id.arc_progress)).getProgress());
        // The saved file is byte-for-byte the served .wav, stored under the name "26 January " +
        // title + ".mp3".
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/ringtone/Tiranga_Tone.wav")),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "26 January Tiranga Tone.mp3").toPath()));
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        // A second click finds the saved file and only toasts, without downloading again.
        click(a, R.id.Sldownload);
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    /** A download that breaks off says so, shares nothing and does not count as saved. */
    @Test
    public void aBrokenDownloadIsReportedAndLeavesNoFile() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        play(a, 0);
        // Changing the URL after playback has started sends the share's download to brokenUrl,
        // which cuts off mid-body.
        a.List.get(0).setUrl(VideoStatusTest.brokenUrl()); // the tone's file breaks off on the way
        click(a, R.id.Slshare);
        waitDownloaded(a);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // No chooser was started for the failed download.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The partly written file must not be left under the tone's name.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "26 January Parade Drum Tone.mp3").exists());
    }

    @Test
    public void shareSendsTheChooserAndAppButtonsTheirIntentsOrToasts() throws Exception {
        ActivityRingtone a = open(R.id.imgRingtone, ActivityRingtone.class);
        play(a, 0);
        // The name the screen saves row 0 under, which both share routes must send.
        File file = new File(Environment.getExternalStorageDirectory(), "26 January Parade Drum Tone.mp3");
        // The playing row's share downloads first, then the player's share sends the saved copy.
        View rowShare = ((ListView) a.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.share);
        // The first pass, the row's share button, downloads the file. The second pass, the
        // player's share, finds the saved copy. Both must send the same chooser.
        for (View share : new View[] {rowShare, a.findViewById(R.id.Slshare)}) {
            assertTrue(share.performClick());
            waitDownloaded(a);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // A null package means the chooser lets any app take the send.
            assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, "audio/*", file);
        }
        // checkAppButtons deletes the file at the start of each round, so every app button is
        // checked from an empty state.
        checkAppButtons(a, file, "audio/*");
    }

    /** The song screen: its own list and title, and its binding's handlers that take the view. */
    @Test
    public void songTileListsSongsAndItsButtonsWork() throws Exception {
        // ActivitySong is opened through the same helper, since it is an ActivityRingtone.
        ActivitySong a = open(R.id.imgSong, ActivitySong.class);
        assertEquals("26 January Song", text(a, R.id.TvTitle));
        assertRows(a, "Jana Gana Mana", "Saare Jahan Se Achha", "Vande Mataram");
        play(a, 2);
        assertEquals("Vande Mataram", text(a, R.id.txtsongname));
        File file = new File(Environment.getExternalStorageDirectory(), "26 January Vande Mataram.mp3");
        // Download saves the song under "26 January Vande Mataram.mp3".
        click(a, R.id.Sldownload);
        waitDownloaded(a);
        assertTrue(file.exists());
        // With the file already saved, the chooser is started on the click, with no wait.
        click(a, R.id.Slshare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // Robolectric does not check by default whether an intent resolves, so each app counts as
        // installed and receives its targeted intent.
        click(a, R.id.Slwhtsup);
        assertEquals("com.whatsapp", shadowOf(a).getNextStartedActivity().getPackage());
        click(a, R.id.Slfb);
        assertEquals("com.facebook.katana", shadowOf(a).getNextStartedActivity().getPackage());
        click(a, R.id.Slinsta);
        assertEquals("com.instagram.android", shadowOf(a).getNextStartedActivity().getPackage());
    }
}
