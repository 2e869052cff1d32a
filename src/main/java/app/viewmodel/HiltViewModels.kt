/*
 * Builds, inside composition, a ViewModelProvider.Factory for a ViewModelStoreOwner by wrapping
 * the owner's default factory with Hilt's factory for the hosting ComponentActivity. The activity
 * is found by unwrapping the base contexts of LocalContext.
 */
package app.viewmodel

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Owners without a default factory get null, and no context is inspected.
    if (owner is HasDefaultViewModelProviderFactory) {
        var context: Context = LocalContext.current
        val baseFactory = owner.defaultViewModelProviderFactory
        // Unwrap the composition's context until the hosting activity is reached.
        while (true) {
            if (context is ContextWrapper) {
                context =
                    if (context is ComponentActivity) {
                        // The first ComponentActivity found ends the search; the owner's default
                        // factory is passed to Hilt as its base factory.
                        return HiltViewModelFactory.createInternal(context, baseFactory)
                    } else {
                        context.baseContext
                    }
            } else {
                // A context that is not a ContextWrapper cannot be unwrapped further, so a
                // composition hosted outside any activity throws instead of looping.
                throw IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory " +
                        "but instead found: $context"
                )
            }
        }
    } else {
        return null
    }
}
