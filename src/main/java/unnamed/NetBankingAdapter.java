/*
 * Checkout list of DirectUpiData entries: each row shows the package name, or the app identifier
 * when that is null, and a tap passes the row's position to the listener.
 */
package unnamed;

import java.util.List;

/**
 * UPI apps on the device, as the gateway reported them.
 */
public class NetBankingAdapter extends PaymentItemAdapter<DirectUpiData> {

    public final SelectionListener listener;

    public NetBankingAdapter(List<DirectUpiData> items, SelectionListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getLabel(DirectUpiData item) {
        return item.getPackageName() != null ? item.getPackageName() : item.getAppIdentifier();
    }

    @Override
    public void onItemClicked(int position) {
        listener.onSelected(position);
    }
}
