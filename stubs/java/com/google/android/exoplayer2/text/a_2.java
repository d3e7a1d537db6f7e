// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): Cue under its shrunk name; a_2.b is its Builder (b = clearWindowColor, e = getText, o = setText, q = setTextSize).
package com.google.android.exoplayer2.text;

public final class a_2 {
    public static final class b {
        public void b() {
        }

        public CharSequence e() {
            return null;
        }

        public void o(CharSequence text) {
        }

        public void q(float textSize, int textSizeType) {
        }
    }
}
