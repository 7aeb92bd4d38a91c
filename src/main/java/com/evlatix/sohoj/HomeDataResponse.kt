/*
 * Reply holding a required status and nullable message, name, image and balance.
 */
package com.evlatix.sohoj

data class HomeDataResponse(
    val status: String,
    val message: String?,
    val name: String?,
    val profile_image: String?,
    val balance: String?
)
