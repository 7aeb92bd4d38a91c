/*
 * Pairs a status string with a pack list that may be null.
 */
package com.evlatix.sohoj

data class DiamondPackResponse(
    val status: String,
    val data: List<DiamondPackModel>?
)
