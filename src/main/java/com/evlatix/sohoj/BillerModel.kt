/*
 * Holds one biller row, taken from BillerResponse's data list.
 */
package com.evlatix.sohoj

data class BillerModel(
    val id: Int,
    val service_type: String,
    val biller_name: String,
    val category_type: String,
    val image_url: String?
)
