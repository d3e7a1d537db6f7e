// Stand-in for the Paytm payments SDK (not served): the transaction callback the caller implements.
package unnamed;

import android.os.Bundle;

public interface PaytmCallback {
    void onTransactionSuccess(Bundle inResponse);

    void onTransactionFailure(String inErrorMessage, Bundle inResponse);

    void onNetworkUnavailable();

    void onUiErrorOccurred(String inErrorMessage);

    void onErrorLoadingPage(int inErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressed();

    void onAuthenticationFailure(String inErrorMessage);
}
