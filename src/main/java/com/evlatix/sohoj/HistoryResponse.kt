/*
 * Pairs a status and an optional message with a history list that may be null.
 */
package com.evlatix.sohoj

data class HistoryResponse(
    val status: String,
    val message: String?,
    val data: List<HistoryModel>?
)
