package com.evlatix.sohoj

/**
 * One row of parties. The amount text and the PABO/DEBO type are written by
 * recalculatePartyBalance.
 */
data class TallyPartyModel(
    val id: Int,
    val name: String,
    val mobile: String,
    val amount: String,
    val type: String // PABO (আপনি পাবেন) অথবা DEBO (আপনি দেবেন)
)
