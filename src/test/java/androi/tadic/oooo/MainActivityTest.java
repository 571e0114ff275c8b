/*
 * Robolectric tests that drive MainActivity by clicks and check the intents it starts and the
 * toast it shows. Each test first launches against stubs/firebase.json and drains the main looper
 * once, so callbacks posted during setup have run before any click.
 */
package androi.tadic.oooo;

import androi.tadic.oooo.oldVersionFiles.DActivity;
import androi.tadic.oooo.oldVersionFiles.SearchActivity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() throws InterruptedException {
        // The database reader reads the file named here when its posted read runs, so the property
        // must be set before that.
        System.setProperty("firebase.database", "stubs/firebase.json");
        activity = Robolectric.setupActivity(MainActivity.class);
        shadow = shadowOf(activity);
        Start.runLooper(0, () -> true);
    }

    @Test
    public void linksBellAndCategoriesOpenWhatTheyName() {
        activity.findViewById(R.id.telegram).performClick();
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The expected link is the telegram value held in stubs/firebase.json.
        assertEquals("https://example.org/telegram", link.getDataString());

        activity.findViewById(R.id.bel).performClick();
        assertEquals("New channels were added this week", ShadowToast.getTextOfLatestToast());

        ListView categories = activity.findViewById(R.id.categories);
        // Clicks position 1, the second row, whose label is expected to be "News".
        categories.performItemClick(null, 1, 1);
        Intent category = shadow.getNextStartedActivity();
        assertEquals(DActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("News", category.getStringExtra("catTitle"));
    }

    @Test
    public void searchOpensTheSearchScreen() {
        activity.findViewById(R.id.search).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        // Starts SearchActivity from the captured intent to check that its first content view
        // reads "Search".
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("Search", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
