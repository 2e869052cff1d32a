package com.syratec.app.network;

/**
 * Request tag: a request carrying an instance of it goes out without a bearer token and is never
 * refreshed. It declares no members, so only its presence carries meaning.
 */
public final class SkipAuth {
}
