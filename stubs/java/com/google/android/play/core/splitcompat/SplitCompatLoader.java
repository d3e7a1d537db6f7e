// Stand-in for Play Core SplitCompat (not served): the loader a split listener is built with.
package com.google.android.play.core.splitcompat;

public class SplitCompatLoader {
}
