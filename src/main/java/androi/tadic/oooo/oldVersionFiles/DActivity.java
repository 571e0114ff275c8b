/*
 * Shows the items of one category in a two-column grid. onCreate reads the category name from the
 * launching intent, sets it as the toolbar title, prepares the list, then requests the category
 * over HTTP with Volley; the response turns each JSON object into a CatDetails for the adapter and
 * hides the progress bar. The request carries a bearer token from DataHolder, and its queue is
 * stopped when the screen is destroyed.
 */
package androi.tadic.oooo.oldVersionFiles;

import androi.tadic.oooo.R;
import androi.tadic.oooo.models.DataHolder;
import androi.tadic.oooo.oldVersionFiles.modelsN.CatDetails;
import androi.tadic.oooo.oldVersionFiles.modelsN.CatDetailsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DActivity extends AppCompatActivity {
    Intent intent;
    String catTitle;
    TextView toolbarTitle;
    ImageView back;
    ProgressBar progressBar;

    private Toolbar toolbar;
    private RecyclerView detailsRV;
    private CatDetailsAdapter detailsAdapter;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dactivity);

        toolbar = findViewById(R.id.toolbar);
        detailsRV = findViewById(R.id.recDetails);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        back = toolbar.findViewById(R.id.arrowBack);

        intent = getIntent();
        // Null when the launching intent has no catTitle extra; the title then shows empty and the
        // request path ends in the text null.
        catTitle = intent.getStringExtra("catTitle");
        toolbarTitle.setText(catTitle);

        progressBar = findViewById(R.id.progressBar);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter must exist before getCat runs, because the response callback adds items to
        // it.
        setupRv();
        getCat();
    }

    private void setupRv() {
        detailsRV.setHasFixedSize(true);
        detailsRV.setLayoutManager(new GridLayoutManager(this, 2));

        detailsAdapter = new CatDetailsAdapter();
        detailsRV.setAdapter(detailsAdapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is assigned by getCat during onCreate, so it is set by now; stop halts the
        // queue's dispatcher threads.
        requestQueue.stop();
    }

    public void getCat() {

        // The base comes from the mctv.url system property with a fixed fallback, and the category
        // name is appended unencoded, so a title of news requests base plus news and spaces or
        // slashes pass into the path as they are.
        String URL = System.getProperty("mctv.url", "http://203.0.113.10:8000/mctv/") + catTitle;
        // Each call creates its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            // Items are added one at a time, so if a later object lacks a key and
                            // getString throws, the earlier items stay in the grid and the error
                            // toast follows.
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject jsonObject = response.getJSONObject(i);

                                CatDetails entity = new CatDetails(
                                        jsonObject.getString("name"),
                                        jsonObject.getString("thumbnail_url"),
                                        jsonObject.getString("live_url"),
                                        jsonObject.getString("status"),
                                        jsonObject.getString("description"),
                                        jsonObject.getString("subsections"),
                                        jsonObject.getString("view_status"),
                                        jsonObject.getString("cat")
                                );
                                detailsAdapter.addItem(entity);
                            }
                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(DActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // With no token stored this sends "Bearer null"; Volley builds the headers when it
                // sends the request, so a token set before then is used.
                params.put("Authorization", "Bearer " + DataHolder.getToken());
                return params;
            }
        };

        requestQueue.add(request);
    }
}
