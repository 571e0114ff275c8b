/*
 * Tests how MainActivity reacts to database contents by writing a JSON file, pointing
 * firebase.database at it and launching. The keys map to DataHolder as follows: facebook, twitter,
 * share and whatsapp by name, tele to getTelegram and Text to getNotif. An empty Text hides the
 * bell. update_1 "update" shows a dialog, while "1.0" shows none.
 */
package androi.tadic.oooo.models;

import androi.tadic.oooo.MainActivity;
import androi.tadic.oooo.R;
import androi.tadic.oooo.Start;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity launch(String database) throws Exception {
        // TemporaryFolder gives each test a fresh folder, so this fixed name never meets an older
        // file.
        File file = new File(folder.getRoot(), "database.json");
        Files.writeString(file.toPath(), database);
        System.setProperty("firebase.database", file.getPath());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // One idle delivers the database reader's posted read before the test looks at the screen.
        Start.runLooper(0, () -> true);
        return activity;
    }

    @Test
    public void loadsTheLinksAndShowsTheBellForANotice() throws Exception {
        MainActivity activity = launch("{\"facebook\": \"f\", \"twitter\": \"t\", \"tele\": \"g\", \"share\": \"s\", \"whatsapp\": \"w\", \"Text\": \"hi\", \"update_1\": \"1.0\"}");

        assertEquals("f t g s w hi", String.join(" ", DataHolder.getFacebook(), DataHolder.getTwitter(),
                DataHolder.getTelegram(), DataHolder.getShare(), DataHolder.getWhatsapp(), DataHolder.getNotif()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bel).getVisibility());
        // With update_1 of "1.0", no dialog is expected.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hidesTheBellWithoutANotice() throws Exception {
        MainActivity activity = launch("{\"Text\": \"\"}");

        assertEquals(View.GONE, activity.findViewById(R.id.bel).getVisibility());
    }

    @Test
    public void updateDialogOpensTheShareLinkAndBackLeaves() throws Exception {
        MainActivity activity = launch("{\"share\": \"market://details?id=x\", \"update_1\": \"update\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Clicks every shown Button labelled UPDATE in the dialog's view tree.
        for (View view : Start.shown(dialog.getWindow().getDecorView())) {
            if (view instanceof Button && ((Button) view).getText().toString().equals("UPDATE")) {
                view.performClick();
            }
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The button opens the share value, here a market link, as a VIEW intent.
        assertEquals("market://details?id=x", opened.getDataString());

        // Only the key-up of Back is sent; the test expects it to close the dialog and finish the
        // activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableDatabaseShowsAToast() throws Exception {
        // The file is never written, so the database reader's read throws and it calls onCancelled
        // instead of onDataChange.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing.json").getPath());
        Robolectric.setupActivity(MainActivity.class);
        Start.runLooper(0, () -> true);

        assertEquals("your internet connection seems to be poor", ShadowToast.getTextOfLatestToast());
    }
}
