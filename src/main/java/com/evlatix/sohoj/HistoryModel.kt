/*
 * One transaction record; only trx_id and operator may be null.
 */
package com.evlatix.sohoj

data class HistoryModel(
    val trx_id: String?,
    val receiver_mobile: String,
    val type: String,
    val amount: String,
    val fee: String,
    val operator: String?,
    val status: String,
    val created_at: String
)
