/*
 * Robolectric tests drive the GIF pager and the quote-image pager, each reached from its
 * home-screen tile, and the output screen that a tap on either opens. They cover page loading,
 * animation, fading, language switching, saving, sharing and the offline and refused-permission
 * paths. Every activity is built through start, which records its controller so tearDown can
 * destroy it. setUp starts the test server first; one test stops it to reach the offline popup.
 * Helpers find pager pages by their "position" argument, read their URLs, and build the output
 * screen from name, URL and "from" extras. Saved files are read back from external storage and
 * decoded for pixel checks.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.Activity.AugustGif.ActivityGif;
import valbevio.com.myapplication.Activity.AugustGif.ActivityQuotesimage;
import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Fragment.FragmentViewImage;

/** The GIF pager, the quote-image pager and the output screen they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifQuotesOutputTest {
    /**
     * The storage permission that the save and share tests grant on the application shadow, or
     * expect the screen to request.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() throws Exception {
        // The pagers fetch their lists and images from this server; the offline test stops it
        // again before building its activity.
        TestSupport.startServer();
    }

    /** Destroyed after each test, so no late Glide answer lays out a pager over lists the next test empties. */
    final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // A controller that a test recreated stays in the list once, because recreate swaps the
        // activity inside the same controller.
        for (ActivityController<?> controller : started) {
            // Pause, stop and destroy run in lifecycle order, so each activity a test opened,
            // including the home screen fromHome builds, is fully torn down.
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so the returned
        // activity is laid out and its views can be clicked and measured.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * The looper runs before the click so pending layout and posted work are done, and after it so
     * whatever the click posted (started intents, toasts, dialogs) exists when the test looks;
     * performClick must report that a listener took the click.
     */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's page at position, once its view exists. */
    static FragmentViewImage page(FragmentActivity activity, int position) {
        // All fragments are scanned because the pager keeps neighbouring pages alive at once; a
        // page counts only once its view exists, so null means "not built yet" to the polling
        // lambdas.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The "position" argument is the adapter index the page was created for, compared
            // against the requested one.
            if (f instanceof FragmentViewImage && f.getArguments().getInt("position") == position && f.getView() != null) {
                return (FragmentViewImage) f;
            }
        }
        return null;
    }

    static ImageView image(FragmentActivity activity, int position) {
        FragmentViewImage page = page(activity, position);
        // A missing page yields null rather than throwing, so until-conditions can test for it
        // repeatedly.
        return page == null ? null : (ImageView) page.getView().findViewById(R.id.Imgpage);
    }

    /** The URLs of the pages the pager has built. */
    static List<String> urls(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        // Four positions are probed, the page count the tests assert; index i of the result is
        // page i's URL, or null where that page has no view yet.
        for (int p = 0; p < 4; p++) {
            out.add(page(activity, p) == null ? null : page(activity, p).getArguments().getString("url"));
        }
        return out;
    }

    static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    static String base() {
        // Expected URLs are this property with a relative path such as gif/gif1.gif appended
        // directly.
        return System.getProperty("api.base.url");
    }

    /** Home screen, then the tile with the given id: the activity it starts, built from that intent. */
    <T extends FragmentActivity> T fromHome(int tile, Class<T> expected) throws Exception {
        // A null intent builds the home screen as a launcher start would.
        HomeActivity home = start(HomeActivity.class, null).get();
        click(home.findViewById(tile));
        // The click only records the intent on the home shadow; the target is then built from that
        // same intent so it receives exactly the extras home sent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = start(expected, intent).get();
        // The first page counts as loaded once its ImageView holds a drawable, not merely once the
        // view exists.
        assertTrue("first page never loaded", TestSupport.until(() -> image(activity, 0) != null
                && image(activity, 0).getDrawable() != null, 15000));
        return activity;
    }

    ActivityOutput output(String name, String url, String from) {
        // Mirrors the intent the pagers send, so the output screen can be tested without going
        // through a pager.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityOutput.class);
        i.putExtra("name", name);
        // A null URL leaves the extra absent, as in the captured-bitmap test, where the screen
        // shows the loadpopup bitmap instead.
        if (url != null) {
            i.putExtra("url", url);
        }
        i.putExtra("from", from);
        return start(ActivityOutput.class, i).get();
    }

    static File[] saved(String name) {
        // Saves land in a subfolder named after the screen inside one fixed top folder on external
        // storage; listFiles returns null when the folder was never made, mapped to an empty array
        // so a test can assert zero files.
        File[] files = new File(Environment.getExternalStorageDirectory(), "26 January/" + name).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void gifTileShowsTheServersGifsAnimatedAndATapOpensTheOutputScreen() throws Exception {
        ActivityGif gif = fromHome(R.id.imgGif, ActivityGif.class);
        CustomViewPager pager = gif.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("26 January Gif", ((TextView) gif.findViewById(R.id.TvTitle)).getText().toString());
        // The GIF screen hides the language menu icon that the quote-image screen shows.
        assertEquals(View.GONE, gif.findViewById(R.id.Imgmenu).getVisibility());
        assertEquals(base() + "gif/gif1.gif", urls(gif).get(0));
        // The cast fails unless Glide delivered an animated GifDrawable rather than a still
        // bitmap.
        GifDrawable drawable = (GifDrawable) image(gif, 0).getDrawable();
        assertTrue(drawable.isRunning());
        // Up to 20 rounds each advance the main looper by 100 ms of fake time and sleep 50 ms of
        // real time, giving both the frame scheduling and background decoding a chance; the loop
        // stops as soon as the index changes, so at most 2 s of looper time pass.
        int frame = drawable.getDecoder().getCurrentFrameIndex();
        for (int i = 0; i < 20 && drawable.getDecoder().getCurrentFrameIndex() == frame; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotEquals("the GIF never moved on a frame", frame, drawable.getDecoder().getCurrentFrameIndex());
        // Every page carries its own banner, whose first child must be the ad view.
        LinearLayout banner = page(gif, 0).getView().findViewById(R.id.LlBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        TestSupport.screenshot(gif, new File("target/gif.png"));

        // Page 1 must be built and drawn before it is tapped; its tap must report the second GIF's
        // URL.
        pager.setCurrentItem(1);
        assertTrue(TestSupport.until(() -> image(gif, 1) != null && image(gif, 1).getDrawable() != null, 15000));
        click(image(gif, 1));
        Intent out = shadowOf(gif).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), out.getComponent().getClassName());
        assertEquals(base() + "gif/gif2.gif", out.getStringExtra("url"));
        assertEquals("26 January Gif", out.getStringExtra("name"));
        // "from" is a string extra: "4" from this screen, "6" in the captured-bitmap test.
        assertEquals("4", out.getStringExtra("from"));
    }

    @Test
    public void gifListUnreachableShowsTheConnectionPopupAndNoPages() throws Exception {
        // With the server stopped before the activity starts, the list request fails.
        TestSupport.stopServer();
        ActivityGif gif = start(ActivityGif.class, null).get();
        // The popup follows the failed request's answer, so the test waits for it instead of
        // checking at once.
        assertTrue(TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals("Could not load the list. Please check your internet connection and try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no list the pager never receives an adapter, rather than an empty one.
        assertNull(((CustomViewPager) gif.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void recreatedGifScreenBuildsFromTheCachedListAndItsPagesStillOpenTheOutput() throws Exception {
        ActivityController<ActivityGif> controller = start(ActivityGif.class, null);
        // Waiting only for page 0's view (not its drawable) ensures the list arrived before the
        // activity is recreated.
        assertTrue(TestSupport.until(() -> image(controller.get(), 0) != null, 15000));
        // recreate destroys and rebuilds the activity in the same controller; the new instance
        // must show page 0 within the shorter 5000 ms limit.
        controller.recreate();
        ActivityGif gif = controller.get();
        assertTrue(TestSupport.until(() -> image(gif, 0) != null, 5000));
        // A restored page must still have its tap listener wired; without it no intent is started
        // and the assertion below fails.
        click(image(gif, 0));
        Intent out = shadowOf(gif).getNextStartedActivity();
        assertNotNull("a restored page's tap did nothing", out);
        assertEquals(base() + "gif/gif1.gif", out.getStringExtra("url"));
    }

    @Test
    public void pagerFadesPagesOffCentreByTheFadeFactor() throws Exception {
        ActivityGif gif = fromHome(R.id.imgGif, ActivityGif.class);
        CustomViewPager pager = gif.findViewById(R.id.pager);
        // Page 1 is the offscreen neighbour; its view must exist before its alpha can be read.
        assertTrue(TestSupport.until(() -> page(gif, 1) != null, 5000));
        View first = page(gif, 0).getView();
        View second = page(gif, 1).getView();
        // At rest the centred page is fully opaque and its neighbour fully faded.
        assertEquals(1f, first.getAlpha(), 0.01f);
        assertEquals(0f, second.getAlpha(), 0.01f);
        pager.beginFakeDrag();
        // The assertions fit alpha = 1 − factor × distance from centre in page widths: a
        // quarter-width drag left puts page 0 at 0.25 (alpha 0.75) and page 1 at 0.75 (alpha 0.25)
        // with factor 1.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(0.75f, first.getAlpha(), 0.02f);
        assertEquals(0.25f, second.getAlpha(), 0.02f);
        // After a second quarter drag both pages sit 0.5 from centre; with factor 0.5 each gets 1
        // − 0.5 × 0.5 = 0.75.
        pager.setFadeFactor(0.5f);
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(0.75f, first.getAlpha(), 0.02f);
        assertEquals(0.75f, second.getAlpha(), 0.02f);
        // Ends the fake drag so the pager settles instead of staying mid-drag.
        pager.endFakeDrag();
    }

    @Test
    public void quoteImagesShowEnglishSwitchToHindiAndBackAndATapOpensTheOutputScreen() throws Exception {
        ActivityQuotesimage quotes = fromHome(R.id.imgGreeting, ActivityQuotesimage.class);
        CustomViewPager pager = quotes.findViewById(R.id.pager);
        // All texts in the window, including the language control's label, must be exactly these
        // three.
        assertEquals(Arrays.asList("Back", "Language", "26 January Quotes Images"), TestSupport.texts(quotes.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.Imgmenu).getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(base() + "quotes/english/quote1.png", urls(quotes).get(0));

        // Hindi runs first and English last, so the screen ends on English and the final tap
        // expects the English first image.
        for (String language : new String[] {"hindi", "english"}) {
            click(quotes.findViewById(R.id.Imgmenu));
            // Each click opens a fresh popup; the latest one is the menu this iteration works on.
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            assertEquals("English", menu.getMenu().getItem(0).getTitle().toString());
            assertEquals("Hindi", menu.getMenu().getItem(1).getTitle().toString());
            // performIdentifierAction runs the item's handler as a selection would, without the
            // popup being shown.
            menu.getMenu().performIdentifierAction(language.equals("hindi") ? R.id.hindi : R.id.english, 0);
            // The wait passes only when page 0 was rebuilt with a URL in the chosen language's
            // folder and its image drew; page 1's URL is then checked directly.
            assertTrue(language, TestSupport.until(() -> urls(quotes).get(0) != null
                    && urls(quotes).get(0).contains("/" + language + "/") && image(quotes, 0).getDrawable() != null, 15000));
            assertEquals(base() + "quotes/" + language + "/quote2.png", urls(quotes).get(1));
            TestSupport.screenshot(quotes, new File("target/quotes-" + language + ".png"));
        }
        click(image(quotes, 0));
        Intent out = shadowOf(quotes).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), out.getComponent().getClassName());
        assertEquals(base() + "quotes/english/quote1.png", out.getStringExtra("url"));
        assertEquals("26 January Quotes Image", out.getStringExtra("name"));
    }

    @Test
    public void outputSaveWritesTheShownImageUnderTheNamedFolder() throws Exception {
        ActivityOutput out = output("26 January Quotes Image", base() + "quotes/english/quote1.png", "4");
        ImageView shown = out.findViewById(R.id.Imgoutput);
        // The image must be drawn first, since the save writes what the view shows.
        assertTrue(TestSupport.until(() -> shown.getDrawable() != null, 15000));
        // The window's full text list, from the title bar through every action label, must match
        // exactly.
        assertEquals(Arrays.asList("Back", "26 January Quotes Image", "Home", "WhatsApp", "Facebook", "Instagram", "Share", "Save"),
                TestSupport.texts(out.getWindow().getDecorView()));
        TestSupport.screenshot(out, new File("target/output.png"));
        // Granting before the click lets the save go ahead without any permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);

        click(out.findViewById(R.id.Sldownload));
        // Renders the ImageView at its laid-out size; the saved file must be pixel-identical, so
        // the save writes the view's rendering and not the downloaded original.
        Bitmap view = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(view));
        File folder = new File(Environment.getExternalStorageDirectory(), "26 January/26 January Quotes Image");
        assertEquals("Download Completed at " + folder, ShadowToast.getTextOfLatestToast());
        File[] files = saved("26 January Quotes Image");
        assertEquals(1, files.length);
        // The name is the folder's fixed prefix, eight digits, an underscore, six digits and .png.
        assertTrue(files[0].getName(), files[0].getName().matches("26 January\\d{8}_\\d{6}\\.png"));
        Bitmap file = decode(files[0]);
        assertTrue("the saved file is not the shown image", file.sameAs(view));
        // A corner pixel differing from the centre one shows the file is not a single flat colour.
        assertNotEquals(file.getPixel(2, 2), file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
    }

    @Test
    public void outputSaveRefusedShowsThePermissionAlertAndWritesNothing() throws Exception {
        ActivityOutput out = output("26 January Gif", base() + "gif/gif1.gif", "4");
        click(out.findViewById(R.id.Sldownload));
        // Without a grant the click requests the write permission and nothing else.
        assertArrayEquals(new String[] {WRITE}, shadowOf(out).getLastRequestedPermission().requestedPermissions);
        // The denial is delivered by hand with request code 1, since Robolectric does not answer
        // permission requests itself.
        out.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Permission alert", shadowOf(alert).getTitle().toString());
        assertEquals("If you don't give permission you can't save or share it.", shadowOf(alert).getMessage().toString());
        assertEquals(0, saved("26 January Gif").length);
    }

    @Test
    public void outputSharesAFileProviderUriToTheChooserAndTheThreeApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, so share proceeds without a request.
        shadowOf(app).grantPermissions(WRITE);
        ActivityOutput out = output("26 January Gif", base() + "gif/gif1.gif", "4");
        ImageView shown = out.findViewById(R.id.Imgoutput);
        assertTrue(TestSupport.until(() -> shown.getDrawable() != null, 15000));

        // Share writes a temporary PNG and hands a content URI for it to a chooser.
        click(out.findViewById(R.id.Slshare));
        Intent chooser = shadowOf(out).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("valbevio.com.myapplication.provider", uri.getAuthority());
        // Paths under the provider's external_files root map onto the Share Images/sent folder;
        // the file name carries the same digit stamp as saved files.
        assertTrue(uri.getPath(), uri.getPath().matches("/external_files/Share Images/sent/tempImg\\d{8}_\\d{6}\\.png"));
        // Stripping the root prefix and resolving the rest against external storage finds the
        // written file; a non-zero length shows it was written before the chooser started.
        assertTrue(new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external_files/".length())).length() > 0);

        // The three arrays run in parallel: index i gives the button, its target package and the
        // app name in its missing-app toast.
        int[] buttons = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] missing = {"Whatsapp", "Facebook", "Instagram"};
        for (int i = 0; i < 3; i++) {
            click(out.findViewById(buttons[i]));
            Intent target = shadowOf(out).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, target.getAction());
            assertEquals(packages[i], target.getPackage());
            assertEquals("valbevio.com.myapplication.provider", ((Uri) target.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        }
        // As on a phone without these apps: the send finds no activity and a toast says so.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, a start whose intent matches no registered activity is not
        // recorded; nothing here registers those packages.
        for (int i = 0; i < 3; i++) {
            click(out.findViewById(buttons[i]));
            assertNull(shadowOf(out).getNextStartedActivity());
            // The toast text is compared verbatim, spelling and spacing included.
            assertEquals(missing[i] + " App not found.Please intsall it", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void outputShowsTheCapturedBitmapSavesItAsPngAndHomeReturnsToHome() throws Exception {
        Bitmap captured = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // One flat colour, so any pixel of the saved file can be checked against it.
        captured.eraseColor(Color.rgb(19, 136, 8));
        // With no URL extra, the output screen shows the bitmap held by this shared instance.
        loadpopup.getInstance().bitmap = captured;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        ActivityOutput out = output("26 January Frame", null, "6");
        ImageView shown = out.findViewById(R.id.Imgoutput);
        // assertSame requires the very same bitmap object, not a copy.
        assertSame(captured, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        click(out.findViewById(R.id.Sldownload));
        File[] files = saved("26 January Frame");
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().endsWith(".png"));
        Bitmap file = decode(files[0]);
        // PNG is lossless and the colour opaque, so the centre pixel must come back unchanged.
        assertEquals(Color.rgb(19, 136, 8), file.getPixel(file.getWidth() / 2, file.getHeight() / 2));

        click(out.findViewById(R.id.home));
        Intent home = shadowOf(out).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Compared with equality, so the home intent carries exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(home.hasExtra("noads"));
        // Home starts the home screen without finishing the output screen.
        assertFalse(out.isFinishing());
    }
}
