package com.evlatix.sohoj

// --- DATA MODELS ---
data class LoginResponse(
    val status: String,
    val message: String,
    val user_name: String?
)
