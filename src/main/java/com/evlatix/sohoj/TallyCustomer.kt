/*
 * Holds one customer's running receivable and payable totals, plus a label for when it last
 * changed.
 */
package com.evlatix.sohoj

data class TallyCustomer(
    val id: String,
    val name: String,
    val phone: String,
    var totalPabo: Double = 0.0, // Receivables
    var totalDebo: Double = 0.0, // Payables
    var lastUpdated: String = "আজ"
)
