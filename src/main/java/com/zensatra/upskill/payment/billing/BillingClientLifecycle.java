package com.zensatra.upskill.payment.billing;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import unnamed.Logger3;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Lifecycle observer for billing. It builds the client on ON_CREATE and closes it on ON_DESTROY.
 * It retries the connection with backoff and publishes SKU details and per-SKU states through
 * LiveData. None of the public fields are initialised here, so they must be assigned before the
 * observer is attached.
 */
public class BillingClientLifecycle
        implements PurchasesResponseListener, SkuDetailsResponseListener, BillingClientStateListener, PurchasesUpdatedListener, LifecycleObserver {

    private static final String TAG = "BillingLifecycle";

    /**
     * The SKU details. Map of SKU to SkuDetails.
     */
    public MutableLiveData<Map<String, SkuDetails>> skuDetailsLiveData;

    /**
     * The SKU state. Map of SKU to state.
     */

    public Map<String, MutableLiveData<SkuState>> skuStateMap;

    /**
     * Purchases are currently in-flight.
     */
     public MutableLiveData<Boolean> purchaseInProgress;

    /**
     * The Google Play Billing library's client.
     */
     public BillingClient billingClient;

    /**
     * Purchases whose consumption has been started.
     */
    public Set<Purchase> knownPurchases;

    /**
     * This must be set before ON_CREATE, because create() builds the billing client from it.
     */
    public Application application;

    /**
     * Receives the result of consuming a purchase.
     */
    private void consumePurchase(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        // The purchase is removed whether or not consumption succeeded. A failed consumption can
        // then be started again by handlePurchase on the next purchase query.
        knownPurchases.remove(purchase);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger3.tag(TAG).debug("Consumption successful. Delivering entitlement.");
            purchase.getSkus();
            throw null;
        }
        Logger3.tag(TAG).error("Error while consuming: %s", billingResult.getDebugMessage());
        Logger3.tag(TAG).debug("End consumption flow.");
    }

    /**
     * This static list is shared by all instances. querySkuDetails sends it and
     * onSkuDetailsResponse calls size() on it, so it must be non-null before setup completes.
     */
    public static List<String> skuList;

    /**
     * Handler bound to the main looper, so reconnect attempts always run on the main thread.
     */
    public static final Handler  handler = new Handler( Looper.getMainLooper());

    public enum SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PENDING,
        SKU_STATE_PURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    // Exponential backoff for billing reconnection
    public long reconnectDelayMs;
    /**
     * This is true only after a successful setup and false again after a disconnect. resume()
     * skips the purchase refresh while it is false.
     */
    public boolean connected;

    //region ============- Lifecycle call backs -===============


    @OnLifecycleEvent( Lifecycle.Event.ON_CREATE)
    public void create() {
        Logger3.tag( TAG).debug( "ON_CREATE");
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        if (!billingClient.isReady()) {
            Logger3.tag( TAG).debug( "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_RESUME)
    public void resume() {
        Log.d( TAG, "ON_RESUME");
        Boolean value = purchaseInProgress.getValue();
        // A null value counts as no purchase in progress.
        if (connected && (value == null || !value)) {
            queryPurchases();
        }
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Logger3.tag( TAG).debug( "ON_DESTROY");
        if (billingClient.isReady()) {
            Logger3.tag( TAG).debug( "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection();
        }
    }
    //endregion


    //region ==========- Overrides-===========
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        processPurchases(purchases);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Logger3.tag( TAG).debug( "onBillingSetupFinished: " + responseCode + " " + debugMessage);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            reconnectDelayMs = 1000L;
            connected = true;
            querySkuDetails();
            queryPurchases();
        }
        else
            scheduleReconnect();
    }

    /**
     * Called when the connection to the billing service is lost.
     */
    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
        // The flag is cleared before scheduling, so resume() stops querying until setup succeeds
        // again.
        scheduleReconnect();
    }



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Logger3.tag( TAG).debug(  String.format( Locale.ENGLISH, "onPurchasesUpdated: %s",
                                            responseCode, debugMessage));
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null) {
                    Logger3.tag( TAG).debug( "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Logger3.tag( TAG).info( "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Logger3.tag( TAG).info( "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Logger3.tag( TAG).error(
                        "onPurchasesUpdated: Developer error means that Google Play " +
                                "does not recognize the configuration. If you are just getting started, " +
                                "make sure you have configured the application correctly in the " +
                                "Google Play Console. The SKU product ID must match and the APK you " +
                                "are using must be signed with release keys."
                );
                break;
            default:
                Logger3.tag( TAG).debug( "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
        }
        // The flag is cleared for every response code, including cancel and errors, so resume()
        // can refresh purchases again. postValue may be called off the main thread. If several
        // posts arrive before delivery, observers see only the last one.
        purchaseInProgress.postValue(false);
    }

    /**
     * Receives the result from {@link #querySkuDetails()}.
     * <p>
     * Store the SkuDetails and post them in the {@link #skuDetailsLiveData}. This allows other
     * parts of the app to use the {@link SkuDetails} to show SKU information and make purchases.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Logger3.tag( TAG).info( "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                int expectedSkuDetailsCount = skuList.size();
                if (skuDetailsList == null) {
                    // A null list publishes an empty map, so observers drop any previously posted
                    // details.
                    skuDetailsLiveData.postValue(Collections.emptyMap());
                    Logger3.tag( TAG).error(
                            "Billing onSkuDetailsResponse: Expected " + expectedSkuDetailsCount
                                    + ", Found null SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console.");
                } else {
                    // Entries are keyed by skuDetails.getSku(). Entries with an equal key replace each
                    // other, so the found count can be lower than the list size. A count mismatch
                    // is only logged.
                    Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                    for (SkuDetails skuDetails : skuDetailsList) {
                        newSkusDetailList.put(skuDetails.getSku(), skuDetails);
                    }
                    skuDetailsLiveData.postValue(newSkusDetailList);
                    int foundSkuDetailsCount = newSkusDetailList.size();
                    if (foundSkuDetailsCount == expectedSkuDetailsCount) {
                        Logger3.tag( TAG).info( "Billing onSkuDetailsResponse: Found "
                                + foundSkuDetailsCount + " SkuDetails");
                    } else {
                        Logger3.tag( TAG).error(
                                "Billing onSkuDetailsResponse: Expected " + expectedSkuDetailsCount
                                        + ", Found " + foundSkuDetailsCount + " SkuDetails. Check to see " +
                                        "if the SKUs you requested are correctly published " +
                                        "in the Google Play Console.");
                    }
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR: Logger3.tag( TAG).error( "Billing onSkuDetailsResponse: " + responseCode + " " + debugMessage); break;
            case BillingClient.BillingResponseCode.USER_CANCELED: Logger3.tag( TAG).info( "Billing onSkuDetailsResponse: " + responseCode + " " + debugMessage); break;
            // These response codes are not expected.
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            default: Logger3.tag( TAG).warn( "Billing onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            SystemClock.elapsedRealtime();
        }
    }
    //endregion

    /**
     * Query Google Play Billing for existing purchases.
     */
    public void queryPurchases() {
        BillingClientLifecycle lifecycle = BillingClientLifecycle.this;
        // The result goes to onPurchasesQueried through the lambda, not to
        // onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(
                BillingClient.SkuType.INAPP,
                (billingResult, purchases) -> lifecycle.onPurchasesQueried(billingResult, purchases));
        Logger3.tag( TAG).debug( "Refreshing purchases started.");
    }

    private void onPurchasesQueried(BillingResult billingResult, List<Purchase> purchasesList) {
        // On a failed query, all SKU states are left unchanged.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger3.tag( TAG).error( "Problem getting purchases: %s", billingResult.getDebugMessage());
        } else {
            // The static skuList is passed so that listed SKUs missing from the result are reset
            // to unpurchased.
            handlePurchases(purchasesList, skuList);
        }
    }

    /**
     * Query Google Play Billing for SKU details.
     * <p>
     * The result is delivered to {@link #onSkuDetailsResponse}.
     */
    public final void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList( skuList)
                .build();
        billingClient.querySkuDetailsAsync(params, BillingClientLifecycle.this);
    }

    //=========- Private methods purchases -===========
    public final boolean hasPurchasesChanged(List<Purchase> purchasesList) {
        return false;
    }

    public final void processPurchases(List<Purchase> purchasesList) {
        if (purchasesList != null) Logger3.tag(TAG).debug("processPurchases: " + purchasesList.size() + " purchase(s)");
        else Logger3.tag(TAG).debug("processPurchases: with no purchases");

        if (!hasPurchasesChanged( purchasesList)) {
            throw null;
        }
        Logger3.tag(TAG).debug("processPurchases: Purchase list has not changed");
    }

    /**
     * Mark owned skus with their purchase state. Mark skus of the given list that are not
     * in the current purchase list as unpurchased.
     */
    public final void handlePurchases(List<Purchase> purchases, List<String> skuList) {
        // This holds only product ids that have an entry in skuStateMap. Unknown ids are logged
        // and left out.
        Set<String> purchasedSkus = new HashSet();

        // Iterate through the list of purchases, updating their states and
        // consuming the purchased ones.

        if (purchases != null) {
            for (Purchase purchase : purchases) {
                List<String> products = purchase.getSkus();
                for (String productId : products) {
                    MutableLiveData<SkuState> purchaseState = skuStateMap.get( productId);
                    if (purchaseState == null) {
                        Logger3.tag( TAG).error(
                                "Unknown SKU " + productId + ". Check to make sure " +
                                        "SKU matches SKUS in the Play developer console.");
                    }
                    else {
                        purchasedSkus.add( productId);
                    }
                }
                // Only purchases in the PURCHASED state go on to consumption. Other states only
                // update their SKU state.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    updatePurchaseState( purchase);
                    handlePurchase(purchase);
                } else {
                    updatePurchaseState( purchase);
                }
            }
        } else {
            Logger3.tag( TAG).debug( "Empty purchase list.");
        }

        // Every listed SKU not seen in a purchase is set to unpurchased. Example: with skuList [a,
        // b, c] and one purchase covering b, a and c become unpurchased. With a null purchase
        // list, every listed SKU is reset.
        if (skuList != null) {
            for (String product : skuList) {
                if (!purchasedSkus.contains( product))
                    setSkuState(product, SkuState.SKU_STATE_UNPURCHASED);
            }
        }

    }

    /**
     * Consumes a purchase that is not already being consumed.
     *
     * @param purchase to consume
     */
    public final void handlePurchase(@NonNull Purchase purchase) {
        // This guard prevents a second consumption request for a purchase whose first request is
        // still pending when queries repeat.
        if (knownPurchases.contains( purchase)) {
            // Item is already known. Nothing to do here.
            return;
        }

        // Record new Purchase.

        knownPurchases.add( purchase);

        BillingClientLifecycle lifecycle = BillingClientLifecycle.this;
        // The purchase is recorded before the request is sent, so a query arriving before the
        // result does not request it again.
        billingClient.consumeAsync( ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), (billingResult, purchaseToken) -> lifecycle.consumePurchase( purchase, billingResult, purchaseToken));
    }
    public final void updatePurchaseState(@NonNull Purchase purchase) {
        for (String productId :purchase.getSkus()) {
            MutableLiveData<SkuState> skuState = skuStateMap.get( productId);
            if (skuState == null) {
                Logger3.tag( TAG).error(
                        "Unknown SKU " + productId + ". Check to make sure " +
                                "SKU matches SKUS in the Play developer console.");
                // An unknown product is skipped, but the other products in the same purchase are
                // still updated.
                continue;
            }
            // Mapping: PENDING becomes pending and UNSPECIFIED becomes unpurchased. PURCHASED
            // becomes acknowledged or plain purchased depending on purchase.isAcknowledged(). Any other value
            // is logged and the state is left as it was.
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PENDING:
                    skuState.postValue(SkuState.SKU_STATE_PENDING);
                    break;
                case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    skuState.postValue(SkuState.SKU_STATE_UNPURCHASED);
                    break;
                case Purchase.PurchaseState.PURCHASED:
                    if (purchase.isAcknowledged()) {
                        skuState.postValue(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                    } else {
                        skuState.postValue(SkuState.SKU_STATE_PURCHASED);
                    }
                    break;
                default:
                    Logger3.tag( TAG).error( "Purchase in unknown state: %s", purchase.getPurchaseState());
            }
        }
    }


    /**
     * Retries the billing connection after the current backoff delay.
     */
    public final void scheduleReconnect() {
        BillingClientLifecycle lifecycle = BillingClientLifecycle.this;
        Runnable runnable = () -> lifecycle.reconnect();
        // The current delay is used first and then doubled, capped at 900000 ms. Starting from
        // 1000 ms the waits are 1, 2, 4 … 512 s, then 900 s from the eleventh retry onward.
        handler.postDelayed(runnable, reconnectDelayMs);
        // Double the delay for the next attempt, up to 15 minutes
        reconnectDelayMs = Math.min(reconnectDelayMs * 2, 900000L);
    }

    /**
     * Called by the reconnect handler.
     */
    private void reconnect() {
        billingClient.startConnection(this);
    }


    /**
     * This method is intended to set the current SKUState, not refresh it.
     *
     * @param sku, to set
     * @param state, to set
     */
    public final void setSkuState(@NonNull String sku, SkuState state) {
        // An unknown SKU is logged and no entry is created for it.
        MutableLiveData<SkuState> skuState = skuStateMap.get( sku);
        if (skuState == null) {
            Logger3.tag( TAG).error(
                    "Unknown SKU " + sku + ". Check to make sure " +
                            "SKU matches SKUS in the Play developer console.");
        }
        else skuState.postValue( state);
    }



}
