/*
 * Runs the whole app under Robolectric on a fixed 360x640dp xhdpi screen with native graphics. It
 * starts the test server, grants location, storage and phone-state permissions up front, resolves
 * the launcher activity declared in the manifest, builds it, and moves the main looper's clock so
 * that screen can start its successor. The activity that was started is then built and shown.
 * Every shown non-empty text in its window is printed depth first, and the window is drawn into a
 * bitmap and written out as a PNG.
 */
package com.prirovio.driver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the stand-in server, then the app from its manifest's launcher
 * intent, through the splash's countdown to the home screen, whose texts are printed and whose
 * picture is saved to target/home.png. Its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void startTheApp() throws Exception {
        TestSupport.startServer();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granting these before any activity exists means permission checks made while the screens
        // start already see them as granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The package manager answers from the manifest; get(0) takes the first launcher match,
        // and with no match it throws IndexOutOfBoundsException.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Naming the class on the intent makes the intent handed to the activity point at the same
        // class it is built from.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + "; waiting out its countdown");
        // idleFor moves the looper's clock forward five seconds and runs every task posted for
        // that span, which is how the splash's delayed start of the next screen happens; a longer
        // countdown leaves no started intent, and the next build throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window so the decor view is laid out with a real size, which the
        // bitmap below needs because Bitmap.createBitmap rejects a zero width or height.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        // Runs what the home screen posted while starting, so texts set from posted tasks are
        // included in the printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(home.getClass().getSimpleName() + " shows:");
        printTexts(home.getWindow().getDecorView());

        View screen = home.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so the 360dp-wide screen gives a bitmap 720 pixels wide.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory and needs an existing target folder there;
        // otherwise FileOutputStream throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }

    /**
     * Walks the tree depth first in child order; a view that is not shown, because it or an
     * ancestor is not VISIBLE or it is detached, ends that branch, so texts inside hidden
     * containers are skipped and empty TextViews print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
