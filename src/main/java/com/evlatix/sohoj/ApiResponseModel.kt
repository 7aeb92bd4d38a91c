/*
 * Pairs a status string with a message string for one response.
 */
package com.evlatix.sohoj

data class ApiResponseModel(
    val status: String,
    val message: String
)
