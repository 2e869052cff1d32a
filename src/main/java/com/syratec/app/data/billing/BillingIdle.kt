package com.syratec.app.data.billing

/** The purchase flow ended without a purchase (the user cancelled): nothing to show. */
object BillingIdle : BillingEvent
