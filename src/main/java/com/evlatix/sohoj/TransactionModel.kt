package com.evlatix.sohoj

/**
 * One transactions row. The amount stays the stored, unparsed text.
 */
data class TransactionModel(
    val id: Int,
    val date: String,
    val details: String,
    val amount: String,
    val type: String // "DILAM", otherwise treated as received
)
