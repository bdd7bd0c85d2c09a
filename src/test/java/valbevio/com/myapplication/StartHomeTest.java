/*
 * Drives the launch screen, the house ad, the home screen with its popup menu and the privacy page
 * under Robolectric, with TestSupport's local server feeding the loaders. start launches
 * MainActivity and waits until three promoted apps are bound. Later checks can therefore compare
 * the screens against the Constants lists the loaders filled. A click is followed by a short idle
 * of the main looper. The intent an activity would start is taken from its shadow and checked as
 * either an ACTION_VIEW link or a target class. A started intent is never run on its own, so a
 * test that follows it builds the next activity from that intent.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import valbevio.com.myapplication.Activity.AugustFrame.ActivitySelectframe;
import valbevio.com.myapplication.Activity.AugustGif.ActivityGif;
import valbevio.com.myapplication.Activity.AugustGif.ActivityQuotesimage;
import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotesList;
import valbevio.com.myapplication.Activity.AugustSong.ActivityRingtone;
import valbevio.com.myapplication.Activity.AugustSong.ActivitySong;
import valbevio.com.myapplication.Activity.AugustVideoStatus.ActivityListVideo;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Rest.Model;

/** Start screen (MainActivity), house ad (AdActivity), home screen and its menu, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    /** Starts the launcher activity as Android does and waits until the app list is shown. */
    static MainActivity start() throws Exception {
        // Taking the launch intent from the package manager, and then casting the result, checks
        // that the manifest makes MainActivity the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs the activity through create, start and resume, so its load begins here.
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The server's app list has three entries, so three bound rows means the load finished and
        // the adapter was filled.
        assertTrue(TestSupport.until(() -> main.Rvapplist.getChildCount() == 3, 10000));
        return main;
    }

    /** Clicks a view and lets ButterKnife's click debouncing reset. */
    static void click(View view) throws Exception {
        assertTrue(view.performClick());
        // The 50 ms idle lets queued main-thread work run after the click.
        TestSupport.settle(50);
    }

    static Intent next(Activity activity) {
        // Robolectric hands back and removes the oldest recorded intent, so each call sees the
        // next one, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // The component is set only for explicit intents, so passing a link intent here would
        // throw.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startScreenShowsPromotedAppsAndTapOpensTheirLinks() throws Exception {
        TestSupport.startServer();
        MainActivity main = start();
        assertEquals(3, main.slider.getAdapter().getCount());
        // texts keeps only visible, non-empty TextViews in layout order, so this string fixes both
        // the labels and their order.
        assertEquals("[More apps, Parade Stickers, Anthem Ringtones, Festival Greetings Maker, Home, Ad]",
                TestSupport.texts(main.getWindow().getDecorView()).toString());
        // The loading dialog must be dismissed once the list has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Row 1 opens applist entry 1, so rows are expected to follow the list's order.
        click(main.Rvapplist.getChildAt(1));
        assertView(Constants.applist.get(1).getImgurl(), next(main));
        click(main.slider.getChildAt(0));
        assertView(Constants.sliderlist.get(0).getImgurl(), next(main));
    }

    @Test
    public void homeCardOpensHomeAndHomeBackReturns() throws Exception {
        TestSupport.startServer();
        MainActivity main = start();
        click(main.btnhome);
        Intent intent = next(main);
        assertOpens(HomeActivity.class, intent);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        click(home.findViewById(R.id.Imgback));
        // Back finishes only HomeActivity, and MainActivity stays underneath.
        assertTrue(home.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backShowsExitListNoClosesItYesLeaves() throws Exception {
        TestSupport.startServer();
        MainActivity main = start();
        main.onBackPressed();
        // The idle lets the exit popup finish showing before its visibility is read.
        TestSupport.settle(100);
        assertEquals(View.VISIBLE, main.exitpopup.getVisibility());
        assertEquals("[Do you want to exit?, Freedom Status Videos, Saffron Green Frames, Patriotic Songs Player, Yes, No]",
                TestSupport.texts(main.exitpopup).toString());
        // Exit row 2 must link to exitlist entry 2.
        click(main.Rvexitlist.getChildAt(2));
        assertView(Constants.exitlist.get(2).getImgurl(), next(main));
        click(main.no);
        assertEquals(View.GONE, main.exitpopup.getVisibility());
        assertFalse(main.isFinishing());
        // A second back press reopens the popup, and Yes then finishes the activity.
        main.onBackPressed();
        click(main.yes);
        assertTrue(main.isFinishing());
    }

    @Test
    public void serverDownShowsConnectionPopup() throws Exception {
        // Nothing listens on the new port, and the lists are empty, so the load has to go to the
        // network and fail.
        TestSupport.stopServer();
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertTrue(shadowOf(popup).getMessage().toString().contains("internet connection"));
        // Only the connection popup may still show, which means the loading dialog was dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(dialog == popup, dialog.isShowing());
        }
        assertEquals(0, main.Rvapplist.getChildCount());
    }

    /** getapplist does not call back for a filled list: a second start must show it by itself. */
    @Test
    public void secondStartShowsCachedListWithoutLoading() throws Exception {
        TestSupport.startServer();
        // startServer is not called again, so the lists filled by the first start remain for the
        // second.
        start().finish();
        MainActivity again = start();
        // Shown dialogs add up over the whole test, so a count of one means the second start
        // showed no loading popup.
        assertEquals("only the first start's loading popup", 1, ShadowDialog.getShownDialogs().size());
        assertEquals(3, again.slider.getAdapter().getCount());
    }

    @Test
    public void nativeAdImageOpensHouseAdWhoseButtonsWork() throws Exception {
        TestSupport.startServer();
        MainActivity main = start();
        click(main.findViewById(R.id.imgnative));
        Intent intent = next(main);
        assertOpens(AdActivity.class, intent);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        // Entry 2 of the ad view's texts is the app name; the ad can show any promoted app, so the
        // test looks the app up by that name.
        String name = TestSupport.texts(ad.Rladview).get(2);
        Model shown = null;
        for (Model app : Constants.applist) {
            if (app.getImgname().equals(name)) {
                shown = app;
            }
        }
        // The name has to match an entry in applist, and the ad's button must then link to that
        // entry.
        assertNotNull(name + " is not a promoted app", shown);
        click(ad.findViewById(R.id.Imgads));
        assertView(shown.getImgurl(), next(ad));
        assertFalse(ad.isFinishing());
        // Cancel finishes the ad, while the ad button above left it open.
        click(ad.findViewById(R.id.Imgcancelads));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirSections() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tiles and sections are paired by index, so both arrays must keep the same length and
        // order.
        int[] tiles = {R.id.imgGreeting, R.id.imgGif, R.id.imgPhoto, R.id.videostatus, R.id.imgquotes,
                R.id.imgSong, R.id.imgRingtone};
        Class<?>[] sections = {ActivityQuotesimage.class, ActivityGif.class, ActivitySelectframe.class,
                ActivityListVideo.class, ActivityQuotesList.class, ActivitySong.class, ActivityRingtone.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertOpens(sections[i], next(home));
        }
    }

    @Test
    public void homeMenuSendsStoreAndShareIntentsAndOpensPrivacyPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.Imgmenu));
        // Clicking the menu icon must have shown a popup menu, which Robolectric records as the
        // latest one.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // The item listener is called directly with each item instead of tapping rows in the
        // popup.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();
        String store = "https://play.google.com/store/apps/details?id=valbevio.com.myapplication";

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.moreapps));
        assertView("https://play.google.com/store/apps/developer?id=Example+Studio", next(home));
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.rate));
        assertView(store, next(home));
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.tellurfrnd));
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must end with the app's own store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.privacypolicy));
        Intent intent = next(home);
        assertOpens(Activityweb.class, intent);

        Activityweb web = Robolectric.buildActivity(Activityweb.class, intent).setup().get();
        String page = TestSupport.texts(web.getWindow().getDecorView()).toString();
        // The page must open with the Back and Privacy Policy labels, followed by the policy text.
        assertTrue(page, page.startsWith("[Back, Privacy Policy, "));
        assertTrue(page, page.contains("image, audio or video file to your device's storage"));
        assertTrue(page, page.contains("the app shows ads"));
        click(web.findViewById(R.id.Imgback));
        assertTrue(web.isFinishing());
    }
}
