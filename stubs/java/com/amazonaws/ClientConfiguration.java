// Stand-in for the AWS Android SDK (not served): ClientConfiguration; the signer setting has no effect here.
package com.amazonaws;

public class ClientConfiguration {
    public void setSignerOverride(String signerType) {
    }
}
