// Stand-in for Firebase encoders (firebase-encoders 17.0.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.firebase.encoders;

/** An encoder context. */
public class c {
}
