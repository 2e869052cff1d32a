/*
 * Composable content callback that draws LoginScreenKt.SocialSignInButton again. It uses a label,
 * an icon, three long colour values, the selected and enabled flags and a click callback, all
 * captured at construction. There is no kind switch, so invoke makes this one call every time.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SocialIconButtonLambda implements Function2 {
    public final String label;
    public final ImageVector icon;
    /**
     * The colours are kept as raw long values and passed straight through to the long parameters
     * of SocialSignInButton in the same order.
     */
    public final long color;
    public final long contentColor;
    public final long backgroundColor;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public SocialIconButtonLambda(String label, ImageVector icon, long color, long contentColor,
                                  long backgroundColor, boolean selected, boolean enabled,  Function0 onClick,
                                  int changed) {
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object p, Object changed) {
        Composer $composer = (Composer) p;
        ((Integer) changed).intValue();
        // The runtime's changed argument is unboxed but ignored. The stored flags with bit 0 set
        // go through updateChangedFlags, so for example 0 becomes 1 and 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreenKt.SocialSignInButton(this.label, this.icon, this.color, this.contentColor, this.backgroundColor, this.selected, this.enabled, this.onClick, $composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
