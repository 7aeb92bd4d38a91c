package com.evlatix.sohoj

/**
 * Wrapper for check_card.php. A null data list means the account has no card.
 */
data class CardResponse(
    val status: String,
    val data: List<CardModel>?
)
