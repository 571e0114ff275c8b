/*
 * RecyclerView adapter over an append-only list of CatDetails that shows each item's name in a row
 * inflated from item_cat_details.
 */
package androi.tadic.oooo.oldVersionFiles.modelsN;

import androi.tadic.oooo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CatDetailsAdapter extends RecyclerView.Adapter<CatDetailsAdapter.ViewHolder> {
    private final List<CatDetails> details = new ArrayList<>();

    public void addItem(CatDetails catDetails) {
        details.add(catDetails);
        // Signals only the new last index, so existing rows are not rebound; for example, the
        // third add inserts at index 2.
        notifyItemInserted(details.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(details.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_cat_details must be a TextView; any other root fails this cast when
            // a row is created.
            name = (TextView) itemView;
        }
    }
}
