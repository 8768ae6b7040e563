// Written from its callers (app/flows/*.kt on AccountRepository.api, PaymentMeanRepository.accountApi, OrderRepository.accountApi); verbs and paths chosen here.
package api.service

import com.draririo.ev.msp.api.models.BacsMandateInformationModel
import com.draririo.ev.msp.api.models.BookmarkModel
import com.draririo.ev.msp.api.models.CardTypeModel
import com.draririo.ev.msp.api.models.FiservGeneratedHmacModel
import com.draririo.ev.msp.api.models.IbanMandateInformationModel
import com.draririo.ev.msp.api.models.MandateActivationDataModel
import com.draririo.ev.msp.api.models.PasswordPayloadModel
import com.draririo.ev.msp.api.models.PaymentMeanModel
import com.draririo.ev.msp.api.models.TransactionHistoryModel
import com.draririo.ev.msp.api.models.account.AccountTypeModel
import com.draririo.ev.msp.api.models.account.ActivationCanalModel
import com.draririo.ev.msp.api.models.account.ActivationDataModel
import com.draririo.ev.msp.api.models.account.UserContractModel
import com.draririo.ev.msp.api.models.account.UserModel
import com.draririo.ev.msp.api.models.account.UserPreferencesModel
import com.draririo.ev.msp.api.models.account.UserSignUpModel
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationModel
import com.draririo.ev.msp.api.models.bankcard.CardInformationModel
import com.draririo.ev.msp.api.models.bankcard.PaymentMeanRegistrationModel
import com.draririo.ev.msp.api.models.fiserv.FiservSecureInfosRequestModel
import com.draririo.ev.msp.api.models.product.CurrencyModel
import com.draririo.ev.msp.api.models.terms.BusinessValidationEmailModel
import com.draririo.ev.msp.api.models.terms.CreateBusinessContractModel
import com.draririo.ev.msp.api.models.terms.EmployerHostingContractListModel
import com.draririo.ev.msp.api.models.terms.EmployerHostingValidationEmailResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// internal because signUp takes the first commit's internal UserSignUpModel (Java callers see it as public)
internal interface AccountApi {

    /**
     * Declares the account backend's HTTP calls, and Retrofit generates their implementation. Each
     * is a suspend function that returns the raw Response, so a non-2xx status comes back as a
     * value for the caller to check, while a transport failure still throws. Every request carries
     * the header X-API-VERSION: 1, and its path is relative to the base URL of the Retrofit
     * instance that built it. Calls with a Response<Unit> answer carry their result in the status
     * code alone.
     */
    @POST("accounts")
    @Headers("X-API-VERSION: 1")
    suspend fun signUp(@Body user: UserSignUpModel): Response<UserModel>

    /**
     * The body is dropped, so callers read only the status code.
     */
    @GET("accounts/exists")
    @Headers("X-API-VERSION: 1")
    suspend fun checkEmail(@Query("email") email: String): Response<Unit>

    /**
     * The code is percent-encoded into its path segment, and canal goes out as a query parameter
     * through Retrofit's string conversion, which defaults to toString().
     */
    @PUT("accounts/activation/{code}")
    @Headers("X-API-VERSION: 1")
    suspend fun activate(@Path("code") code: String, @Query("canal") canal: ActivationCanalModel): Response<UserModel>

    /**
     * Both values are query parameters even though the verb is POST, so Retrofit sends an empty
     * body.
     */
    @POST("accounts/password/reset")
    @Headers("X-API-VERSION: 1")
    suspend fun requestPasswordReset(@Query("email") email: String, @Query("platform") platform: String): Response<Unit>

    /**
     * The secret travels in the path and the new password in the JSON body.
     */
    @PUT("accounts/password/{secret}")
    @Headers("X-API-VERSION: 1")
    suspend fun updatePassword(@Path("secret") secret: String, @Body payload: PasswordPayloadModel): Response<Unit>

    /** The signed-in user (named by the access token). Its only caller, the session check through
     *  app/sync/CollectUserInfoContinuation → app/flows/UserFlow, passes the saved language here. */
    @GET("accounts/me")
    @Headers("X-API-VERSION: 1")
    suspend fun getUser(@Header("Content-Language") accountId: String): Response<UserModel>

    /**
     * Sends the whole user as JSON. When the service is built through RetrofitFactory,
     * explicitNulls is off, so null fields are left out of the body.
     */
    @PUT("accounts/{userId}")
    @Headers("X-API-VERSION: 1")
    suspend fun updateUser(@Path("userId") userId: String, @Body user: UserModel): Response<UserModel>

    /**
     * Only the preferences go up, but the answer is the whole updated user.
     */
    @PUT("accounts/{userId}/preferences")
    @Headers("X-API-VERSION: 1")
    suspend fun updatePreferences(@Path("userId") userId: String, @Body preferences: UserPreferencesModel): Response<UserModel>

    /** Opens a card registration for the user (its caller, app/flows/RegisterBankCardContinuation, reads a BankCardRegistrationModel). */
    @POST("accounts/{userId}/bank-cards/registrations")
    @Headers("X-API-VERSION: 1")
    suspend fun updateDefaults(
        @Path("userId") accountId: String,
        @Query("currency") currency: CurrencyModel?,
        @Query("accountType") accountType: AccountTypeModel?,
        @Query("cardType") cardType: CardTypeModel?,
    ): Response<BankCardRegistrationModel>

    // The activation of the payment mean [code] by a customer-initiated operation (UserPurchaseUseCase.submitCitPurchase): it becomes the default mean.
    @POST("accounts/{userId}/payment-means/{paymentMeanId}/activation")
    @Headers("X-API-VERSION: 1")
    suspend fun activateAccount(
        @Path("userId") accountId: String,
        @Path("paymentMeanId") code: String,
        @Body activationData: ActivationDataModel?,
    ): Response<Unit>

    /**
     * Unlike getUser, this names the user in the path instead of relying on the token.
     */
    @GET("accounts/{userId}/profile")
    @Headers("X-API-VERSION: 1")
    suspend fun getProfile(@Path("userId") userId: String): Response<UserModel>

    /**
     * Each id is encoded as its own path segment, so a slash inside an id is escaped and cannot
     * split the path.
     */
    @GET("accounts/{userId}/profile/locations/{locationId}")
    @Headers("X-API-VERSION: 1")
    suspend fun getProfileForLocation(@Path("userId") userId: String, @Path("locationId") locationId: String): Response<UserModel>

    @GET("accounts/names")
    @Headers("X-API-VERSION: 1")
    suspend fun getNameValue(@Query("firstName") firstName: String, @Query("lastName") lastName: String): Response<Unit>

    /**
     * Success is read from the status code alone.
     */
    @POST("accounts/{userId}/bookmarks")
    @Headers("X-API-VERSION: 1")
    suspend fun saveBookmark(@Path("userId") userId: String, @Body bookmark: BookmarkModel): Response<Unit>

    /**
     * An empty JSON array decodes to an empty list.
     */
    @GET("accounts/{userId}/bookmarks")
    @Headers("X-API-VERSION: 1")
    suspend fun loadBookmark(@Path("userId") userId: String): Response<List<BookmarkModel>>

    /**
     * Uses the same path that deletePaymentMean and getPaymentCheck call with DELETE.
     */
    @GET("accounts/{userId}/payment-means/{paymentMeanId}")
    @Headers("X-API-VERSION: 1")
    suspend fun getPaymentMean(@Path("userId") userId: String, @Path("paymentMeanId") paymentId: String): Response<PaymentMeanModel>

    // getPaymentMeans: written from its caller (app/flows/PaymentMeansFlow.kt); path as the stand-in backend serves it.
    @GET("accounts/{userId}/payment-means")
    @Headers("X-API-VERSION: 1")
    suspend fun getPaymentMeans(@Path("userId") userId: String): Response<List<PaymentMeanModel>>

    @POST("accounts/{userId}/payment-means")
    @Headers("X-API-VERSION: 1")
    suspend fun registerPaymentMean(@Path("userId") accountId: String?, @Body registration: PaymentMeanRegistrationModel): Response<PaymentMeanModel>

    /**
     * Same verb and path as getPaymentCheck, so the two send an identical request.
     */
    @DELETE("accounts/{userId}/payment-means/{paymentMeanId}")
    @Headers("X-API-VERSION: 1")
    suspend fun deletePaymentMean(@Path("userId") userId: String, @Path("paymentMeanId") paymentMeanId: String): Response<Unit>

    // Its one caller deletes the payment mean [cardToken] of the account (PaymentMeanByIdContinuation, FetchDetailsCoroutine): 204 when deleted.
    @DELETE("accounts/{userId}/payment-means/{paymentMeanId}")
    @Headers("X-API-VERSION: 1")
    suspend fun getPaymentCheck(@Path("userId") customerId: String, @Path("paymentMeanId") cardToken: String): Response<Unit>

    @POST("accounts/{userId}/fiserv/secure-infos")
    @Headers("X-API-VERSION: 1")
    suspend fun fetchFiservSecureInfos(@Path("userId") userId: String, @Body request: FiservSecureInfosRequestModel): Response<FiservGeneratedHmacModel>

    /**
     * cardToken and currency go out as query parameters beside the registration body, and a null
     * one is simply left off the URL.
     */
    @POST("accounts/{userId}/bank-cards")
    @Headers("X-API-VERSION: 1")
    suspend fun registerBankCard(
        @Path("userId") userId: String,
        @Query("cardToken") cardToken: String?,
        @Query("currency") currency: String?,
        @Body registration: BankCardRegistrationModel,
    ): Response<CardInformationModel>

    /**
     * The only call here that is not under accounts/{userId}; the card is addressed by its id
     * alone.
     */
    @GET("bank-cards/{cardId}")
    @Headers("X-API-VERSION: 1")
    suspend fun getCardInformation(@Path("cardId") cardId: String): Response<CardInformationModel>

    /**
     * Shares its answer type with submitBacsMandate, so callers read activation data the same way
     * for either mandate.
     */
    @POST("accounts/{userId}/mandates/iban")
    @Headers("X-API-VERSION: 1")
    suspend fun submitIbanMandate(@Path("userId") userId: String, @Body mandate: IbanMandateInformationModel): Response<MandateActivationDataModel>

    @POST("accounts/{userId}/mandates/bacs")
    @Headers("X-API-VERSION: 1")
    suspend fun submitBacsMandate(@Path("userId") userId: String, @Body mandate: BacsMandateInformationModel): Response<MandateActivationDataModel>

    @GET("accounts/{userId}/employer-hosting")
    @Headers("X-API-VERSION: 1")
    suspend fun getEmployerHosting(@Path("userId") userId: String): Response<EmployerHostingContractListModel>

    @POST("accounts/{userId}/employer-hosting/validation")
    @Headers("X-API-VERSION: 1")
    suspend fun submitEmail(@Path("userId") userId: String, @Body email: BusinessValidationEmailModel?): Response<EmployerHostingContractListModel>

    /**
     * Unlike submitEmail, this answers with the validation-email response model rather than the
     * contract list.
     */
    @POST("accounts/{userId}/employer-hosting")
    @Headers("X-API-VERSION: 1")
    suspend fun submitBusinessContract(@Path("userId") userId: String, @Body request: CreateBusinessContractModel): Response<EmployerHostingValidationEmailResponseModel>

    /**
     * Same request as ContractApi.getContracts; a null aggregatorId drops the parameter.
     */
    @GET("accounts/{userId}/contracts")
    @Headers("X-API-VERSION: 1")
    suspend fun fetchContracts(@Path("userId") customerId: String, @Query("aggregatorId") aggregatorId: String?): Response<List<UserContractModel>>

    /**
     * page and size are always sent because they are Int, while status is dropped when null. For
     * example, user 42, page 0, size 20 and status null give
     * accounts/42/transactions?page=0&size=20.
     */
    @GET("accounts/{userId}/transactions")
    @Headers("X-API-VERSION: 1")
    suspend fun fetchTransactions(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") status: String?,
    ): Response<List<TransactionHistoryModel>>
}
