/*
 * Opens one screen against BackendServer. It resolves the screen's class from its simple name and
 * copies every extra.* property into the intent. An activity is started directly, while a fragment
 * is hosted in a bare FragmentActivity. The main looper then runs until server replies settle,
 * after which the visible texts are printed depth-first and the window is drawn into a PNG.
 */
package com.lanvalor.qingDaoXiaolv_shipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the server stand-in, then one screen under Robolectric (the host), its texts printed
 * and its window saved as target/screen.png. Run it with
 * mvn -q test -Dtest=Launch -Dscreen=UnloadingConfirmActivity -Dextra.code=W001
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        BackendServer.start();
        Class<?> screen = Class.forName(className(System.getProperty("screen")));
        Intent intent = new Intent();
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (key.startsWith("extra.")) {
                // The prefix is dropped and every value becomes a String extra, so a screen that
                // reads an int extra gets its default value instead.
                intent.putExtra(key.substring("extra.".length()), property.getValue().toString());
            }
        }

        Activity activity;
        if (Fragment.class.isAssignableFrom(screen)) {
            // The fragment receives no arguments; the extras sit on the host's intent, reachable
            // through getActivity().getIntent().
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) screen.newInstance()).commitNow();
            activity = host;
        } else {
            activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        }

        // Until the replies stop coming: at least one, then half a second without another.
        int served = -1;
        // Each pass runs queued main-thread work and then sleeps 50 ms. quiet counts consecutive
        // passes where at least one reply has been served and the count did not move; ten such
        // passes end the wait. The 200-pass cap limits the sleep to about ten seconds. served
        // starts at -1, so the first pass never counts as quiet.
        for (int quiet = 0, i = 0; quiet < 10 && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = BackendServer.served() > 0 && BackendServer.served() == served ? quiet + 1 : 0;
            served = BackendServer.served();
        }

        View window = activity.getWindow().getDecorView();
        print(window);
        // The window must already have a size, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[saved target/screen.png]");
    }

    /**
     * A screen's full class name from its simple name, found among the compiled classes.
     */
    private static String className(String name) throws Exception {
        Path classes = Paths.get("target/classes");
        try (java.util.stream.Stream<Path> files = Files.walk(classes)) {
            // The first file named exactly name plus .class wins. A nested class file carries its
            // outer name before a $, so it never matches, and an unknown name makes get() throw.
            // For example, a/b/Foo.class becomes a.b.Foo.
            Path file = files.filter(f -> f.getFileName().toString().equals(name + ".class")).findFirst().get();
            String path = classes.relativize(file).toString();
            return path.substring(0, path.length() - ".class".length()).replace('/', '.');
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone keeps its whole subtree out of the print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
