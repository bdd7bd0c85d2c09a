/*
 * Robolectric tests, rendering real pixels in native graphics mode, for the frame feature: the
 * grid of server frames, the interstitial gate between the grid and the editor, the editor
 * (gallery photo, frame pager, stickers, own text with font and colour), and the filter screen.
 * Screens pass data through singletons (Constants.framelist, loadpopup's bitmap and asset tables,
 * loadintertialads), so tests seed or read them directly. editor() fills the frame list before it
 * starts the editor on position 1. Results are checked by drawing drawables and views into ARGB
 * bitmaps and comparing single pixels.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.Activity.AugustFilter.FilterMainActivity;
import valbevio.com.myapplication.Activity.AugustFrame.ActivityCreateFrame;
import valbevio.com.myapplication.Activity.AugustFrame.ActivitySelectframe;
import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Rest.Constants;

/** The frame grid, the frame editor and its filters, the banners and the interstitial gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {
    /**
     * A solid colour for the gallery photo. Finding it at the centre of the photo view and of the
     * capture proves the photo went in.
     */
    static final int PHOTO = Color.rgb(30, 60, 200);

    static void click(View v) throws Exception {
        // A click on a control that is not shown fails here rather than passing silently.
        // performClick's return value is not checked.
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        TestSupport.settle(100);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void assertBanner(Activity a) {
        ViewGroup banner = a.findViewById(R.id.LlBanner);
        // The banner is the AdView placed as the first child of LlBanner.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    static int pixel(Drawable d, int x, int y) {
        // The drawable is drawn at its intrinsic size into a fresh bitmap. A width or height of 0
        // makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    static int centre(View v) {
        // Reads the view's centre pixel as drawn. It is 0, fully transparent, where the view draws
        // nothing there.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = dialog == null ? null : shadowOf(dialog).getMessage().toString();
        // The dialog is dismissed and the shadow reset so the next call sees only a newer dialog.
        // With no dialog, the result is null.
        if (dialog != null) dialog.dismiss();
        ShadowAlertDialog.reset();
        return text;
    }

    /** The editor as the grid opens it, on the frame at grid position 1. */
    static ActivityCreateFrame editor() throws Exception {
        TestSupport.startServer();
        // The callback is ignored. Success is read from framelist reaching the server's 4 frames.
        Constants.getframelist(isfail -> { });
        assertTrue(TestSupport.until(() -> Constants.framelist.size() == 4, 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateFrame.class);
        // The editor is opened the way the grid opens it, on position 1 with an empty name.
        ActivityCreateFrame ed = start(ActivityCreateFrame.class, intent.putExtra("position", 1).putExtra("name", ""));
        ImageView frame = ed.findViewById(R.id.Imgcreate);
        // The frame image loads asynchronously after start.
        assertTrue(TestSupport.until(() -> frame.getDrawable() != null, 8000));
        return ed;
    }

    /** Answers the system gallery that the picker opened: with a PNG of PHOTO, or cancelled. */
    static void answerGallery(Activity ed, boolean pick) throws Exception {
        click(ed.findViewById(R.id.Imggallery));
        // The gallery button starts an intermediate activity, and that activity starts the
        // ACTION_PICK. Both intents are recorded, not run.
        Intent toHidden = shadowOf(ed).getNextStartedActivity();
        Activity hidden = start(Class.forName(toHidden.getComponent().getClassName()).asSubclass(Activity.class), toHidden);
        Intent gallery = shadowOf(hidden).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A 300×300 PNG filled with PHOTO serves as the picked image.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The app reads the picked URI through the content resolver, which is served these PNG
        // bytes. The URI only has to be the same one registered here and returned below.
        shadowOf(ed.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // A cancelled result carries the same data, which must be ignored.
        shadowOf(hidden).receiveResult(gallery, pick ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(uri));
        TestSupport.settle(100);
        // The intermediate activity finishes whether the pick succeeded or was cancelled.
        assertTrue(hidden.isFinishing());
    }

    @Test
    public void frameTileShowsTheServersFramesAndATapOpensTheEditorThroughTheGate() throws Exception {
        TestSupport.startServer();
        Activity home = start(HomeActivity.class, null);
        click(home.findViewById(R.id.imgPhoto));
        ActivitySelectframe grid = start(ActivitySelectframe.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = grid.findViewById(R.id.Rvframelist);
        // The grid must show the server's 4 frames.
        assertTrue(TestSupport.until(() -> rows.getChildCount() == 4, 8000));
        // Two columns: cells 0 and 1 share a top with 1 to the right, and cell 2 starts the next
        // row.
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertEquals(rows.getChildAt(0).getTop(), rows.getChildAt(1).getTop());
        assertTrue(rows.getChildAt(1).getLeft() > rows.getChildAt(0).getLeft());
        assertTrue(rows.getChildAt(2).getTop() > rows.getChildAt(0).getTop());
        // third is the cell at position 2.
        ImageView third = rows.getChildAt(2).findViewById(R.id.Imgcake);
        assertTrue(TestSupport.until(() -> third.getDrawable() != null, 8000));
        assertEquals("Select 26 January Frame", ((TextView) grid.findViewById(R.id.TvTitle)).getText().toString());
        assertBanner(grid);

        // No interstitial is loaded: the gate goes on at once, exactly once.
        click(third);
        Intent toEditor = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActivityCreateFrame.class.getName(), toEditor.getComponent().getClassName());
        // The position extra is the tapped cell's index.
        assertEquals(2, toEditor.getIntExtra("position", -1));
        // The interstitial the gate asked for fails (no ad server); that brings no second start.
        Field ad = loadintertialads.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        assertTrue(TestSupport.until(() -> {
            try {
                return ad.get(loadintertialads.getInstance()) == null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 20000));
        // A short settle after the failure, which must bring no second editor start.
        TestSupport.settle(200);
        assertNull(shadowOf(grid).getNextStartedActivity());

        // Back on the screen with the list held: the grid is built at once, and a tap goes on again.
        ActivitySelectframe again = start(ActivitySelectframe.class, new Intent(grid, ActivitySelectframe.class));
        RecyclerView rows2 = again.findViewById(R.id.Rvframelist);
        assertTrue(TestSupport.until(() -> rows2.getChildCount() == 4, 2000));
        click(rows2.getChildAt(0).findViewById(R.id.Imgcake));
        // Tapping cell 0 starts exactly one editor, on position 0.
        assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("position", -1));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void gridWithoutServerShowsTheConnectionPopup() throws Exception {
        // The server is stopped first, so the grid's list request fails.
        TestSupport.stopServer();
        ActivitySelectframe grid = start(ActivitySelectframe.class, null);
        assertTrue(TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        // dialogText also dismisses the popup.
        assertTrue(dialogText().startsWith("Could not load the list"));
        // A failed load adds no cells.
        assertEquals(0, ((RecyclerView) grid.findViewById(R.id.Rvframelist)).getChildCount());
    }

    @Test
    public void galleryPhotoGoesInAndDoneCapturesTheFrameForTheFilters() throws Exception {
        ActivityCreateFrame ed = editor();
        assertEquals("Create 26 January Frame", ((TextView) ed.findViewById(R.id.TvTitle)).getText().toString());
        assertBanner(ed);
        // A cancelled pick puts no photo in: done is refused.
        answerGallery(ed, false);
        // With no photo in, done shows the alert and starts nothing.
        click(ed.findViewById(R.id.Imgdone));
        assertEquals("Please add image first.", dialogText());
        assertNull(shadowOf(ed).getNextStartedActivity());

        answerGallery(ed, true);
        ImageView photo = ed.findViewById(R.id.Imgpick);
        assertTrue(TestSupport.until(() -> photo.getDrawable() != null, 8000));
        // (150, 150) is the centre of the 300×300 PNG, which must arrive unchanged.
        assertEquals(PHOTO, pixel(photo.getDrawable(), 150, 150));

        click(ed.findViewById(R.id.Imgdone));
        // Done hands over to the filter screen.
        Intent toFilters = shadowOf(ed).getNextStartedActivity();
        assertEquals(FilterMainActivity.class.getName(), toFilters.getComponent().getClassName());
        assertEquals("26 January Frame", toFilters.getStringExtra("name"));
        assertEquals("6", toFilters.getStringExtra("from"));
        // The capture reaches the filter screen through the loadpopup singleton, not an intent
        // extra.
        Bitmap capture = loadpopup.getInstance().bitmap;
        View card = ed.findViewById(R.id.Cvscreenshot);
        // The capture is the size of the Cvscreenshot card.
        assertEquals(card.getWidth(), capture.getWidth());
        assertEquals(card.getHeight(), capture.getHeight());
        // The photo shows through the frame's open middle; the frame is at the edge.
        assertEquals(PHOTO, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        ImageView frame = ed.findViewById(R.id.Imgcreate);
        // At corner (3, 3) the capture shows the frame's own pixel, as the frame drawable draws it
        // at its intrinsic size.
        assertEquals(pixel(frame.getDrawable(), 3, 3), capture.getPixel(3, 3));
    }

    @Test
    public void framePagerPageChangesTheFrame() throws Exception {
        ActivityCreateFrame ed = editor();
        ImageView frame = ed.findViewById(R.id.Imgcreate);
        // The current frame's corner pixel, to compare against the page the swipe picks.
        int before = pixel(frame.getDrawable(), 3, 3);
        click(ed.findViewById(R.id.Imgframe));
        ViewGroup pager = ed.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The pager must hold three pages with the third laid out before a swipe can move it.
        assertTrue(TestSupport.until(() -> pager.getChildCount() == 3 && pager.getChildAt(2).getWidth() > 0, 4000));
        // A swipe to the left, to the next frame.
        long t = SystemClock.uptimeMillis();
        // A left drag of 240 px: down at x = 280, ten moves of 24 px each 10 ms apart, and up at x
        // = 40 at t + 110.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 150, 0));
        for (int k = 1; k <= 10; k++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, 280 - 24 * k, 150, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 40, 150, 0));
        // The pager settles on the page in its draw passes, which Robolectric does not run itself.
        View decor = ed.getWindow().getDecorView();
        // A reusable off-screen canvas for the repeated draw passes.
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        View page = null;
        // Up to 100 rounds of 20 ms looper time, each followed by a draw pass that lets the
        // pager's scroll advance.
        for (int k = 0; k < 100 && page == null; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(screen);
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The settled page is the child whose left edge equals a non-zero scroll offset. A
                // scroll of 0 would mean the first page. If no page is found, page stays null and
                // the next line throws.
                if (pager.getScrollX() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
            }
        }
        ImageView pageImage = page.findViewById(R.id.Imgpage);
        assertTrue(TestSupport.until(() -> pageImage.getDrawable() != null, 8000));
        // The new page's corner pixel must differ from the frame shown before.
        int chosen = pixel(pageImage.getDrawable(), 3, 3);
        assertNotEquals(before, chosen);

        click(pageImage);
        // Tapping a page hides the pager.
        assertEquals(View.GONE, pager.getVisibility());
        // The editor's frame switches to the chosen page's image.
        assertTrue(TestSupport.until(() -> frame.getDrawable() != null && pixel(frame.getDrawable(), 3, 3) == chosen, 8000));
    }

    @Test
    public void stickerTapAddsItToTheStickerView() throws Exception {
        ActivityCreateFrame ed = editor();
        View stickers = ed.findViewById(R.id.sticker_view);
        // 0 here means no sticker is drawn yet.
        assertEquals(0, centre(stickers));
        click(ed.findViewById(R.id.Imgsticker));
        RecyclerView list = ed.findViewById(R.id.sticker_list);
        // At least three sticker cells must exist so cell 2 can be tapped.
        assertTrue(TestSupport.until(() -> list.getChildCount() > 2, 2000));
        click(list.getChildAt(2).findViewById(R.id.app_name));
        // Picking a sticker hides the list.
        assertEquals(View.GONE, list.getVisibility());
        Drawable third = ed.getResources().getDrawable(loadpopup.getInstance().emoji[2]);
        // The sticker view's centre must show the centre pixel of emoji[2], the third sticker,
        // which proves it was added.
        assertEquals(pixel(third, third.getIntrinsicWidth() / 2, third.getIntrinsicHeight() / 2), centre(stickers));
    }

    @Test
    public void ownTextNeedsANameThenTakesFontAndColour() throws Exception {
        ActivityCreateFrame ed = editor();
        TextView overlay = ed.findViewById(R.id.Tvcustomtext);
        // Colour before any text is refused.
        click(ed.findViewById(R.id.ImgColor));
        // With no text yet, colour only toasts and its panel stays hidden.
        assertEquals("Please add text first", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ed.findViewById(R.id.Rlcolor).getVisibility());

        click(ed.findViewById(R.id.ImgText));
        // The panel is drawn over the frame card, not hidden behind it.
        View panel = ed.findViewById(R.id.Scrollview);
        View decor = ed.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The whole window is drawn so the test sees what lies on top at the panel's position.
        decor.draw(new Canvas(screen));
        int[] at = new int[2];
        // Window coordinates, matching the decor bitmap's pixels.
        panel.getLocationInWindow(at);
        // The pixel 2 px below the panel's top edge, at its horizontal middle, must show the
        // panel's colour, which would differ if the frame card were drawn over it.
        assertEquals(0xFFFFF3E0, screen.getPixel(at[0] + panel.getWidth() / 2, at[1] + 2));
        EditText name = ed.findViewById(R.id.edtname);
        name.setText("");
        click(ed.findViewById(R.id.ImgDone));
        // An empty name is refused with an alert, and the overlay stays hidden.
        assertEquals("Please Enter Name", dialogText());
        assertEquals(View.GONE, overlay.getVisibility());
        name.setText("Jai Hind");
        // A valid name closes the panel and shows the text on the frame.
        click(ed.findViewById(R.id.ImgDone));
        assertEquals(View.GONE, ed.findViewById(R.id.Scrollview).getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Jai Hind", overlay.getText().toString());

        click(ed.findViewById(R.id.Imgfont));
        RecyclerView fonts = ed.findViewById(R.id.RvFontlist);
        assertTrue(TestSupport.until(() -> fonts.getChildCount() > 1, 2000));
        // The text width under the starting typeface, for comparison after the font change.
        float before = overlay.getPaint().measureText("Jai Hind");
        click(fonts.getChildAt(1).findViewById(R.id.app_name));
        // A copy of the overlay's paint with only the typeface changed to fontpath[1] gives the
        // width the chosen font must produce, within 0.01.
        Paint expected = new Paint(overlay.getPaint());
        expected.setTypeface(Typeface.createFromAsset(ed.getAssets(), loadpopup.getInstance().fontpath[1]));
        assertEquals(expected.measureText("Jai Hind"), overlay.getPaint().measureText("Jai Hind"), 0.01f);
        assertNotEquals(before, overlay.getPaint().measureText("Jai Hind"), 0.01f);

        // With text present, the colour panel now opens.
        click(ed.findViewById(R.id.ImgColor));
        RecyclerView colours = ed.findViewById(R.id.Rvcolorlist);
        assertTrue(TestSupport.until(() -> colours.getChildCount() > 4, 2000));
        click(colours.getChildAt(4).findViewById(R.id.colorview));
        // Colour cell 4 sets the text to COLORS[4].
        assertEquals(loadpopup.COLORS[4], overlay.getCurrentTextColor());
    }

    @Test
    public void filterThumbnailChangesThePixelsAndDoneOpensTheOutput() throws Exception {
        Bitmap frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A 200×100 frame in one solid colour, so any changed pixel shows a filter at work.
        frame.eraseColor(Color.rgb(200, 40, 40));
        // The filter screen reads its input from this singleton field.
        loadpopup.getInstance().bitmap = frame;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterMainActivity.class);
        FilterMainActivity filters = start(FilterMainActivity.class, intent.putExtra("name", "26 January Frame").putExtra("from", "6"));
        assertEquals("26 January Frame", ((TextView) filters.findViewById(R.id.TvTitle)).getText().toString());
        assertBanner(filters);
        ImageView image = filters.findViewById(R.id.Imgfilter);
        // The screen shows the very bitmap instance it was given.
        assertSame(frame, ((BitmapDrawable) image.getDrawable()).getBitmap());
        RecyclerView thumbs = filters.findViewById(R.id.Rvthumbnails);
        TestSupport.settle(200);
        // Five thumbnails: the plain image plus four filters.
        assertEquals(5, thumbs.getAdapter().getItemCount());
        // The first thumbnail is the unfiltered image, the others differ from it.
        int plain = pixel(((ImageView) thumbs.getChildAt(0).findViewById(R.id.Imgthumb)).getDrawable(), 10, 10);
        assertEquals(frame.getPixel(10, 10), plain);
        assertNotEquals(plain, pixel(((ImageView) thumbs.getChildAt(1).findViewById(R.id.Imgthumb)).getDrawable(), 10, 10));

        // Applying thumbnail 3 replaces the displayed image.
        click(thumbs.getChildAt(3));
        Bitmap filtered = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The filtered pixel differs, while the source bitmap keeps its colour, so the filter
        // writes to a new bitmap.
        assertNotEquals(frame.getPixel(100, 50), filtered.getPixel(100, 50));
        assertEquals(Color.rgb(200, 40, 40), frame.getPixel(100, 50));

        click(filters.findViewById(R.id.Imgdone));
        Intent toOutput = shadowOf(filters).getNextStartedActivity();
        // Done opens the output screen and passes on the name and from extras.
        assertEquals(ActivityOutput.class.getName(), toOutput.getComponent().getClassName());
        assertEquals("26 January Frame", toOutput.getStringExtra("name"));
        assertEquals("6", toOutput.getStringExtra("from"));
        // The filtered bitmap replaces the singleton's bitmap for the output screen.
        assertSame(filtered, loadpopup.getInstance().bitmap);
    }
}
