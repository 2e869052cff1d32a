package com.syratec.app.data.billing

/** The Play Store page where the monthly subscription of this app is managed or cancelled ([ProductCatalog]'s). */
fun manageSubscriptionUrl(): String = ProductCatalog.getMANAGE_SUBSCRIPTIONS_URL()
