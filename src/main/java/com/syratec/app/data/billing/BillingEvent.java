package com.syratec.app.data.billing;

/**
 * Marker type for billing events; RestoreFinished implements it.
 */
public interface BillingEvent {
}
