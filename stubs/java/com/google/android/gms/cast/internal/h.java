// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.t;

import org.json.JSONObject;

import unnamed.ClientState;
import unnamed.RequestListener;
import unnamed.StatusListener;

/** The media control channel. */
public class h {
    public static String C;

    public void z(t callback) {
    }

    public void b(StatusListener listener) {
    }

    public void e() {
    }

    public long G() {
        return 0;
    }

    public long H() {
        return 0;
    }

    public long I() {
        return 0;
    }

    public long J() {
        return 0;
    }

    public long K() {
        return 0;
    }

    public MediaInfo j() {
        return null;
    }

    public MediaStatus i() {
        return null;
    }

    public String a() {
        return null;
    }

    public void n(String message) {
    }

    public void p(long requestId, int statusCode) {
    }

    public void A(RequestListener listener, JSONObject customData) {
    }

    public void B(RequestListener listener, JSONObject customData) {
    }

    public void C(RequestListener listener, ClientState options) {
    }

    public void D(RequestListener listener) {
    }

    public void E(RequestListener listener) {
    }

    public void F(RequestListener listener, long[] trackIds) {
    }

    public void k(RequestListener listener, int itemId, long position, MediaQueueItem[] items, int jump,
            boolean shuffle, Integer repeatMode, JSONObject customData) {
    }

    public void l(RequestListener listener) {
    }

    public void m(RequestListener listener, int[] itemIds) {
    }
}
