package pl.droidsonroids.gif;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int gifSource = 2130968587;
        public static final int isOpaque = 2130968592;
        public static final int freezesAnimation = 2130968586;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] GifTextureView = {
                2130968587, 2130968592};

        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;

        public static final int[] GifView = {
                2130968586};

        public static final int GifView_freezesAnimation = 0;
    }
}
