/*
 * Declares the app's server calls as Retrofit suspend functions, one per server script, so callers
 * run them inside coroutines and get back a Response that wraps the parsed body. Most calls POST
 * form-encoded fields, and each argument becomes one key named by its @Field. registerUser sends a
 * multipart body instead, and four calls use GET. The recharge, cash-out, transfer, top-up, ad and
 * NFC payment calls also send the user's PIN as a field. Several methods share one response model,
 * so that model has to parse the reply of every endpoint that returns it.
 */
package com.evlatix.sohoj

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, so the path strings are
 * resolved against whatever base URL the Retrofit instance was built with.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("send_otp.php")
    suspend fun sendOtp(
        @Field("mobile_number") mobileNumber: String
    ): Response<SendOtpResponse>

    /**
     * Sends the number and the code the user typed as two form fields in a single request.
     */
    @FormUrlEncoded
    @POST("verify_otp.php")
    suspend fun verifyOtp(
        @Field("mobile_number") mobileNumber: String,
        @Field("otp") otp: String
    ): Response<VerifyOtpResponse>

    @FormUrlEncoded
    @POST("check_user.php")
    suspend fun checkUser(
        @Field("mobile_number") mobileNumber: String
    ): Response<CheckUserResponse>

    /**
     * Every text value must arrive already wrapped as a RequestBody. The image part has no name
     * here, so Retrofit takes its name from the MultipartBody.Part itself. When profileImage is
     * null, that part is left out of the body.
     */
    @Multipart
    @POST("register.php")
    suspend fun registerUser(
        @Part("mobile_number") mobileNumber: RequestBody,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("nid_number") nidNumber: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("pin") pin: RequestBody,
        @Part profileImage: MultipartBody.Part?
    ): Response<RegisterResponse>

    /**
     * Sends the PIN in the form body next to the mobile number.
     */
    @FormUrlEncoded
    @POST("login.php")
    suspend fun loginUser(
        @Field("mobile_number") mobileNumber: String,
        @Field("pin") pin: String
    ): Response<LoginResponse>

    /**
     * The Double amount is form-encoded through its toString, so 50 is sent as "50.0".
     */
    @FormUrlEncoded
    @POST("submit_recharge.php")
    suspend fun executeRecharge(
        @Field("sender_mobile") senderMobile: String,
        @Field("receiver_mobile") receiverMobile: String,
        @Field("amount") amount: Double,
        @Field("pin") pin: String,
        @Field("operator") operator: String
    ): Response<RechargeResponse>

    /**
     * Sends the same five fields as executeRecharge to a different script and parses the reply
     * into the same RechargeResponse type.
     */
    @FormUrlEncoded
    @POST("cash_out.php")
    suspend fun executeCashOut(
        @Field("sender_mobile") senderMobile: String,
        @Field("receiver_mobile") receiverMobile: String,
        @Field("amount") amount: Double,
        @Field("pin") pin: String,
        @Field("operator") operator: String
    ): Response<RechargeResponse>

    /**
     * Takes no operator field, unlike recharge and cash-out, but still returns RechargeResponse.
     */
    @FormUrlEncoded
    @POST("transfer_money.php")
    suspend fun executeTransfer(
        @Field("sender_mobile") senderMobile: String,
        @Field("receiver_mobile") receiverMobile: String,
        @Field("amount") amount: Double,
        @Field("pin") pin: String
    ): Response<RechargeResponse>

    @FormUrlEncoded
    @POST("home_data.php")
    suspend fun getHomeData(
        @Field("mobile_number") mobileNumber: String
    ): Response<HomeDataResponse>

    @FormUrlEncoded
    @POST("get_history.php")
    suspend fun getHistory(
        @Field("mobile_number") mobileNumber: String
    ): Response<HistoryResponse>

    /**
     * Every value, including ages, budget, days and total, is sent as a String, so the caller does
     * all number formatting. The three question and answer pairs travel as separate q1..a3 keys.
     */
    @FormUrlEncoded
    @POST("submit_fb_ads.php")
    suspend fun submitFbAds(
        @Field("mobile_number") mobileNumber: String,
        @Field("post_link") postLink: String,
        @Field("goal") goal: String,
        @Field("messaging_apps") messagingApps: String,
        @Field("greeting") greeting: String,
        @Field("q1") q1: String,
        @Field("a1") a1: String,
        @Field("q2") q2: String,
        @Field("a2") a2: String,
        @Field("q3") q3: String,
        @Field("a3") a3: String,
        @Field("call_number") callNumber: String,
        @Field("location") location: String,
        @Field("radius") radius: String,
        @Field("age_start") ageStart: String,
        @Field("age_end") ageEnd: String,
        @Field("daily_budget") dailyBudget: String,
        @Field("days") days: String,
        @Field("total_amount") totalAmount: String,
        @Field("pin") pin: String
    ): Response<PurchaseResponse>

    /**
     * This call and getCardDetails send the key "mobile" rather than "mobile_number".
     */
    @FormUrlEncoded
    @POST("buy_card.php")
    suspend fun purchaseCard(@Field("mobile") mobile: String): Response<PurchaseResponse>

    /**
     * The action string is passed through untouched, so its allowed values are set by the server
     * script.
     */
    @FormUrlEncoded
    @POST("manage_card.php")
    suspend fun manageCard(
        @Field("mobile_number") mobileNumber: String,
        @Field("card_number") cardNumber: String,
        @Field("action") action: String
    ): Response<PurchaseResponse>

    @FormUrlEncoded
    @POST("check_card.php")
    suspend fun getCardDetails(@Field("mobile") mobile: String): Response<CardResponse>

    /**
     * The status value is forwarded as a raw string, and the server decides how to read it.
     */
    @FormUrlEncoded
    @POST("freeze_card.php")
    suspend fun freezeCard(
        @Field("mobile_number") mobileNumber: String,
        @Field("card_number") cardNumber: String,
        @Field("status") status: String
    ): Response<PurchaseResponse>

    @GET("get_diamond_packs.php")
    suspend fun getDiamondPacks(): Response<DiamondPackResponse>

    /**
     * Takes pack_id and amount as separate fields, so the caller must send the price that matches
     * the chosen pack.
     */
    @FormUrlEncoded
    @POST("submit_ff_topup.php")
    suspend fun submitFFTopUp(
        @Field("mobile_number") mobileNumber: String,
        @Field("pack_id") packId: String,
        @Field("amount") amount: Double,
        @Field("ffid") ffid: String,
        @Field("pin") pin: String
    ): Response<PurchaseResponse>

    @GET("check_version.php")
    suspend fun checkVersion(): Response<VersionResponse>

    /**
     * The operator is appended as a URL query, for example ?operator=X. The body is parsed
     * straight into a list, with no status wrapper.
     */
    @GET("get_offers.php")
    suspend fun getOffers(@Query("operator") operator: String): Response<List<OfferModel>>

    /**
     * Returns billers filtered by the service_type form field, wrapped in BillerResponse.
     */
    @FormUrlEncoded
    @POST("get_billers.php")
    suspend fun getBillers(@Field("service_type") serviceType: String): Response<BillerResponse>

    @GET("get_merchants.php")
    suspend fun getMerchants(): Response<MerchantResponse>

    /**
     * Names the receiver by an NFC serial, while the sender is given by mobile number.
     */
    @FormUrlEncoded
    @POST("send_nfc_payment.php")
    suspend fun sendNfcPayment(
        @Field("sender_mobile") senderMobile: String,
        @Field("receiver_nfc_serial") receiverNfcSerial: String,
        @Field("amount") amount: Double,
        @Field("pin") pin: String
    ): Response<PurchaseResponse>

    /**
     * The reverse of sendNfcPayment: nfc_serial names the tag side and receiver_mobile names the
     * receiving account.
     */
    @FormUrlEncoded
    @POST("nfc_payment.php")
    suspend fun processNfcPayment(
        @Field("nfc_serial") nfcSerial: String,
        @Field("amount") amount: Double,
        @Field("receiver_mobile") receiverMobile: String,
        @Field("pin") pin: String
    ): Response<PurchaseResponse>
}
