/*
 * A no-argument action that, when invoked, passes its stored string to a one-argument callback and
 * returns Unit.
 */
package com.syratec.app.ui.reading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final String value;

    @Override
    public final Object invoke() {
        int classId = this.classId;
        // Every classId value leads to the same callback call with the stored value.
        switch (classId) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }

    public StringCallback(Function1 callback, String value, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.value = value;
    }
}
