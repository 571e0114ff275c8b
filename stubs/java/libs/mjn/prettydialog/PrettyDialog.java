/*
 * Builds a plain Dialog without a title bar; its vertical layout holds an icon, a title, a message
 * and then each added button in call order.
 */
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the PrettyDialog library: a Dialog that shows an icon, a title, a message and
 * buttons, each setter returning the dialog for chaining.
 */
public class PrettyDialog extends Dialog {
    private final LinearLayout layout;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        title = new TextView(context);
        message = new TextView(context);
        layout.addView(icon);
        layout.addView(title);
        layout.addView(message);
        setContentView(layout);
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public PrettyDialog setIcon(Integer drawable, Integer tint, PrettyDialogCallback callback) {
        icon.setImageResource(drawable);
        if (tint != null) {
            icon.setColorFilter(getContext().getColor(tint));
        }
        if (callback != null) {
            icon.setOnClickListener(v -> callback.onClick());
        }
        return this;
    }

    public PrettyDialog addButton(String text, Integer textColor, Integer backgroundColor, PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(getContext().getColor(textColor));
        button.setBackgroundColor(getContext().getColor(backgroundColor));
        button.setOnClickListener(v -> callback.onClick());
        layout.addView(button);
        return this;
    }
}
