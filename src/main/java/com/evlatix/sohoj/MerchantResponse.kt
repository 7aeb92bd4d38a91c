/*
 * Merchant list reply with a status; the list itself may be null.
 */
package com.evlatix.sohoj

data class MerchantResponse(
    val status: String,
    val data: List<MerchantModel>?
)
