/*
 * Groups a transaction's ids, note and date with two separate Double amounts.
 */
package com.evlatix.sohoj

data class TallyTransaction(
    val transactionId: String,
    val customerId: String,
    val dilamAmount: Double,
    val pelamAmount: Double,
    val note: String,
    val date: String
)
