/*
 * No-argument action with two modes, chosen by the constructor used. The first constructor (kind
 * 0) stores an activity, a context, a coroutine scope, a provider name, a success callback and a
 * name state. Invoking it launches a BiometricLoginTask only when the activity is non-null and
 * BiometricAuth reports that biometrics are available; otherwise it does nothing. The second
 * constructor (kind 1) reuses the same Object fields for a view model and four form states.
 * Invoking it reads the current value of all five states and passes them to
 * AuthViewModel.register.
 */
package com.syratec.app.ui.auth;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;

import com.syratec.app.data.auth.BiometricAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AuthSubmitAction implements Function0 {
    /**
     * kind is fixed by the constructor: 0 for the activity form and 1 for the view-model form. Any
     * value other than 0 takes the register path.
     */
    public final int kind;
    // The Object fields hold different values depending on kind (kind 1 stores form states in them).
    public final Object receiver;
    public final Object context;
    public final Object scope;
    public final Object provider;
    public final Object onSuccess;
    public final MutableState nameState;

    public AuthSubmitAction(FragmentActivity fragmentActivity, Context context, CoroutineScope scope, String provider, Function0 onSuccess, MutableState nameState) {
        this.kind = 0;
        this.receiver = fragmentActivity;
        this.context = context;
        this.scope = scope;
        this.provider = provider;
        this.onSuccess = onSuccess;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    FragmentActivity activity = (FragmentActivity) receiver;
                    Context appContext = (Context) this.context;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    String providerName = (String) this.provider;
                    Function0 successCallback = (Function0) this.onSuccess;
                    // A null activity or unavailable biometrics ends the call without any error or
                    // fallback callback.
                    if (activity != null) {
                        if (BiometricAuth.isAvailable(appContext)) {
                            // Launches BiometricLoginTask in the given scope with the default context and start.
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricLoginTask(activity, providerName, successCallback, nameState, null));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The casts rely on the kind 1 constructor having placed the view model in
                    // receiver and the four states in context, scope, provider and onSuccess.
                    AuthViewModel viewModel = (AuthViewModel) receiver;
                    State emailState = (MutableState) this.context;
                    State passwordState = (MutableState) this.scope;
                    State extraFieldState = (MutableState) this.provider;
                    State consentState = (MutableState) this.onSuccess;
                    // The values are read at click time, not at construction, so register sees the
                    // latest input. The name, email, password and extra states must hold Strings
                    // and the consent state must hold a Boolean, or the casts throw
                    // ClassCastException.
                    viewModel.register((String) nameState.getValue(), (String) emailState.getValue(), (String) passwordState.getValue(),
                            (String) extraFieldState.getValue(), (Boolean) consentState.getValue());
                    return Unit.INSTANCE;
                }
        }
    }

    public AuthSubmitAction(AuthViewModel viewModel, MutableState nameState, MutableState emailState, MutableState passwordState, MutableState extraFieldState, MutableState consentState) {
        this.kind = 1;
        this.receiver = viewModel;
        this.nameState = nameState;
        this.context = emailState;
        this.scope = passwordState;
        this.provider = extraFieldState;
        this.onSuccess = consentState;
    }
}
