// Stand-in for the AWS Android SDK (not served): the transfer states the app checks.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    WAITING_FOR_NETWORK,
    UNKNOWN
}
