/*
 * Carries a purchase reply's status text and a message that may be null.
 */
package com.evlatix.sohoj

data class PurchaseResponse(val status: String, val message: String?)
