/*
 * Lists saved UPI ids through PaymentItemAdapter, labels each row with its id and reports clicks
 * to the selection listener.
 */
package unnamed;

import java.util.List;

/**
 * Saved UPI ids.
 */
public class UpiAdapter extends PaymentItemAdapter<SavedUpiData> {

    public final SelectionListener listener;

    public UpiAdapter(List<SavedUpiData> items, SelectionListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getLabel(SavedUpiData item) {
        return item.getUpiId();
    }

    @Override
    public void onItemClicked(int position) {
        // The clicked position goes to onExpanded.
        listener.onExpanded(position);
    }
}
