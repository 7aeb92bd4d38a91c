/*
 * One merchant record; logo, mobile and map link may be null.
 */
package com.evlatix.sohoj

data class MerchantModel(
    val id: Int,
    val name: String,
    val address: String,
    val discount_range: String,
    val logo_url: String?,
    val mobile: String?,
    val map_link: String?
)
