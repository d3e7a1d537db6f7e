// Stand-in for ExoPlayer 2 (not served): Assertions under its shrunk name.
package com.google.android.exoplayer2.util;

public class a_2 extends Assertions {
}
