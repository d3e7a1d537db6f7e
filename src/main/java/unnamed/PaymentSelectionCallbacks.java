package unnamed;

/**
 * Callbacks of the wallet / net-banking options list.
 */
public class PaymentSelectionCallbacks {

    public interface SelectionListener {
        void onWalletSelected(WalletData walletData);

        void onNetBankingSelected(NetBankingData netBankingData);
    }
}
