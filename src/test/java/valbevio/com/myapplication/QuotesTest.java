/*
 * Robolectric tests walk the quotes list, the quote editor and the download screen the editor
 * opens. They cover list tabs, row share and edit, background colour, font, drag and typing modes,
 * stickers, the saved capture, refused and granted permission, and sharing. Each screen is built
 * from the very intent the previous one started, taken by next and checked by start to name the
 * expected class, so it sees the extras its caller sent. The editor's capture reaches the download
 * screen through the loadpopup shared bitmap. Pixels of known colours are counted in both that
 * bitmap and the saved PNG.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotes;
import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotesList;
import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotesdownload;
import valbevio.com.myapplication.Data.loadpopup;

/** The quotes list, the quote editor and the quote download screen, reached and used as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {
    /**
     * The storage permission the download tests deny, then grant, on the application shadow.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The background colour that the colour list's item at position 4 applies, per the editor
     * tests.
     */
    static final int NAVY = Color.parseColor("#000080");

    /** Runs what the last click posted: ButterKnife re-enables all its click listeners only then. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- list ----

    @Test
    public void homeTileListsEnglishQuotesAndHindiTabSwitchesListAndColours() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No looper idling is needed here; the started intent is recorded as soon as the click
        // runs.
        home.findViewById(R.id.imgquotes).performClick();
        ActivityQuotesList list = start(ActivityQuotesList.class, next(home));
        TestSupport.screenshot(list, new File("target/quotes/list.png"));
        assertTrue(TestSupport.texts(list.getWindow().getDecorView()).contains("Quote Status"));
        RecyclerView rv = list.findViewById(R.id.Rvquotes);
        // Each language's list holds thirty quotes.
        assertEquals(30, rv.getAdapter().getItemCount());
        // The row shows the quote wrapped in double quotes, with the quote's own trailing newline
        // inside them.
        assertEquals("\"We celebrate bravery of our ancestors and their gift of freedom. Long may our flag wave!"
                + " Happy Republic Day!\n\"", text(row(list, 0), R.id.quotes));
        // The selected tab has the accent text colour and a visible underline; the other is black
        // with its underline gone.
        assertTab(list, R.id.Tvenglish, R.id.Tvline1, R.id.Tvhindi, R.id.Tvline2);

        list.findViewById(R.id.Tvhindi).performClick();
        // settle lets the adapter swap lists and rebind rows before row 0 is read.
        TestSupport.settle(200);
        assertEquals(30, rv.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.quotes).startsWith("\" मैं भारत बरस का हरदम अमित सम्मान करता हूँ\n"));
        assertTab(list, R.id.Tvhindi, R.id.Tvline2, R.id.Tvenglish, R.id.Tvline1);
        TestSupport.screenshot(list, new File("target/quotes/list-hindi.png"));

        list.findViewById(R.id.Tvenglish).performClick();
        TestSupport.settle(200);
        assertEquals(30, rv.getAdapter().getItemCount());
        assertTab(list, R.id.Tvenglish, R.id.Tvline1, R.id.Tvhindi, R.id.Tvline2);
    }

    @Test
    public void rowSharesItsTextAfterTheGateEditOpensEditorWithItAndAddWithNothing() throws Exception {
        // Built straight from an explicit intent, skipping the home screen.
        ActivityQuotesList list = start(ActivityQuotesList.class, new Intent(app(), ActivityQuotesList.class));
        list.findViewById(R.id.Tvhindi).performClick();
        TestSupport.settle(200);
        View row = row(list, 1);
        String shown = text(row, R.id.quotes);
        // Drops the first and last characters, the quote marks the row adds; for a shown text of
        // length n this keeps indexes 1 to n−2, the text that share and edit carry.
        String quote = shown.substring(1, shown.length() - 1);
        assertTrue(quote.startsWith("Mera “Hindustan” mahan tha,\n"));

        row.findViewById(R.id.imgshare).performClick();
        Intent chooser = next(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's title is checked as well as its inner send intent.
        assertEquals("Share Quotes", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));

        // Edit starts the editor with the row's text in the "text" extra, which fills the
        // EditText.
        row.findViewById(R.id.imgedit).performClick();
        ActivityQuotes editor = start(ActivityQuotes.class, next(list));
        assertEquals(quote, ((EditText) editor.findViewById(R.id.Edtquotes)).getText().toString());

        // Add sends an empty "text" extra rather than none, and the editor opens with an empty
        // field.
        list.findViewById(R.id.Imgadd).performClick();
        Intent add = next(list);
        assertEquals("", add.getStringExtra("text"));
        editor = start(ActivityQuotes.class, add);
        assertEquals("", ((EditText) editor.findViewById(R.id.Edtquotes)).getText().toString());
    }

    // ---- editor ----

    @Test
    public void editorColourFontTypingAndStickerEndUpInTheSavedCapture() throws Exception {
        ActivityQuotes ed = start(ActivityQuotes.class, new Intent(app(), ActivityQuotes.class).putExtra("text", "Jai Hind"));
        EditText text = ed.findViewById(R.id.Edtquotes);
        View background = ed.findViewById(R.id.Rvbackground);

        ed.findViewById(R.id.ImgColor).performClick();
        TestSupport.settle(200);
        assertShown(ed, R.id.Rlcolor);
        // Item 4 of the colour list paints the quote background with NAVY.
        item(ed, R.id.Rvcolorlist, 4).findViewById(R.id.colorview).performClick();
        assertEquals(NAVY, ((ColorDrawable) background.getBackground()).getColor());

        // The typeface is compared by reference, so any new Typeface object passes.
        Typeface before = text.getTypeface();
        ed.findViewById(R.id.Imgfont).performClick();
        TestSupport.settle(200);
        assertShown(ed, R.id.Rlfont);
        item(ed, R.id.RvFontlist, 1).findViewById(R.id.app_name).performClick();
        assertNotSame(before, text.getTypeface());

        // drag mode: a drag moves the quote; typing mode: it does not, the cursor shows; then back
        float x = text.getTranslationX();
        // drag moves the finger 30 px; in drag mode the quote's translation follows by the same
        // amount, within half a pixel.
        drag(text, 30);
        assertEquals(x + 30, text.getTranslationX(), 0.5f);
        // ImgText toggles typing mode; there the same drag leaves the translation unchanged.
        ed.findViewById(R.id.ImgText).performClick();
        assertTrue(text.isCursorVisible());
        drag(text, 30);
        assertEquals(x + 30, text.getTranslationX(), 0.5f);
        ed.findViewById(R.id.ImgText).performClick();
        assertFalse(text.isCursorVisible());
        // Back in drag mode, a −30 px drag returns the quote to its starting x.
        drag(text, -30);
        assertEquals(x, text.getTranslationX(), 0.5f);

        ed.findViewById(R.id.imgsticker).performClick();
        assertShown(ed, R.id.Rlsticker);
        RecyclerView stickers = ed.findViewById(R.id.Rvsticker);
        // Child 1 is used, so the wait needs more than one thumbnail and that one's image loaded.
        assertTrue("sticker thumbnails load", TestSupport.until(() -> stickers.getChildCount() > 1
                && ((ImageView) stickers.getChildAt(1)).getDrawable() != null, 5000));
        TestSupport.screenshot(ed, new File("target/quotes/editor-stickers.png"));
        stickers.getChildAt(1).performClick();
        // picking a sticker closes the panel
        assertEquals(View.GONE, ed.findViewById(R.id.Rlsticker).getVisibility());
        // Done turns INVISIBLE rather than GONE, keeping its space in the layout.
        assertEquals(View.INVISIBLE, ed.findViewById(R.id.imgdone).getVisibility());
        TestSupport.settle(200);
        TestSupport.screenshot(ed, new File("target/quotes/editor.png"));
        // with every panel closed the quote area reaches down to the tool row
        assertEquals(((View) ed.findViewById(R.id.ImgText).getParent().getParent()).getTop(), background.getBottom());

        // Save captures the quote area into loadpopup's bitmap and then starts the download
        // screen.
        ed.findViewById(R.id.Imgsave).performClick();
        assertEquals(ActivityQuotesdownload.class.getName(), next(ed).getComponent().getClassName());
        Bitmap shot = loadpopup.getInstance().bitmap;
        // The capture has the exact size of the background view.
        assertEquals(background.getWidth(), shot.getWidth());
        assertEquals(background.getHeight(), shot.getHeight());
        // The corner pixel at (2, 2) must be the background colour, so neither text nor sticker
        // covers it.
        assertEquals(NAVY, shot.getPixel(2, 2));
        // The reference colour is the sticker resource's pixel at (48, 48); more than 1000
        // matching pixels show the sticker was drawn into the capture.
        int sticker = BitmapFactory.decodeResource(ed.getResources(), R.drawable.emoji2).getPixel(48, 48);
        assertTrue("sticker in the capture", count(shot, sticker) > 1000);
        // More than 50 pure black pixels stand for the quote text.
        assertTrue("text in the capture", count(shot, Color.BLACK) > 50);
        // Any pure white pixel fails this check, which is how the frame's absence is detected.
        assertEquals("no sticker frame in the capture", 0, count(shot, Color.WHITE));
    }

    @Test
    public void backClosesAnOpenPanelBeforeLeavingAndOtherKeysPassOn() throws Exception {
        ActivityQuotes ed = start(ActivityQuotes.class, new Intent(app(), ActivityQuotes.class).putExtra("text", "Jai Hind"));
        // false means the activity did not consume the volume key.
        assertFalse("volume is left to the system", ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        ed.findViewById(R.id.Imgfont).performClick();
        assertShown(ed, R.id.Rlfont);
        // The first back is consumed by closing the open panel; only the second one finishes the
        // activity.
        pressBack(ed);
        assertEquals(View.GONE, ed.findViewById(R.id.Rlfont).getVisibility());
        assertFalse(ed.isFinishing());
        pressBack(ed);
        assertTrue(ed.isFinishing());
    }

    // ---- download screen ----

    @Test
    public void downloadShowsCaptureRefusedPermissionAlertsAndSaveWritesUnderPictures() throws Exception {
        ActivityQuotesdownload dl = downloadScreen();
        ImageView output = dl.findViewById(R.id.imgsave);
        // The screen shows the editor's capture object itself.
        assertSame(loadpopup.getInstance().bitmap, ((BitmapDrawable) output.getDrawable()).getBitmap());
        TestSupport.screenshot(dl, new File("target/quotes/download.png"));
        // These saves go under the public Pictures directory, unlike the output screen's
        // external-storage root.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "26 January/Quotes");

        dl.findViewById(R.id.imgdownload).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(dl).getLastRequestedPermission();
        // Request code 1 is the code the results below are delivered with.
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {WRITE}, asked.requestedPermissions);
        dl.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission alert", shadowOf(alert).getTitle().toString());
        assertEquals("If you don't give permission you can't save or share it.", shadowOf(alert).getMessage().toString());
        // A denial writes nothing; the folder is not even created.
        assertFalse(dir.exists());
        // The alert's positive button asks again, so a new request object replaces the recorded
        // one.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        assertNotSame(asked, shadowOf(dl).getLastRequestedPermission());

        shadowOf(app()).grantPermissions(WRITE);
        // Clears recorded dialogs so the null check below proves the grant shows no alert.
        ShadowAlertDialog.reset();
        dl.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TestSupport.settle(100);
        // The settle above lets the posted re-enable run, so this second click on the download
        // button is not ignored.
        dl.findViewById(R.id.imgdownload).performClick();
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("26 January Quotes\\d{8}_\\d{6}\\.png"));
        // Exactly the saved file, and nothing else, is handed to the media scanner.
        assertEquals(Collections.singleton(saved[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The file width equals the ImageView's width, so the file is the view's rendering.
        assertEquals(output.getWidth(), image.getWidth());
        // More than a quarter of the pixels must be NAVY; for a 400×300 file that is over 30000.
        assertTrue("the quote is in the file", count(image, NAVY) > image.getWidth() * image.getHeight() / 4);
    }

    @Test
    public void downloadSharesThroughChooserAndAppsOrSaysAppMissingAndHomeGoesHome() throws Exception {
        ActivityQuotesdownload dl = downloadScreen();
        shadowOf(app()).grantPermissions(WRITE);
        dl.findViewById(R.id.imgshare).performClick();
        Intent chooser = next(dl);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The send carries the app's store page address as text alongside the image.
        assertEquals("https://play.google.com/store/apps/details?id=valbevio.com.myapplication", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("valbevio.com.myapplication.provider", image.getAuthority());
        // Opening the URI through the content resolver and decoding it shows the provider serves a
        // real image.
        assertNotNull(BitmapFactory.decodeStream(app().getContentResolver().openInputStream(image)));

        // Only two sharers are registered; with checkActivities on, the third button's send
        // matches nothing and falls to the missing-app toast.
        installSharer("com.whatsapp");
        installSharer("com.instagram.android");
        shadowOf(app()).checkActivities(true);
        assertSentTo(dl, R.id.imgwhtsapp, "com.whatsapp");
        assertSentTo(dl, R.id.imginsta, "com.instagram.android");
        // Settling before each click lets the posted re-enable run so the button responds.
        TestSupport.settle(100);
        dl.findViewById(R.id.imgfb).performClick();
        assertNull(next(dl));
        assertEquals("Facebook App not found.Please intsall it", ShadowToast.getTextOfLatestToast());

        TestSupport.settle(100);
        dl.findViewById(R.id.Imghome).performClick();
        Intent home = next(dl);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking checks both flags are set while allowing others, unlike the output screen's
        // exact comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- helpers ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // The intent must name the expected class, so a wrong navigation fails here instead of
        // building another screen; all callers pass intents with a component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // settle(300) lets posted loading and layout finish before the test reads views.
        TestSupport.settle(300);
        return activity;
    }

    static Intent next(Activity activity) {
        // Takes and removes the oldest unread started intent; null when there is none, which the
        // missing-app checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The editor with a quote, saved: the download screen as the editor opens it. */
    static ActivityQuotesdownload downloadScreen() throws Exception {
        // Uses the same steps as the colour test: item 4 sets NAVY, then the panel is closed so no
        // panel is open during capture.
        ActivityQuotes ed = start(ActivityQuotes.class, new Intent(app(), ActivityQuotes.class).putExtra("text", "Jai Hind"));
        ed.findViewById(R.id.ImgColor).performClick();
        TestSupport.settle(200);
        item(ed, R.id.Rvcolorlist, 4).findViewById(R.id.colorview).performClick();
        ed.findViewById(R.id.imgcolorclose).performClick();
        TestSupport.settle(200);
        ed.findViewById(R.id.Imgsave).performClick();
        return start(ActivityQuotesdownload.class, next(ed));
    }

    static View item(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so callers
        // pick early rows and items.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(ActivityQuotesList list, int position) {
        return item(list, R.id.Rvquotes, position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void assertTab(Activity list, int selected, int selectedLine, int other, int otherLine) {
        // The selected tab's colour is compared as a packed int against the parsed accent value.
        assertEquals(Color.parseColor("#c13e06"), ((TextView) list.findViewById(selected)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) list.findViewById(other)).getCurrentTextColor());
        assertEquals(View.VISIBLE, list.findViewById(selectedLine).getVisibility());
        assertEquals(View.GONE, list.findViewById(otherLine).getVisibility());
    }

    /** Only the given panel is open, with its Done button. */
    static void assertShown(Activity ed, int panel) {
        // Exactly one of the three panels is VISIBLE and the other two are GONE.
        for (int id : new int[] {R.id.Rlcolor, R.id.Rlfont, R.id.Rlsticker}) {
            assertEquals(id == panel ? View.VISIBLE : View.GONE, ed.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, ed.findViewById(R.id.imgdone).getVisibility());
    }

    static void drag(View view, float dx) {
        // One down, move and up sequence sharing a down time, 10 ms apart, moving x from 20 to 20
        // + dx at a fixed y of 20 in view coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20 + dx, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20 + dx, 20, 0));
    }

    static void pressBack(Activity activity) {
        // An Activity handles back on the up that follows a tracked down, so both events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Counts exact ARGB matches, so anti-aliased edge pixels are not included; it makes width ×
     * height getPixel calls.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    /** An app that takes shared PNGs. */
    static void installSharer(String pkg) throws Exception {
        // Registers an activity named pkg.Share whose filter takes ACTION_SEND of image/png;
        // CATEGORY_DEFAULT is needed because implicit starts resolve only activities in that
        // category.
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName share = new ComponentName(pkg, pkg + ".Share");
        pm.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/png");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(share, filter);
    }

    /**
     * Settles first so the button listener is enabled, then expects a PNG send aimed at that
     * package with a stream attached.
     */
    static void assertSentTo(Activity dl, int button, String pkg) throws Exception {
        TestSupport.settle(100);
        dl.findViewById(button).performClick();
        Intent sent = next(dl);
        assertEquals(pkg, sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
