package org.kp.tpmg.preventivecare.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): launches the app as Android would, the Application class that the
 * manifest names, then the manifest's launcher activity, follows the activities it starts until
 * one stays, and saves a picture of that screen to target/start.png. It is how a person starts the
 * app here, not a test: surefire leaves it out unless named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreProvider.install(); // the device key store, as a device has it from boot
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        for (int hops = 0; hops < 10; hops++) {
            showFor(activity, 10);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        Bitmap bitmap = showFor(activity, 1);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen that shows: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
    }

    /**
     * Lets the clock run for the given seconds while the screen is drawn every frame, as a display
     * would draw it, so that view animations run and end; returns the last frame.
     */
    private static Bitmap showFor(Activity activity, int seconds) {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < seconds * 20; frame++) {
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        endAnimations(root);
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A view animation advances with the window's drawing time, which a draw outside the window
     * never sets; the fade-ins and slide-ins are therefore ended here, leaving each view as it
     * stands when its animation has run.
     */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                endAnimations(group.getChildAt(i));
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
