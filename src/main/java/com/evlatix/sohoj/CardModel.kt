package com.evlatix.sohoj

/**
 * One card from check_card.php. Every field may be missing.
 */
data class CardModel(
    val card_number: String?,
    val nfc_serial: String?,
    val name: String?,
    val forward_link: String?
)
