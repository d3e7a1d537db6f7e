// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.internal.measurement;

/** Builder base of the generated messages. */
public class e2<MessageType, BuilderType> {
    public e2(MessageType defaultInstance) {
    }
}
