/*
 * Lists net banking banks, labels each one by its bank code, and passes every click position to
 * the SelectionListener.
 */
package unnamed;

import java.util.List;

/**
 * Banks for net banking.
 */
public class ExtraPaymentsAdapter extends PaymentItemAdapter<NetBankingData> {

    public final SelectionListener listener;

    public ExtraPaymentsAdapter(List<NetBankingData> items, SelectionListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getLabel(NetBankingData item) {
        return item.getBankCode();
    }

    @Override
    public void onItemClicked(int position) {
        // Clicks are reported through onDeselected with the adapter position only; the clicked
        // item itself is not passed.
        listener.onDeselected(position);
    }
}
