/*
 * Static one-call wrappers over platform APIs: ordinals of more ColorSpace.Named constants, the
 * value range of an RGB color space, and setters on a View and a StaticLayout.Builder. Each method
 * passes its arguments straight to one platform call and returns that call's result, if it has
 * one.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.text.StaticLayout;
import android.view.View;

public abstract class PlatformCalls {
    public static int cieLab() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }

    public static float minValue(ColorSpace.Rgb rgb) {
        // Only the lower bound of component 0 is read, and maxValue below reads the matching upper
        // bound.
        return rgb.getMinValue(0);
    }

    public static int acescg() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static void setFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static float maxValue(ColorSpace.Rgb rgb) {
        return rgb.getMaxValue(0);
    }

    public static int bt2020() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int adobeRgb() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int bt709() {
        return ColorSpace.Named.BT709.ordinal();
    }
}
