package com.evlatix.sohoj

/**
 * check_user.php reply. name is only present when the account exists.
 */
data class CheckUserResponse(
    val status: String,
    val message: String,
    val is_exist: Boolean,
    val name: String?
)
