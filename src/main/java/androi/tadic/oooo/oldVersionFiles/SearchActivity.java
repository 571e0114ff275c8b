/*
 * Screen that only shows the activity_search2 layout, with no behavior of its own.
 */
package androi.tadic.oooo.oldVersionFiles;

import androi.tadic.oooo.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
    }
}
