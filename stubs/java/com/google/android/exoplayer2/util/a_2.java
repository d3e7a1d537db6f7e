// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Assertions under its shrunk name.
package com.google.android.exoplayer2.util;

public class a_2 extends Assertions {
}
