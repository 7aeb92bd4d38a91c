/**
 * Wraps a status string and a nullable list of merchant records.
 */
data class MerchantResponse(
    val status: String,
    val data: List<MerchantModel>?
)
