// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

public class tg {
    public static tg E() {
        return null;
    }

    public static void F(tg message, long value) {
    }

    public static void G(tg message, long value) {
    }

    public static void H(tg message, long value) {
    }

    public static void I(tg message, long value) {
    }

    public static void J(tg message) {
    }

    public static void K(tg message, long value) {
    }

    public static void L(tg message, long value) {
    }

    public static void M(tg message, zzdm value) {
    }

    public static void N(tg message, long value) {
    }

    public static void O(tg message, long value) {
    }

    public static void P(tg message, long value) {
    }

    public static void Q(tg message, zzdm value) {
    }

    public static void R(tg message, long value) {
    }

    public static void S(tg message, long value) {
    }

    public static void T(tg message, long value) {
    }

    public static void U(tg message, long value) {
    }

    public static void V(tg message, long value) {
    }

    public static void W(tg message, long value) {
    }

    public static void X(tg message, long value) {
    }

    public static void Y(tg message, long value) {
    }
}
