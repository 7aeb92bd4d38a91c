/*
 * Offer record whose defaults give type "All", empty texts and null id, cashback and income.
 */
package com.evlatix.sohoj

data class OfferModel(
    val id: String? = null,
    val type: String = "All",
    val title: String = "",
    val validity: String = "",
    val price: String = "",
    val cashback: String? = null,
    val income: String? = null
)
