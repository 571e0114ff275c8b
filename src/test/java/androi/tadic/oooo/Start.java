/*
 * Runs a chosen activity under Robolectric against a local channel server and reports what it
 * shows. start() launches the activity and lets the main looper and other threads run for the
 * whole wait. It then prints the visible texts, any open dialog and the last toast, and draws the
 * window to a PNG. The other tests use runLooper to drain the looper and shown to walk the visible
 * view tree.
 */
package androi.tadic.oooo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mctv.ChannelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric, the Android host here. It starts the API server's
 * stand-in on 127.0.0.1 with -Dapi.data (default stubs/channels.json), points -Dmctv.url at it
 * and -Dfirebase.database at stubs/firebase.json unless they are given, launches -Dactivity
 * (default: the manifest's launcher) with the extra -DcatTitle, prints what the screen shows and
 * writes it to target/ACTIVITY.png. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = ChannelServer.start(0, System.getProperty("api.data", "stubs/channels.json"));
        if (System.getProperty("mctv.url") == null) {
            System.setProperty("mctv.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/mctv/");
        }
        if (System.getProperty("firebase.database") == null) {
            System.setProperty("firebase.database", "stubs/firebase.json");
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("androi.tadic.oooo");
        if (System.getProperty("activity") != null) {
            intent.setClassName("androi.tadic.oooo", System.getProperty("activity"));
        }
        // When -DcatTitle is not given, this puts a null extra.
        intent.putExtra("catTitle", System.getProperty("catTitle"));
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The condition never holds, so this always waits the full time, 3000 ms by default, for
        // answers from the server and other threads.
        runLooper(Long.getLong("wait", 3000), () -> false);

        System.out.println("== " + type.getSimpleName());
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Real pixels come from the native graphics mode set on the class; the bitmap takes the
        // decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }

    /** Runs the main looper, letting other threads answer, until done holds or millis have passed. */
    public static void runLooper(long millis, BooleanSupplier done) throws InterruptedException {
        // Idles before checking, so the looper runs at least once even with millis 0, and exactly
        // once when done is already true. The 20 ms sleep between rounds lets other threads post
        // their results.
        for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
        }
    }

    /** The views under root that are shown, in order. */
    public static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        // isShown is false for a hidden view and for a view under a hidden ancestor, so a hidden
        // group's whole subtree is skipped. Parents come before their children.
        if (root.isShown()) {
            views.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    private static void print(View root) {
        for (View view : shown(root)) {
            // Buttons are TextViews too, so their labels print here. Other views print their
            // content description in brackets, and a view with neither prints nothing.
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            } else if (view.getContentDescription() != null) {
                System.out.println("[" + view.getContentDescription() + "]");
            }
        }
    }
}
