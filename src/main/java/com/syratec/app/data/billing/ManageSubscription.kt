package com.syratec.app.data.billing

/** The Play Store page where the monthly subscription of this app is managed or cancelled. */
fun manageSubscriptionUrl(): String =
    "https://play.google.com/store/account/subscriptions?sku=${ProductIds.MONTHLY}&package=com.syratec.app"
