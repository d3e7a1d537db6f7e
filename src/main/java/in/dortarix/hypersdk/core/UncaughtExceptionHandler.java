/*
 * Records an uncaught throwable and then decides how the process continues. When an activity is
 * present, it uses KeyValueStore to write the current time under GODEL_EXCEPTION_OFF, and the
 * session id joined to the stack trace under EXCEPTION_INFO. A crash on the thread named main is
 * handed to the handler saved in HyperFragment.defaultExceptionHandler, or else the process exits.
 * On any other thread, the payment session info is marked with ON_GODEL_EXCEPTION and the handler
 * returns.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.util.Log;

import in.dortarix.hypersdk.HyperFragment;
import in.dortarix.hypersdk.data.KeyValueStore;
import in.dortarix.hypersdk.data.PaymentSessionInfo;

public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String LOG_TAG = UncaughtExceptionHandler.class.getName();
    private Activity activity;
    private DortarixServices dortarixServices;
    private PaymentSessionInfo paymentSessionInfo;

    public UncaughtExceptionHandler(Activity activity, DortarixServices dortarixServices, PaymentSessionInfo paymentSessionInfo) {
        this.activity = activity;
        this.dortarixServices = dortarixServices;
        this.paymentSessionInfo = paymentSessionInfo;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable exc) {
        try {
            DortarixLogger.e(LOG_TAG, "Uncaught Exception", exc);
            if (activity != null){
                KeyValueStore.write(dortarixServices, "GODEL_EXCEPTION_OFF", Long.toString(System.currentTimeMillis()));
                String exceptionInfo = Log.getStackTraceString(exc);
                String inURL = "EXCEPTION_INFO";
                KeyValueStore.write(dortarixServices, inURL, dortarixServices.getSessionInfo().getSessionId() + "_" + exceptionInfo);
            }
            String mainThreadName = "main";
            if(mainThreadName.equals(thread.getName())){
                // The instanceof check means this class never forwards to another instance of
                // itself. The saved handler is reinstalled as the process default before it is
                // called.
                if(HyperFragment.defaultExceptionHandler != null && !(HyperFragment.defaultExceptionHandler instanceof UncaughtExceptionHandler)) {
                    Thread.setDefaultUncaughtExceptionHandler(HyperFragment.defaultExceptionHandler);
                    HyperFragment.defaultExceptionHandler.uncaughtException(thread, exc);
                } else {
                    Thread.setDefaultUncaughtExceptionHandler(null);
                    System.exit(1);
                }
            }else{
                String gdException = "ON_GODEL_EXCEPTION";
                paymentSessionInfo.setGodelDisabled(gdException);
            }
        } catch (Exception e) {
            DortarixLogger.e(LOG_TAG, e.getMessage());
            System.exit(1);
        }
    }
}
