/*
 * Lists network kinds, each holding the lowercase label that getValue returns.
 */
package com.razorpay;

enum NetworkType {
    WIFI("wifi"), CELLULAR("cellular"), BLUETOOTH("bluetooth"), UNKNOWN("unknown");
    private String value;

    NetworkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
