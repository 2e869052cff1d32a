/*
 * Marker type for the result of an auth flow; CancelledOutcome implements it.
 */
package com.syratec.app.data.auth;

public interface AuthOutcome {
}
