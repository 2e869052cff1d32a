package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one of three deferred tasks, picked by the id given at construction.
 */
public final class e_2
implements Runnable {
    public final int e;
    public final Object g;
    public final Object f;

    /**
     * The opcode chooses the branch in run(); the two params are cast to the types that branch
     * expects.
     */
    public e_2(int opcode, Object param1, Object param2) {
        this.e = opcode;
        this.g = param1;
        this.f = param2;
    }

    @Override
    public final void run() {
        // Any opcode other than 0 or 1 goes to the event dispatch branch, so a mistyped id lands
        // there.
        switch (this.e) {
            default: {
                EventBus.a((Map.Entry)this.g, (Event)this.f);
                return;
            }
            case 1: {
                ComponentRuntime.d((LazySet)this.g, (Provider)this.f);
                return;
            }
            // Case 0 falls out of the switch to the optional-provider call below.
            case 0: 
        }
        ComponentRuntime.b((OptionalProvider)this.g, (Provider)this.f);
    }
}
