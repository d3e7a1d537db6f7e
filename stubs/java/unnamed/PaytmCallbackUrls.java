// Stand-in for the Paytm payments SDK (not served): the checksum generation and verification URLs.
package unnamed;

public class PaytmCallbackUrls {
    public final String generationUrl;
    public final String validationUrl;

    public PaytmCallbackUrls(String generationUrl, String validationUrl) {
        this.generationUrl = generationUrl;
        this.validationUrl = validationUrl;
    }
}
