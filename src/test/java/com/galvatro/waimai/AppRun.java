/*
 * Walks through the app the way it starts, without asserting anything. It starts the server and
 * builds the activity that the manifest's launcher entry resolves to, which is expected to be
 * ProtocolActivity. It prints that screen and saves it, then taps confirm and builds MainActivity
 * from the intent the tap recorded. Once the bottom bar has tabs, it dumps the main screen too.
 * NATIVE graphics mode is what lets draw() put real pixels into the saved PNGs.
 */
package com.galvatro.waimai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app as it is run here (README): the backend stand-in, the manifest's launcher, confirm,
 * then the tab host; prints each screen's visible texts and writes target/screen-*.png.
 * Not part of the test suite: `mvn -B test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        TestSupport.startServer();
        // The launcher is found through the package manager rather than named. The first activity
        // matching MAIN and LAUNCHER for this package is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent launch = new Intent().setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.getComponentName());
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, launch).setup().get();
        // The WebView has loaded a URL only after the server's protocol reply arrives, so the
        // screen is captured after that.
        TestSupport.waitFor(() -> shadowOf((android.webkit.WebView) protocol.findViewById(R.id.p_content)).getLastLoadedUrl() != null);
        show(protocol, "protocol");

        TestSupport.click(protocol.findViewById(R.id.b_confirm));
        // Robolectric does not start the next activity itself. The intent that the confirm tap
        // recorded is used to build MainActivity by hand.
        Intent next = shadowOf(protocol).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup bar = home.findViewById(R.id.appbar_bottom);
        TestSupport.waitFor(() -> bar.getChildCount() > 0);
        TestSupport.settle();
        show(home, "main");
        TestSupport.stopServer();
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void print(View view) {
        // isShown() is false if this view or any ancestor is hidden. Returning here skips the
        // whole subtree, so only visible, non-empty texts are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
