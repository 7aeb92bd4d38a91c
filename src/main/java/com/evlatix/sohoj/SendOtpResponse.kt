/*
 * Holds an OTP-sending reply's status and message, both typed as non-null.
 */
package com.evlatix.sohoj

data class SendOtpResponse(val status: String, val message: String)
