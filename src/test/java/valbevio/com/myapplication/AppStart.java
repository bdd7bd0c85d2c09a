/*
 * Launches the app's launcher activity under Robolectric with native graphics, as a run rather
 * than a behaviour check. It waits for the screen to settle, prints each text TestSupport finds in
 * the view tree, and writes a screenshot to target/start.png. The manifest's MAIN/LAUNCHER entry
 * decides which activity starts, so nothing here names a screen.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, with the stand-in server
 * running. Prints the texts the screen shows and writes target/start.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        android.app.Application context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's MAIN/LAUNCHER entry and returns null when
        // there is none.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // The class is loaded by name from the resolved component. asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Gives server-fed content time to arrive before the texts are read and the screen is
        // drawn.
        TestSupport.settle(4000);
        System.out.println("Started " + launcher.getName() + "; the screen shows:");
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        TestSupport.screenshot(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
