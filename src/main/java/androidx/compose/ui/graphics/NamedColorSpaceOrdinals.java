/*
 * Each method returns the int ordinal of one platform ColorSpace.Named constant, so callers can
 * store or compare color spaces as plain numbers. The class holds no state, and every method reads
 * the enum on each call.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/* Ordinals of the platform's named color spaces. */
public abstract class NamedColorSpaceOrdinals {
    public static int smpteC() {
        // ordinal() is the constant's position in the platform enum's declaration, so each value
        // follows that enum's order.
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    public static int aces() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int displayP3() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int extendedSrgb() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int linearExtendedSrgb() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int linearSrgb() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int ntsc1953() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static int srgb() {
        return ColorSpace.Named.SRGB.ordinal();
    }

    public static int proPhotoRgb() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }
}
