/*
 * Holds the state of one checkout and turns it into a payment request. applyPrice, reached through
 * loadPrice, sets the tax percent, the base amount and the gateway from a Price. updateFinalAmount
 * and applyCoins then recompute finalAmount and finalAmountWithTax through applyTaxToAmount. The
 * setters collect the payment method, coupon, note, plan, customer, offer, tags and params.
 * buildPaymentRequest reads all of these, converts the amounts for the payment method, records the
 * request and tracks an event. submitPayment sends that request through UserManager, and
 * clearPaymentState resets the fields that belong to one payment.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.pojo.Price;
import com.zensatra.upskill.repository.PriceRepository;
import com.zensatra.upskill.utils.DateFormatter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the checkout state: product, price, payment method, coupon, payment note and amounts.
 * <p>
 * Load the price by {@link CheckoutViewModel#loadPrice()}.
 * <p>
 * Submit payment by {@link CheckoutViewModel#submitPayment()}, which builds the
 * {@link PaymentRequest} by {@link CheckoutViewModel#buildPaymentRequest()}
 * <p>
 * Manage the amount calculation using {@link CheckoutViewModel#updateFinalAmount(int)}
 * and {@link CheckoutViewModel#setTaxPercent(float)}
 * <p>
 * Manage subscription using {@link CheckoutViewModel#setPlanId(String)}
 * and {@link CheckoutViewModel#setCustomerId(String)}
 */
public class CheckoutViewModel extends BaseViewModel {

    /**
     * Used both as a payment method and as a gateway value. buildPaymentRequest sends no payment
     * id for it, and applyPrice sets the gateway to it when there is nothing to charge.
     */
    private final static String NONE = "none";
    /**
     * Returned by getDisplayPrice when there is no price and the default amount is 0.
     */
    private final static String FREE = " ";

    /**
     * Recomputed from paymentNote by hasPaymentNote() and setPaymentNote, so a direct write to
     * this field is overwritten at the next check.
     */
    public boolean hasPaymentNote = false;
    public boolean couponApplied = false;
    public boolean dateFormatted;

    /**
     * Integer amounts that buildPaymentRequest divides by 100 for most payment methods. amount is
     * the discounted price chosen in applyPrice, finalAmount is the amount after any coin
     * deduction, and finalAmountWithTax adds tax on top of finalAmount.
     */
    public int finalAmount = 0;
    public int finalAmountWithTax = 0;
    public int amount = 0;

    /**
     * A percentage, so 18 means 18%. A value of 0 or below adds no tax in applyTaxToAmount.
     */
    public float taxPercent = 0;

    public Price price;
    public WalletData priceDetails;
    public CardDetails promo;
    public DirectUpiData selectedItem;
    public SavedUpiData paymentOption;
    public NetBankingData billingInfo;

    public String customerId = null;
    public String planId = null;
    public String productId;
    public String paymentNote = "";
    public String couponCode = "";
    public String gateway;

    public final DateFormatter dateFormatter;
    public final PriceRepository repository;
    /**
     * Starts false and is changed through setLoading, which uses postValue.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public String productType;
    /**
     * Extra values sent with the request, but only when the map is non-null and non-empty.
     * putStartDate creates the map if it is null.
     */
    public Map<String, Object> params;
    public String paymentMethod;
    public float discount;
    public MutableLiveData<ArrayList<DirectUpiData>> cartItems = new MutableLiveData<>();
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public String offerId = null;
    public ArrayList<String> featureTags = null;

    public CheckoutViewModel(PriceRepository repository, DateFormatter dateFormatter)
    {
        this.repository = repository;
        this.dateFormatter = dateFormatter;
    }



    public boolean isCouponApplied()
    {
        return couponApplied;
    }

    public void setTaxPercent(float taxPercent)
    {
        this.taxPercent = taxPercent;
    }

    public float getTaxPercent()
    {
        return taxPercent;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public void setPaymentMethod(String paymentMethod)
    {
        this.paymentMethod = paymentMethod;
    }

    public void setDateFormatted(boolean dateFormatted)
    {
        this.dateFormatted = dateFormatted;
    }

    public void setPlanId(String planId)
    {
        if (this.planId != null) {
            this.planId = null;
        }
        this.planId = planId;
    }

    public void setOfferId(String offerId)
    {
        if (this.offerId != null) {
            this.offerId = null;
        }
        this.offerId = offerId;
    }

    /**
     * Preconditions: paymentMethod must be non-null, because switching on a null String throws
     * NullPointerException, and getPrice() must return a price for the currency. Each call records
     * the request and tracks an event, so calling it twice records it twice.
     */
    public PaymentRequest buildPaymentRequest()
    {

        StoreRetrieveDetails details = StoreRetrieveDetails.getInstance();

        PaymentRequest paymentRequest = new PaymentRequest();


        // Razorpay takes the amount as it is, the other gateways get it divided by 100
        BigDecimal displayPrice;
        if (TextUtils.equals(getPaymentMethod(), "RAZORPAY_WALLET")) {
            displayPrice = BigDecimal.valueOf(getFinalAmountWithTax());
        }
        else {
            // Worked example: finalAmountWithTax 1180 becomes 11.80, kept at two decimals with
            // half-even rounding.
            displayPrice = BigDecimal.valueOf(getFinalAmountWithTax() / 100f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        paymentRequest.setTotalAmount(displayPrice);

        // The base amount uses amount, which has no coins or tax applied, while the total uses
        // finalAmountWithTax. For the wallet method and NONE, 1000 is sent as 1000.0; for other
        // methods it is sent as 10.00.
        if (TextUtils.equals(getPaymentMethod(), "RAZORPAY_WALLET")
            || TextUtils.equals(getPaymentMethod(), NONE)) {
            paymentRequest.setBaseAmount(BigDecimal.valueOf((float) getAmount()));
        }
        else {
            paymentRequest.setBaseAmount(BigDecimal.valueOf(getAmount() / 100f).setScale(2, BigDecimal.ROUND_HALF_EVEN));
        }

        // Any method not listed here falls to the default gateway.
        switch (getPaymentMethod()) {
            case NONE:
                paymentRequest.setPaymentGateway(NONE);
                break;
            case "RAZORPAY_WALLET":
                paymentRequest.setPaymentGateway("razorpay");
                break;
            case "GOOGLE_PLAY_BILLING":
                paymentRequest.setPaymentGateway("Googleinapp2");
                break;
            case "PAYTM_WALLET":
                paymentRequest.setPaymentGateway("paytm");
                break;
            default:
                // dortarix is the default gateway
                paymentRequest.setPaymentGateway("dortarix");
                break;
        }

        // The payment id comes from the StoreRetrieveDetails singleton and is attached only when a
        // gateway is in use.
        if (!getPaymentMethod().equals(NONE)) {
            paymentRequest.setPaymentId(details.getPaymentId());
        }

        paymentRequest.setSku(getDefaultSku());
        // getPrice() returns null if no price could be loaded, and then this call throws.
        paymentRequest.setCurrency(getPrice().getCurrencyCode());

        // Optional fields are added only when they are set: a non-empty note, an applied coupon, a
        // non-empty offer or plan, non-null tags and non-empty params.
        if (hasPaymentNote()) {
            paymentRequest.setPaymentNote(getPaymentNote());
        }
        if (isCouponApplied()) {
            paymentRequest.setCouponCode(getCouponCode());
        }

        if (!TextUtils.isEmpty(getOfferId())) {
            paymentRequest.setOfferId(getOfferId());
        }

        if (getFeatureTags() != null) {
            paymentRequest.setFeatureTags(getFeatureTags());
        }

        if (!TextUtils.isEmpty(getPlanId())) {
            paymentRequest.setPlanId(getPlanId());
        }

        if (getParams() != null && getParams().size() > 0) {
            paymentRequest.setParams(getParams());
        }

        // Every request is recorded as a map. It is also stored under the payment id, but only
        // when an id exists.
        AppInitializer appInitializer = AppInitializer.getInstance();
        appInitializer.recordRequest(paymentRequest.toMap());
        if (details.getPaymentId() != null) {
            appInitializer.savePaymentRequest(details.getPaymentId(), paymentRequest);
        }

        // The double-brace map is an anonymous HashMap subclass that keeps a reference to this
        // view model. It carries the display price as text and the raw integer amount with tax.
        AppUtils.trackEventAsync("paymentResponseFromGateway", new HashMap<String, Object>() {{
            put("gateway", getGateway());
            put("item", getSelectedProductId());
            put("amount", String.valueOf(displayPrice));
            put("amountWithTax", String.valueOf(CheckoutViewModel.this.getFinalAmountWithTax()));
        }}, true);
        return paymentRequest;
    }

    public void setBillingInfo(NetBankingData billingInfo)
    {
        clearSelection();
        this.billingInfo = billingInfo;
    }

    public void setPriceDetails(WalletData priceDetails)
    {
        clearSelection();
        this.priceDetails = priceDetails;
    }

    public void setPaymentOption(SavedUpiData paymentOption)
    {
        clearSelection();
        this.paymentOption = paymentOption;
    }

    public SavedUpiData getPaymentOption()
    {
        return paymentOption;
    }

    public WalletData getPriceDetails()
    {
        return priceDetails;
    }

    public boolean hasPaymentNote()
    {
        hasPaymentNote = paymentNote != null && !paymentNote.equals("");
        return hasPaymentNote;
    }

    public boolean isDateFormatted()
    {
        return dateFormatted;
    }

    /**
     * Needs a country code, a non-null price and an international value of at least 0, so -1
     * counts as missing. The result chooses between international and INR amounts in applyPrice,
     * and between USD and INR in getCurrency.
     */
    public boolean isPriceAvailable()
    {


        final boolean noCountryCode = StoreRetrieveDetails.getInstance().hasNoCountryCode();

        return !noCountryCode && price != null && price.getInternationalValue() > -1;
    }


    /**
     * A new request is built on every call, so the recording and tracking in buildPaymentRequest
     * happen again on each submission.
     */
    public LiveData<PaymentResult> submitPayment()
    {
        return UserManager.getInstance().verifyPayment(buildPaymentRequest(), false, getCustomerId());
    }

    public final void putStartDate(final String date)
    {
        if (params == null) {
            params = new HashMap<>();
        }
        String startDate = date;
        try {
            if (!isDateFormatted()) {
                // Formatting is skipped when dateFormatted is true. Otherwise the date is passed
                // to dateFormatter with GMT and both patterns.
                startDate = dateFormatter.format(startDate, "GMT", "yyyy MM dd", "yyyy-MM-dd", null);
            }

            params.put("start_date", startDate);
            Logger3.debug("Starting date: %s", startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    public void setCustomerId(String customerId)
    {
        if (this.customerId != null) {
            this.customerId = null;
        }
        this.customerId = customerId;
    }

    public void setPaymentNote(String paymentNote)
    {
        // The flag is derived from the new value, so both null and "" mean there is no note.
        hasPaymentNote = paymentNote != null && !paymentNote.equals("");
        this.paymentNote = paymentNote;
    }

    public void setDiscount(float discount)
    {
        this.discount = discount;
    }

    public void setSelectedItem(DirectUpiData selectedItem)
    {
        clearSelection();
        this.selectedItem = selectedItem;
    }

    public void setParams(Map<String, Object> params)
    {
        this.params = params;
    }

    public LiveData<PaymentMethodsResponse> getProductLiveData()
    {
        return UserManager.getInstance().fetchPaymentMethods(isPriceAvailable());
    }

    public int getDefaultAmount()
    {
        return 0;
    }

    /**
     * Storing finalAmount and then recomputing the tax keeps finalAmountWithTax matched to it for
     * every call.
     */
    public void updateFinalAmount(int finalAmount)
    {
        Logger3.tag("Setting final amount: ").log("Final : " + finalAmount);
        this.finalAmount = finalAmount;
        applyTaxToAmount(finalAmount);
    }

    /**
     * The selection setters call this before storing their new value. Its body here is empty.
     */
    public void clearSelection()
    {

    }

    /**
     * Worked example: amount 1000 at 18% gives 180 tax, so finalAmountWithTax is 1180. With 0% it
     * stays 1000.
     */
    public void applyTaxToAmount(int amount)
    {
        if (getTaxPercent() > 0) {
            // The cast happens before the integer division, so the tax is truncated: 999 × 18 =
            // 17982 gives 179, not 179.82.
            int taxAmount = (int) (amount * getTaxPercent()) / 100;
            finalAmountWithTax = amount + taxAmount;
        }
        else {
            finalAmountWithTax = amount;
        }
    }

    public LiveData<ProductResponse> fetchProduct(String productSlug)
    {
        return UserManager.getInstance().fetchProduct(productSlug);
    }


    public NetBankingData getBillingInfo()
    {
        return billingInfo;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public String getPlanId()
    {
        return planId;
    }

    /**
     * Loads the price lazily. A failure is logged and null is returned, and the next call tries
     * the repository again.
     */
    public Price getPrice()
    {
        try {
            if (price == null) {
                price = repository.getPrice();
            }
        } catch (Exception e) {
            Logger3.error(e);
        }

        return price;
    }


    public Map<String, Object> getParams()
    {
        return params;
    }

    public String getCouponCode()
    {
        return couponCode;
    }

    public float getFinalAmount()
    {
        return finalAmount;
    }

    public int getFinalAmountWithTax()
    {
        return finalAmountWithTax;
    }


    public float getDiscount()
    {
        return discount;
    }


    public String getPaymentNote()
    {
        return paymentNote;
    }

    public DirectUpiData getSelectedItem()
    {
        return selectedItem;
    }

    public CardDetails getPromo()
    {
        return promo;
    }

    public LiveData<ArrayList<DirectUpiData>> getCartItems()
    {
        return cartItems;
    }

    public String getProductType()
    {
        return productType;
    }


    public String getSelectedProductId()
    {
        return getProductId();
    }

    public int getAmount()
    {
        return amount;
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    /**
     * Without a price this returns getDefaultAmount()/100, which is 0 here because
     * getDefaultAmount() returns 0.
     */
    public Float getPriceAmount()
    {
        if (getPrice() != null) {
            return getPrice().getEffectivePrice();
        }
        return getDefaultAmount() == 0 ? 0 : (getDefaultAmount() / 100f);
    }

    public String getDisplayPrice()
    {
        if (getPrice() != null) {
            if (isPriceAvailable()) {
                return getPrice().getFormattedPrice();
            }
            return getPrice().getFormattedPrice();
        }
        // Without a price, a default of 0 gives FREE. Otherwise the result is the rupee sign with
        // a whole-unit value, so 25050 gives "250" because integer division drops the remainder.
        return getDefaultAmount() == 0 ? FREE : String.format(Locale.US, "\u20b9 %d", getDefaultAmount() / 100);
    }


    public Currency getCurrency()
    {
        // USD when isPriceAvailable() holds, INR otherwise, matching the amount chosen in
        // applyPrice.
        if (isPriceAvailable()) {
            return Currency.getInstance("USD");
        }
        else return Currency.getInstance("INR");
    }

    public void setLoading(boolean isLoading)
    {
        // postValue can be called from any thread, unlike setValue, which must run on the main
        // thread.
        loading.postValue(isLoading);
    }

    public String getDefaultSku()
    {
        return "cambridge_test";
    }

    public void clearCouponCode()
    {
        setCouponCode("");
    }

    public void clearPaymentNote()
    {
        setPaymentNote("");
    }


    public void setCouponCode(String couponCode)
    {


        // Both null and "" mark the coupon as not applied, which is why clearCouponCode passes "".
        couponApplied = couponCode != null && !couponCode.equals("");
        this.couponCode = couponCode;
    }

    public void setPromo(CardDetails promo)
    {
        clearSelection();
        this.promo = promo;
    }

    public String getGateway()
    {
        return gateway;
    }

    public void setGateway(String gateway)
    {
        this.gateway = gateway;
    }

    /**
     * Resets the fields that belong to one payment, but leaves the coupon, amounts, price and
     * product id as they are. Because reportStatus uses setValue, this method must run on the main
     * thread.
     */
    public void clearPaymentState()
    {
        setPlanId(null);
        setCustomerId(null);
        setFeatureTags(null);
        setOfferId(null);
        setPaymentMethod(null);
        setPaymentNote(null);
        setDiscount(0);
        // setStartDate ignores null, so this call changes nothing. The start date goes away only
        // when params is dropped below.
        setStartDate(null);
        setProductType(null);
        reportStatus(null);


        clearSelection();

        setDateFormatted(false);
        setParams(null);
    }


    public String getPaymentMethod()
    {
        return paymentMethod;
    }

    public void setStartDate(String startDate)
    {
        if (startDate != null) {
            putStartDate(startDate);
        }
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        FirebaseCrashlytics.getInstance().c("ProductID:" + productId);
        this.productId = productId;


    }

    /**
     * If the repository throws, price keeps its earlier value and applyPrice is applied to that
     * value again.
     */
    public void loadPrice()
    {
        try {
            price = repository.getPrice();
        } catch (Exception ignored) {
        }

        applyPrice(price);
    }

    public void applyPrice(Price price)
    {
        // The field is assigned first because isPriceAvailable() below reads this.price.
        this.price = price;
        if (price != null) {

            if (price.getGstPercentage() > 0) {
                setTaxPercent(this.price.getGstPercentage());
            }
            else {
                setTaxPercent(0);
            }

            // Uses the international discounted price when isPriceAvailable() holds, and the INR
            // discounted price otherwise. updateFinalAmount then resets finalAmount and the tax
            // from that amount.
            int amount = isPriceAvailable() ? price.getDiscountedInternationalPrice() : this.price.getDiscountedInrPrice();
            setAmount(amount);
            updateFinalAmount(getAmount());

            // The gateway is left empty only when there is an INR price or a non-zero coin value
            // and the amount is not zero. A free product with amount 0 always gets NONE.
            if (((price.getINR() > 0) || (price.getCoins() != null && price.getCoins() != 0)) && getAmount() != 0) {
                setGateway("");
            }
            else {
                setGateway(NONE);

            }

        }


    }

    public String getOfferId()
    {
        return offerId;
    }

    /**
     * Applies only when productId equals "coins". productId must be non-null, or equals throws.
     */
    public void applyCoins(int availableCash)
    {
        if (getProductId().equals("coins")) {
            float remainingAmount = getAmount() - (availableCash / 0.2f);

            // Worked example: amount 100 and availableCash 10 give 100 - 50 = 50, so finalAmount
            // is 5000. A remaining amount of 0 or less gives 0.
            int finalAmount = remainingAmount <= 0 ? 0 : (100 * Math.round(remainingAmount));
            this.finalAmount = finalAmount;

            updateFinalAmount(finalAmount);
        }


    }

    public void setFeatureTags(ArrayList<String> tags)
    {
        if (this.featureTags != null) {
            this.featureTags = null;
        }
        this.featureTags = tags;
    }

    public ArrayList<String> getFeatureTags()
    {
        return featureTags;
    }



    public void reportStatus(String status)
    {
        // Uses setValue, so this must be called on the main thread. A null status clears the
        // message.
        statusMessage.setValue(status);
        if (status != null) {
            putStartDate(status);
        }


    }



}
