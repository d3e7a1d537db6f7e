// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.FieldValue;

public class ov<M, B extends ov<M, B>> {
    protected M b;
    protected boolean c;

    public ov(M defaultInstance) {
    }

    protected void d() {
    }

    public B copy() {
        return null;
    }

    public void put(String name, FieldValue value) {
    }
}
