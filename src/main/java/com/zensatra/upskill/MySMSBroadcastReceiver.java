package com.zensatra.upskill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS retriever's broadcast and hands the four-digit OTP in the message to the
 * listener, or tells it that the retriever timed out.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {
    public OtpListener otpListener;

    public interface OtpListener {
        void onOtpReceived(String otp);

        void onTimeout();
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null)
            return;
        Bundle extras = intent.getExtras();
        if (extras == null)
            return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null)
            return;
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            // The first group of exactly four digits in the message is the OTP.
            Matcher matcher = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)").matcher(message == null ? "" : message);
            if (matcher.find())
                otpListener.onOtpReceived(matcher.group());
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpListener.onTimeout();
        }
    }
}
