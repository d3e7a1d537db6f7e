// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import unnamed.ByteIterator;

public class cv {
    public String b(Charset charset) {
        return null;
    }

    public boolean D() {
        return false;
    }

    public ByteIterator I_2() {
        return null;
    }
}
