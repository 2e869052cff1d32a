/*
 * Turns an integer code into one outbound action: opening a web page, opening the
 * subscription-management link, or composing a support email, each started as an activity from the
 * held context. Because the class is itself a () -> Unit, an instance can be handed straight to a
 * click handler and runs its action when invoked. Codes 0 through 8 open pages, and any other code
 * composes the email. The branches differ in how a failed start is handled: some show a toast,
 * some drop the error, and the rest leave it to openUrl.
 */
package com.syratec.app.ui.explore

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import com.syratec.app.data.billing.manageSubscriptionUrl
import com.syratec.app.ui.settings.openUrl

/** Link and support actions run against [context]; [action] selects which one. */
class ExploreLinkAction(
    val context: Context,
    val action: Int,
) : () -> Unit {

    /** Variant created inside a dialog's column scope; always opens the privacy page. */
    constructor(scope: ColumnScope, context: Context) : this(context, 0)

    override fun invoke() {
        when (action) {
            // runCatching swallows any failure, so on a device with no browser the tap does
            // nothing.
            0 -> runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://appsite.example/privacy")))
            }
            1 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(manageSubscriptionUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The start goes through an Activity cast, so runCatching turns both a failed cast
                // and a missing handler into the toast below.
                runCatching { (context as Activity).startActivity(intent) }
                    .onFailure {
                        Toast.makeText(
                            context,
                            "Open the Play Store app \u2192 Menu \u2192 Subscriptions to manage your plan.",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
            }
            2 -> try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(manageSubscriptionUrl()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                // Nothing to open the link with; ignore.
            }
            3 -> openUrl(context, "https://play.google.com/store/account/subscriptions")
            4 -> openUrl(context, "https://appsite.example/privacy")
            5 -> openUrl(context, "https://appsite.example/terms")
            6 -> openUrl(context, "https://appsite.example/refund")
            7 -> openUrl(context, "https://appsite.example/disclaimer")
            8 -> openUrl(context, "https://appsite.example/delete-account-info")
            else -> {
                // ACTION_SENDTO with a mailto: URI limits the choice to email apps; the body
                // starts with blank lines, so the user types above the version footer.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:support@appsite.example")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sample App \u2014 Android support")
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n---\nApp version: 1.0.2 (3)")
                // The new-task flag lets the start work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No email app found. Write to support@appsite.example", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
