/*
 * Finds the launcher activity through the package manager instead of naming a class, so the test
 * follows whatever the manifest declares. It then starts that activity to the visible state and
 * walks its view tree recursively to print texts. The screenshot needs an explicit measure and
 * layout first, because the window has no real size under Robolectric, and NATIVE graphics mode
 * makes the canvas paint real pixels.
 */
package com.mellevia.study;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the backend stand-in is up, the manifest's launcher activity opens,
 * the texts it shows are printed and a screenshot is saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void launcherShowsFirstScreen() throws Exception {
        // The package name differs from the test's Java package. getLaunchIntentForPackage returns
        // null when no launcher activity matches, and the next line would then throw a
        // NullPointerException instead of failing an assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pingshifen.teacher");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle up to resumed. visible() attaches the window so views report
        // isShown(), which printTexts depends on.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        System.out.println("First screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 720x1280 size whatever the window reports. layout() must use the
        // same bounds, or draw() paints views of zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // The path is relative to the working directory, and mkdirs lets it work when the target
        // folder does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        // No stored token: the start leads to the logged-out screen.
        assertEquals("NoLoginActivity", activity.getClass().getSimpleName());
    }

    private static void printTexts(View view) {
        // Hidden and empty views are skipped. Buttons and edit fields are TextView subclasses, so
        // their labels print too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
