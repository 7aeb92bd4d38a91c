/**
 * mobile, map_link and logo_url may be null; other fields never are.
 */
data class MerchantModel(
    val id: Int,
    val name: String,
    val address: String,
    val discount_range: String,
    val mobile: String?,       // মারচেন্ট নাম্বার ফিল্ড
    val map_link: String?,     // গুগল ম্যাপ লিংক ফিল্ড
    val logo_url: String?
)
