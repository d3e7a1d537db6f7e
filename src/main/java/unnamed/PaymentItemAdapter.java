/*
 * Base RecyclerView adapter: a subclass gives each item's label and handles taps, while this class
 * builds each row as a padded TextView in code and marks the one row at selectedPosition as
 * selected.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shared list adapter of the checkout screens: one text row per item; a tap reports the row's
 * position. The selected row (if any) is marked selected.
 */
public abstract class PaymentItemAdapter<T> extends RecyclerView.Adapter<PaymentItemAdapter.ItemHolder> {

    public final List<T> items;
    /**
     * -1 matches no row, so nothing starts selected.
     */
    public int selectedPosition = -1;

    public PaymentItemAdapter(List<T> items) {
        this.items = items;
    }

    public abstract String getLabel(T item);

    public abstract void onItemClicked(int position);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, since both the old and new selected rows change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding is in pixels, not dp.
        textView.setPadding(24, 24, 24, 24);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.text.setText(getLabel(items.get(position)));
        holder.text.setSelected(position == selectedPosition);
        // The position is read at tap time, so a moved row reports its current place, or -1 if it
        // was removed.
        holder.text.setOnClickListener(v -> onItemClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
