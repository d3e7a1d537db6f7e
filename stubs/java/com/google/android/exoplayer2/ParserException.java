// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): thrown when media data cannot be parsed.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
}
