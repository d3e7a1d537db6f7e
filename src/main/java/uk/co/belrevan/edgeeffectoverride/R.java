package uk.co.belrevan.edgeeffectoverride;

public final class R {

    public static final class attr {

        private attr() {
        }

        public static final int edgeeffect_color = 2130969079;
    }

    public static final class color {

        private color() {
        }

        public static final int default_edgeeffect_color = 2131099776;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int overscroll_edge = 2131231760;
        public static final int overscroll_glow = 2131231761;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] EdgeEffectView = {2130969079};
        public static final int EdgeEffectView_edgeeffect_color = 0;

    }

    private R() {
    }
}
