/*
 * Holds recipient, subject and body, each set only through its setter and serialized by Gson under
 * the same key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the support email call.
 */
public class SupportEmail {
    /**
     * Under default Gson settings, a field that is never set stays null and is left out.
     */
    @SerializedName("recipient")
    private String recipient = null;

    @SerializedName("subject")
    private String subject = null;

    @SerializedName("body")
    private String body = null;

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
