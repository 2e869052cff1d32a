package com.google.android.gms.internal.base;

import androidx.collection.f0;

/**
 * Fixed-capacity cache; the base class receives a maximum size of 10.
 */
public final class zam extends  f0 {
    public zam() {
        super(10);
    }
}
