/*
 * Server reply holding a version code and the URL of an APK.
 */
package com.evlatix.sohoj

data class VersionResponse(
    val version_code: Int,
    val apk_url: String
)
