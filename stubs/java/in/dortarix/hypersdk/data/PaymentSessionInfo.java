// Stand-in for the dortarix payment SDK's session info: the godel-disabled reason.
package in.dortarix.hypersdk.data;

public class PaymentSessionInfo {

    private String godelDisabled;

    public void setGodelDisabled(String godelDisabled) {
        this.godelDisabled = godelDisabled;
    }
}
