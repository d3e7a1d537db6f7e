// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.internal.cast;

/** Builder base of the generated messages. */
public class q1<MessageType, BuilderType> {
    public q1(MessageType defaultInstance) {
    }
}
