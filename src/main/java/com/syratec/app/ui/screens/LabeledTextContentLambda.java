package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for QuotaBar; the long holds the color value as passed to QuotaBar.
 */
public final class LabeledTextContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final float lineSpacing;
    public final long color;
    public final String label;
    public final int changedFlags;
    public final int changedFlags2;

    public LabeledTextContentLambda(String str, String str2, float f, long j, String str3, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.lineSpacing = f;
        this.color = j;
        this.label = str3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first flag word goes through updateChangedFlags with the force bit; the second
        // is passed unchanged.
        DashboardScreenKt.QuotaBar(this.title, this.subtitle, this.lineSpacing, this.color, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
