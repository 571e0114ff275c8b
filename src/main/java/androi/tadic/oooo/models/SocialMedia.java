/*
 * Subscribes to single string nodes of the default Firebase Realtime Database and pushes each
 * value into DataHolder, where other screens read it. Each public subscription method attaches a
 * listener that is never removed, so it fires once with the current value and again on every later
 * change, and calling a method twice adds a second listener. notif() also toggles a view on the
 * host activity, and update() shows a blocking dialog whose button opens the link that share()
 * stored, so share() must have delivered its value first for that link to be set.
 */
package androi.tadic.oooo.models;

import androi.tadic.oooo.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class SocialMedia {
    /**
     * Host screen, used as the context for toasts, view lookups, the dialog and the link intent.
     */
    Activity activity;

    private MutableLiveData<String> useVpn = new MutableLiveData<>();

    public SocialMedia(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the facebook node's string; a missing node arrives as a snapshot whose value is null,
     * so null is stored then.
     */
    public void facebook() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("facebook").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String facebook= ds.getValue(String.class);
                            DataHolder.setFacebook(facebook);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Called when the server refuses or cancels the read, for instance through
                        // database rules; the toast blames the connection whatever the cause.
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the Text node as the notice message and shows or hides the view with id bel to match;
     * the host activity's layout must contain that view for the lookup to find it.
     */
    public void notif() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("Text").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String notif= ds.getValue(String.class);
                            DataHolder.setNotif(notif);
                            // Example: "" or a missing node hides the bel view, while "Sale today"
                            // shows it; the notice is stored in DataHolder in either case.
                            if (notif == null || notif.length() == 0) {
                                activity.findViewById(R.id.bel).setVisibility(View.GONE);
                            } else {
                                activity.findViewById(R.id.bel).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same pattern as facebook(), reading the twitter node.
     */
    public void twitter() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("twitter").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String twitter= ds.getValue(String.class);
                            DataHolder.setTwitter(twitter);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the tele node into the telegram slot of DataHolder.
     */
    public void tele() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("tele").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String tele= ds.getValue(String.class);
                            DataHolder.setTelegram(tele);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Stores the share node's string, which update() later uses as the target of its update
     * button.
     */
    public void share() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("share").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String playStore= ds.getValue(String.class);
                            DataHolder.setShare(playStore);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the whatsapp node into DataHolder.
     */
    public void whatsapp() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("whatsapp").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String whatsapp= ds.getValue(String.class);
                            DataHolder.setWhatsapp(whatsapp);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Watches the update_1 node and shows the update dialog when its value contains the word
     * update; this value is not stored in DataHolder.
     */
    public void update() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("update_1").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot ds) {
                        if (ds!=null){
                        String update= ds.getValue(String.class);
                            // Matching is a substring test, so "update" or "please update now"
                            // triggers the dialog while "ok" or null does not; each later change
                            // that still matches shows another dialog.
                            if (update != null && update.contains("update")) {
                                // The link is read at this moment, so it is whatever share() last
                                // stored, or null if that value has not arrived yet.
                                showUpdateDialog(DataHolder.getShare());
                            }
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(activity, "your internet connection seems to be poor" , Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Builds an info dialog with one button that opens link; outside touches do not close it and
     * the back key closes both the dialog and the activity, so the user can only update or leave.
     */
    private void showUpdateDialog(String link) {
        final PrettyDialog dialog = new PrettyDialog(activity);

        dialog
                .setTitle("UPDATE APP")
                .setMessage("Updated version is now available, update to continue")
                .setIcon(
                        R.drawable.pdlg_icon_info,
                        R.color.pdlg_color_blue,
                        null
                )

                .addButton(
                        "UPDATE",					// button text
                        R.color.pdlg_color_white,		// button text color
                        R.color.pdlg_color_green,		// button background color
                        new PrettyDialogCallback() {		// button OnClick listener
                            @Override
                            public void onClick() {
                                // The dialog stays open after the link is opened, so it is still
                                // showing when the user comes back.
                                openLink(link);

                            }
                        }
                )
                .setCanceledOnTouchOutside(false);


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back key released: close the dialog and leave the app
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.cancel();
                    activity.finish();
                    return true;
                }
                // Other keys, and the back key's press-down event, fall through to the dialog's
                // default handling.
                return false;
            }
        });
        dialog.show();
    }


    /**
     * Opens url in whatever app handles a VIEW intent for it; if none is installed, startActivity
     * throws ActivityNotFoundException, which is not caught here.
     */
    public void openLink(String url)
    {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i);
    }
}
