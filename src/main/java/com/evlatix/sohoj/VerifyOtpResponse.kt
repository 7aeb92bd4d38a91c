/*
 * Reply to an OTP verification request, holding a status and a message.
 */
package com.evlatix.sohoj

data class VerifyOtpResponse(
    val status: String,
    val message: String
)
