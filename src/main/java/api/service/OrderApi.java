/*
 * Retrofit suspend endpoints for purchases: looking up orders, placing pay-as-you-go, reservation
 * and service orders, registering a bank card, pre-authorizing, terminating or cancelling, and
 * reading reservations, transactions and an account's current history. Every call sends API
 * version 1. Path values are URL-encoded, so an orderId containing a slash becomes %2F instead of
 * adding a segment.
 */
package api.service;

import retrofit2.Response;

import com.draririo.ev.msp.api.models.OrderModel;
import com.draririo.ev.msp.api.models.PlacedOrderModel;
import com.draririo.ev.msp.api.models.PurchaseTransactionModel;
import com.draririo.ev.msp.api.models.RegistrationCardModel;
import com.draririo.ev.msp.api.models.TransactionHistoryModel;
import com.draririo.ev.msp.api.models.UpdateOrderModel;
import com.draririo.ev.msp.api.models.VoucherCheckModel;
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel;
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentResponseModel;
import com.draririo.ev.msp.api.models.product.ProductOrderPayAsYouModel;
import com.draririo.ev.msp.api.models.product.ProductOrderServiceProductModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.ResponseBody;

public interface OrderApi {

    AuthenticationChecker Companion = AuthenticationChecker.INSTANCE;

    /**
     * Finds an order by code plus email rather than by id; a null argument removes that parameter
     * from the query.
     */
    @GET("purchases")
    @Headers("X-API-VERSION: 1")
    Object getOrderByCode(@Query("code") String code, @Query("email") String email, Continuation<? super Response<OrderModel>> continuation);

    /**
     * Example: ("42", "CARD", "1234", info) sends PUT
     * purchases/42/card-registration?paymentMethod=CARD&verificationCode=1234 with info as the
     * converted body.
     */
    @PUT("purchases/{orderId}/card-registration")
    @Headers("X-API-VERSION: 1")
    Object registerBankCard(@Path("orderId") String orderId, @Query("paymentMethod") String paymentMethod, @Query("verificationCode") String verificationCode, @Body BankCardRegistrationInfoModel bankCardRegistrationInfoModel, Continuation<? super Response<RegistrationCardModel>> continuation);

    /**
     * Returns the raw ResponseBody, which the caller must close after reading to release the
     * connection.
     */
    @PUT("purchases/{orderId}/pay-as-you-go/terminate")
    @Headers("X-API-VERSION: 1")
    Object terminatePayAsYouGo(@Path("orderId") String orderId, @Query("code") String code, Continuation<? super Response<ResponseBody>> continuation);

    @GET("purchases/{orderId}")
    @Headers("X-API-VERSION: 1")
    Object getOrder(@Path("orderId") String orderId, Continuation<? super Response<OrderModel>> continuation);

    @PUT("purchases/{orderId}/pay-as-you-go")
    @Headers("X-API-VERSION: 1")
    Object updatePayAsYouGo(@Path("orderId") String orderId, @Body UpdateOrderModel updateOrderModel, Continuation<? super Response<RegistrationCardModel>> continuation);

    @GET("purchases/status/validation")
    @Headers("X-API-VERSION: 1")
    Object getValidatingOrders(Continuation<? super Response<List<OrderModel>>> continuation);

    /**
     * The same model type is sent and returned, so the server's answer arrives as a fresh
     * VoucherCheckModel.
     */
    @POST("purchases/check-voucher-validate")
    @Headers("X-API-VERSION: 1")
    Object checkVoucher(@Body VoucherCheckModel voucherCheckModel, Continuation<? super Response<VoucherCheckModel>> continuation);

    @GET("purchases/{orderId}/reservation")
    @Headers("X-API-VERSION: 1")
    Object getReservation(@Path("orderId") String orderId, Continuation<? super Response<PurchaseTransactionModel>> continuation);

    /**
     * placePayAsYouGoOrder, placeReservationOrder and placeAuthenticatedPayAsYouGo all send the
     * same ProductOrderPayAsYouModel body type; only the path selects the kind of order.
     */
    @POST("purchases/order/pay_as_you_go")
    @Headers("X-API-VERSION: 1")
    Object placePayAsYouGoOrder(@Body ProductOrderPayAsYouModel productOrderPayAsYouModel, Continuation<? super Response<PlacedOrderModel>> continuation);

    /**
     * Unlike the other endpoints here, this path sits under account/ instead of purchases/.
     */
    @GET("account/{accountId}/current")
    @Headers("X-API-VERSION: 1")
    Object getTransactionHistory(@Path("accountId") String accountId, Continuation<? super Response<List<TransactionHistoryModel>>> continuation);

    @POST("purchases/order/reservation")
    @Headers("X-API-VERSION: 1")
    Object placeReservationOrder(@Body ProductOrderPayAsYouModel productOrderPayAsYouModel, Continuation<? super Response<PlacedOrderModel>> continuation);

    /**
     * Both identifiers travel as query parameters and the request has no body.
     */
    @PUT("purchases/{orderId}/pre-auth")
    @Headers("X-API-VERSION: 1")
    Object preAuthorize(@Path("orderId") String orderId, @Query("verificationCode") String verificationCode, @Query("preAuthId") String preAuthId, Continuation<? super Response<PreAuthPaymentResponseModel>> continuation);

    /**
     * As with terminateOrder, success returns an unparsed body that must be closed.
     */
    @PUT("purchases/{orderId}/reservation/cancel")
    @Headers("X-API-VERSION: 1")
    Object cancelReservation(@Path("orderId") String orderId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Returns the same PurchaseTransactionModel type as getReservation, read from the transaction
     * path.
     */
    @GET("purchases/{orderId}/transaction")
    @Headers("X-API-VERSION: 1")
    Object getTransaction(@Path("orderId") String orderId, Continuation<? super Response<PurchaseTransactionModel>> continuation);

    @PUT("purchases/{orderId}/terminate")
    @Headers("X-API-VERSION: 1")
    Object terminateOrder(@Path("orderId") String orderId, Continuation<? super Response<ResponseBody>> continuation);

    @POST("purchases/authenticated-pay-as-you")
    @Headers("X-API-VERSION: 1")
    Object placeAuthenticatedPayAsYouGo(@Body ProductOrderPayAsYouModel productOrderPayAsYouModel, Continuation<? super Response<PlacedOrderModel>> continuation);

    /**
     * The only order endpoint taking a ProductOrderServiceProductModel body.
     */
    @POST("purchases/order/service")
    @Headers("X-API-VERSION: 1")
    Object placeServiceOrder(@Body ProductOrderServiceProductModel productOrderServiceProductModel, Continuation<? super Response<PlacedOrderModel>> continuation);
}
