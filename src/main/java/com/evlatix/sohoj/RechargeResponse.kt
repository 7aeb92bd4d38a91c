/*
 * Holds a recharge reply: status, a nullable message, and a trx_id that defaults to null.
 */
package com.evlatix.sohoj

data class RechargeResponse(
    val status: String,
    val message: String?,
    val trx_id: String? = null
)
