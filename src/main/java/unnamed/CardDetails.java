/*
 * Holds payment card fields that Gson maps to and from the JSON keys named in the SerializedName
 * annotations, with plain getters and setters and a masked string form. It implements
 * Serializable, so instances can also pass through Java serialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardDetails implements Serializable {

    @SerializedName("cardExpYear")
    private String expYear;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("cardSecurityCode")
    private String securityCode;
    @SerializedName("cardExpMonth")
    private String expMonth;
    /**
     * This class has no setter for nickname, so only deserialization or reflection fills it.
     */
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nameOnCard")
    private String nameOnCard;
    @SerializedName("paymentMethod")
    private String paymentMethod;


    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setNameOnCard(String name) {
        this.nameOnCard = name;
    }


    public void setPaymentMethod(String details ) {

      this.paymentMethod = details;
    }

    /**
     * The security code prints as *** unless it is null. A card number of four or more characters
     * keeps only its last four, so 4111111111111111 prints as ****1111, while a null or shorter
     * number prints unchanged. nickname and nameOnCard are left out, and the label reads
     * CardRequestModel.
     */
    @Override
    public String toString() {
        return
                "CardRequestModel{" +
                        "cardExpYear = '" + expYear + '\'' +
                        ",cardSecurityCode = '" + (securityCode == null ? null : "***") + '\'' +
                        ",cardExpMonth = '" + expMonth + '\'' +
                        ",paymentMethod = '" + paymentMethod + '\'' +
                        ",cardNumber = '" + (cardNumber == null || cardNumber.length() < 4 ? cardNumber : "****" + cardNumber.substring(cardNumber.length() - 4)) + '\'' +
                        "}";
    }


}
