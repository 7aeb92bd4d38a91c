/*
 * Holds a registration reply's status and message, both typed as non-null.
 */
package com.evlatix.sohoj

data class RegisterResponse(val status: String, val message: String)
