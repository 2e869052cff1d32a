package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/* Ordinals of the platform's named color spaces. */
public abstract class c_2 {
    /**
     * Each method returns the ordinal of a platform named color space, so values follow the enum
     * order of that API level.
     */
    public static int B() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    public static int D() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int b() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int j() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int n() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int q() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int t() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static int w() {
        return ColorSpace.Named.SRGB.ordinal();
    }

    public static int z() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }
}
