// Stand-in for the dortarix payment SDK's safe-mode constants: the error codes its web client reports.
package in.dortarix.juspayppsafemode;

public final class GlobalConstants {

    public static final class ErrorCode {
        public static final String PENDING_ORDER_STATUS = "PENDING_ORDER_STATUS";
    }
}
