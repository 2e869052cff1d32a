/*
 * Runs Google sign-in through Credential Manager and reports the result as an auth outcome. signIn
 * checks the configuration and creates the manager, then calls requestCredential limited to
 * accounts already authorized for the app. Only when that call yields the no-account failure does
 * signIn repeat the request over all accounts. requestCredential maps exceptions to error codes
 * and passes any returned credential to toSignInResult, which extracts the ID token.
 */
package com.syratec.app.data.auth

import android.app.Activity
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.CancellationException

/**
 * Google Sign-In through Credential Manager: authorized accounts first; if none is available,
 * fall back to the full account picker so the user can choose any Google account.
 */
class GoogleCredentialAuth {
    // Web client ID for Google sign-in; empty means sign-in is not configured.
    private val serverClientId = "".trim()

    /**
     * True when the trimmed client ID is not empty.
     */
    val isGoogleConfigured: Boolean get() = serverClientId.isNotEmpty()

    /** No Microsoft account flow exists on this client. */
    val isMicrosoftConfigured: Boolean get() = false

    suspend fun signIn(activity: Activity): AuthOutcome {
        if (serverClientId.isEmpty()) {
            return GoogleSignInFailure(ERROR_GOOGLE_NOT_CONFIGURED)
        }

        // If the credential manager cannot be created, sign-in stops with the unavailable code
        // instead of throwing.
        val credentialManager: CredentialManager = try {
            CredentialManager.create(activity)
        } catch (_: Exception) {
            return GoogleSignInFailure(ERROR_GOOGLE_UNAVAILABLE)
        }

        // One Tap: only accounts already authorized for this app.
        val oneTap = requestCredential(credentialManager, activity, serverClientId, filterByAuthorized = true)
        // Any outcome except the no-account failure is returned as is, cancellation included, so
        // the full picker opens only when One Tap found no account. The check relies on data-class
        // equality of the code.
        if (oneTap is GoogleSignInSuccess || oneTap != GoogleSignInFailure(ERROR_NO_GOOGLE_ACCOUNT)) {
            return oneTap
        }

        // No authorized account available — open the full account selection
        // so the user can pick any account on the device.
        return requestCredential(credentialManager, activity, serverClientId, filterByAuthorized = false)
    }

    suspend fun requestCredential(
        credentialManager: CredentialManager,
        activity: Activity,
        serverClientId: String,
        filterByAuthorized: Boolean,
    ): AuthOutcome {
        // Auto-select is off, so a single matching account is not signed in without the user
        // choosing it.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(filterByAuthorized)
            .setServerClientId(serverClientId)
            .setAutoSelectEnabled(false)
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // The cancellation and no-credential exceptions must be caught before their
        // GetCredentialException parent. Other failures map to the generic sign-in-failed code.
        return try {
            val result = credentialManager.getCredential(
                context = activity,
                request = request,
            )
            toSignInResult(result.credential)
        } catch (e: GetCredentialCancellationException) {
            CancelledOutcome.INSTANCE
        } catch (e: NoCredentialException) {
            GoogleSignInFailure(ERROR_NO_GOOGLE_ACCOUNT)
        } catch (e: GetCredentialException) {
            GoogleSignInFailure(ERROR_GOOGLE_SIGN_IN_FAILED)
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown so the catch-all below does not swallow it.
            throw e
        } catch (e: Exception) {
            GoogleSignInFailure(ERROR_GOOGLE_SIGN_IN_FAILED)
        }
    }

    private fun toSignInResult(credential: Credential): AuthOutcome {
        // Only a custom credential of the Google ID token type is accepted. Anything else counts
        // as a failed sign-in.
        if (credential !is CustomCredential ||
            credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            return GoogleSignInFailure(ERROR_GOOGLE_SIGN_IN_FAILED)
        }
        return try {
            // A parsing error and a blank token both become the generic failure code.
            val token = GoogleIdTokenCredential.createFrom(credential.data).idToken
            if (token.isBlank()) {
                GoogleSignInFailure(ERROR_GOOGLE_SIGN_IN_FAILED)
            } else {
                GoogleSignInSuccess(idToken = token)
            }
        } catch (e: Exception) {
            GoogleSignInFailure(ERROR_GOOGLE_SIGN_IN_FAILED)
        }
    }

    companion object {
        const val ERROR_GOOGLE_NOT_CONFIGURED = "google_not_configured"
        const val ERROR_GOOGLE_UNAVAILABLE = "google_unavailable"
        const val ERROR_NO_GOOGLE_ACCOUNT = "no_google_account"
        const val ERROR_GOOGLE_SIGN_IN_FAILED = "google_sign_in_failed"
    }
}
