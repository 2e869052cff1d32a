package com.syratec.app.data.auth;

/**
 * Auth state. SignedOutState is one implementation.
 */
public interface AuthResult {
}
