/*
 * Labels each wallet row with the wallet's name and passes the position of a clicked row to the
 * listener's onDismissed.
 */
package unnamed;

import java.util.List;

/**
 * Wallets offered by the server.
 */
public class WalletsAdapter extends PaymentItemAdapter<WalletData> {

    public final SelectionListener listener;

    public WalletsAdapter(List<WalletData> items, SelectionListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getLabel(WalletData item) {
        return item.getWalletName();
    }

    @Override
    public void onItemClicked(int position) {
        listener.onDismissed(position);
    }
}
