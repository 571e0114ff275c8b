/*
 * Tests DActivity, which fetches a category's channels from the URL in mctv.url. launch opens it
 * for "Sports", runs the looper until the progress bar is gone or 5 seconds pass, then idles once
 * more. One test serves stubs/channels.json locally and checks the list and the back arrow. The
 * other test points at a port with no listener and expects Volley's error in a toast.
 */
package androi.tadic.oooo.oldVersionFiles;

import androi.tadic.oooo.R;
import androi.tadic.oooo.Start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import mctv.ChannelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DActivityTest {

    private DActivity launch(String url) throws InterruptedException {
        System.setProperty("mctv.url", url);
        Intent intent = new Intent().putExtra("catTitle", "Sports");
        DActivity activity = Robolectric.buildActivity(DActivity.class, intent).setup().get();
        Start.runLooper(5000, () -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The extra idle runs anything posted after the progress bar was hidden, before the checks
        // read the list.
        Start.runLooper(0, () -> true);
        return activity;
    }

    @Test
    public void showsTheCategorysChannelsFromTheServerAndGoesBack() throws Exception {
        HttpServer server = ChannelServer.start(0, "stubs/channels.json");
        try {
            DActivity activity = launch("http://127.0.0.1:" + server.getAddress().getPort() + "/mctv/");

            assertEquals("Sports", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
            RecyclerView grid = activity.findViewById(R.id.recDetails);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < grid.getChildCount(); i++) {
                names.add(((TextView) grid.getChildAt(i)).getText().toString());
            }
            assertEquals(List.of("Sport One", "Sport Two"), names);
            // Equal tops mean the first two channels sit side by side in one row.
            assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());

            activity.findViewById(R.id.arrowBack).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Stops the server even when an assertion fails, freeing its port.
            server.stop(0);
        }
    }

    @Test
    public void showsVolleysErrorWhenNothingAnswers() throws Exception {
        // Port 1 on loopback is expected to have no listener, so the request gets no answer.
        DActivity activity = launch("http://127.0.0.1:1/mctv/");

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"));
    }
}
