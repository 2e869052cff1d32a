/*
 * Replays a QuotaBar call when its recompose scope restarts. The captured title, subtitle,
 * fraction, colour, label and both masks go to QuotaBar together with the composer received.
 */
package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final float fraction;
    /**
     * The colour is held as a raw long and forwarded unchanged.
     */
    public final long color;
    public final String label;
    public final int changedFlags;
    /**
     * Mask telling QuotaBar which parameters take their default values. It is stored apart from
     * changedFlags because it is forwarded as is.
     */
    public final int defaults;

    public LabeledTextContentLambda(String title, String subtitle, float fraction, long color, String label, int changedFlags, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.fraction = fraction;
        this.color = color;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the changed flags go through updateChangedFlags with the force bit; the defaults mask
        // is passed unchanged.
        DashboardScreenKt.QuotaBar(this.title, this.subtitle, this.fraction, this.color, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
