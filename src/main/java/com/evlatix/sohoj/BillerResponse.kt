/*
 * The getBillers reply: a status, plus an optional message and biller list.
 */
package com.evlatix.sohoj

data class BillerResponse(
    val status: String,
    val message: String?,
    val data: List<BillerModel>?
)
