/*
 * Sets up the home screen. It creates one SocialMedia bound to this activity and runs its seven
 * setup calls in the order written. It then wires the bell, the four link icons, the search icon
 * and the category list. The bell and the link icons read DataHolder only when clicked, so they
 * use whatever value is held at that moment, not the value at onCreate. A category click hands its
 * label to DActivity under the extra key "catTitle".
 */
package androi.tadic.oooo;

import androi.tadic.oooo.models.DataHolder;
import androi.tadic.oooo.models.SocialMedia;
import androi.tadic.oooo.oldVersionFiles.DActivity;
import androi.tadic.oooo.oldVersionFiles.SearchActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Kept as a field so the click listeners set below can call openLink on this same instance
     * after onCreate returns.
     */
    SocialMedia socialMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        socialMedia = new SocialMedia(this);
        socialMedia.facebook();
        socialMedia.twitter();
        socialMedia.tele();
        socialMedia.share();
        socialMedia.whatsapp();
        socialMedia.notif();
        // These calls run again on every onCreate, so a recreated activity repeats all of them.
        socialMedia.update();

        findViewById(R.id.bel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, DataHolder.getNotif(), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia.openLink(DataHolder.getFacebook());
            }
        });
        findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia.openLink(DataHolder.getTwitter());
            }
        });
        findViewById(R.id.telegram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia.openLink(DataHolder.getTelegram());
            }
        });
        findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia.openLink(DataHolder.getWhatsapp());
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });

        ListView categories = findViewById(R.id.categories);
        categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DActivity.class);
                // The label is the item's toString; in MainActivityTest, position 1 gives "News".
                // DActivityTest passes its category under this same key.
                intent.putExtra("catTitle", parent.getItemAtPosition(position).toString());
                startActivity(intent);
            }
        });
    }
}
