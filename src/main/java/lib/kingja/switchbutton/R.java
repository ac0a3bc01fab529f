package lib.kingja.switchbutton;

public final class R {
    private R() {

    }

    public static final class attr {
        public static final int disableColor = 2130968892;
        public static final int selectedColor = 2130969323;
        public static final int selectedTab = 2130969324;
        public static final int strokeRadius = 2130969374;
        public static final int strokeWidth = 2130969375;
        public static final int switchTabs = 2130969387;
        public static final int textSize = 2130969444;
        public static final int typeface = 2130969478;

        private attr() {

        }
    }

    public static final class string {
        public static final int app_name = 2131886111;

        private string() {

        }
    }

    public static final class styleable {
        public static final int[] SwitchMultiButton;
        public static final int SwitchMultiButton_disableColor = 0;
        public static final int SwitchMultiButton_selectedColor = 1;
        public static final int SwitchMultiButton_selectedTab = 2;
        public static final int SwitchMultiButton_strokeRadius = 3;
        public static final int SwitchMultiButton_strokeWidth = 4;
        public static final int SwitchMultiButton_switchTabs = 5;
        public static final int SwitchMultiButton_textSize = 6;
        public static final int SwitchMultiButton_typeface = 7;

        static {
            SwitchMultiButton = new int[]{2130968892, 2130969323, 2130969324, 2130969374, 2130969375, 2130969387, 2130969444, 2130969478};
        }

        private styleable() {

        }
    }

}
