/*
 * Reads typed arguments out of an Intent or a Bundle, each helper pairing one fixed key with the
 * class it expects and calling the class-checked getSerializableExtra or getSerializable overload.
 * Those overloads exist only from Android 13 (API 33), so callers must check the SDK version first
 * and fall back to the untyped lookup, as PurchaseReservationFragment.onViewCreated does. Each
 * result comes back as plain Serializable and must be cast by the caller. A missing key, or a
 * value of another class, gives null.
 */
package app.ui3;

import android.content.Intent;
import android.os.Bundle;

import app.charging.uimodel.AuthorisationPayment;
import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.FavoriteActionAssociated;
import app.charging.uimodel.NotificationObjectUiModel;
import app.charging.uimodel.PurchaseData;
import app.domain.BaseModel;
import app.domain.CountryCallingCode;
import app.domain.UpdateOrder;
import app.models.Customer;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;

import java.io.Serializable;

import app.purchase.PurchaseResultRequestCode;

import app.terms.TermsAcceptance2;

/**
 * Abstract only so that it cannot be instantiated. It holds no state, so the helpers can be called
 * in any order.
 */
public abstract class FragmentArgs {
    public static Serializable getPaymentAuthorization(Intent intent) {
        return intent.getSerializableExtra("ConfirmPaymentAuthorizationArg", AuthorisationPayment.class);
    }

    /**
     * Uses the same key as getPaymentAuthorization but asks for UpdateOrder, so for one Intent at
     * most one of the two returns non-null.
     */
    public static Serializable getPaymentAuthorizationState(Intent intent) {
        return intent.getSerializableExtra("ConfirmPaymentAuthorizationArg", UpdateOrder.class);
    }

    public static Serializable getUserPendingTerms(Bundle bundle) {
        return bundle.getSerializable("userPendingTerms", TermsAcceptance2.class);
    }

    public static Serializable getSelectedCountry(Bundle bundle) {
        return bundle.getSerializable("selectedCountry", CountryCallingCode.class);
    }

    public static Serializable getCustomer(Bundle bundle) {
        return bundle.getSerializable("customer", Customer.class);
    }

    public static Serializable getNotificationParameter(Bundle bundle) {
        return bundle.getSerializable("NotificationParameter", NotificationObjectUiModel.class);
    }

    public static Serializable getConfirmationData(Bundle bundle) {
        return bundle.getSerializable("confirmationDataArg", ConfirmationDataUi.class);
    }

    public static Serializable getPurchaseData(Bundle bundle) {
        return bundle.getSerializable("ARG_PURCHASE_DATA", PurchaseData.class);
    }

    public static Serializable getRequestCode(Bundle bundle) {
        return bundle.getSerializable("ARG_REQUEST_CODE", PurchaseResultRequestCode.class);
    }

    public static Serializable getScannedInfra(Bundle bundle) {
        return bundle.getSerializable("ScannedInfra", BaseModel.class);
    }

    public static Serializable getChargingLocationFilter(Bundle bundle) {
        return bundle.getSerializable("ChargingLocationFilterArg", ChargingLocationFilter.class);
    }

    public static Serializable getFavoriteAction(Bundle bundle) {
        return bundle.getSerializable("ARG_FAVORITE_ACTION", FavoriteActionAssociated.class);
    }

    public static Serializable getServiceProduct(Bundle bundle) {
        return bundle.getSerializable("serviceProduct", ServiceProduct.class);
    }

    /**
     * The key matches the untyped fallback in PurchaseReservationFragment, so both SDK paths read
     * the same argument.
     */
    public static Serializable getPurchaseReservation(Bundle bundle) {
        return bundle.getSerializable("PurchaseReservationArg", PurchaseChargeData.class);
    }
}
