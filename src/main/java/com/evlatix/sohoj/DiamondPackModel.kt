/*
 * Holds one purchasable pack as an id, name and price text.
 */
package com.evlatix.sohoj

data class DiamondPackModel(
    val id: String,
    val name: String,
    val price: String
)
