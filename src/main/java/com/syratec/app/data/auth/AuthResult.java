package com.syratec.app.data.auth;

/**
 * Result of an auth call. SignedOutState is one implementation.
 */
public interface AuthResult {
}
