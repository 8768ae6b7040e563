package app.main;

import app.account.UpdateUserUseCase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenRequester {
    public final UpdateUserUseCase fcmTokenUseCase;

    public FcmTokenRequester(UpdateUserUseCase fcmTokenUseCase) {
        Intrinsics.checkNotNullParameter(fcmTokenUseCase, "fcmTokenUseCase");
        this.fcmTokenUseCase = fcmTokenUseCase;
    }

    /**
     * Requests the current FCM token on the messaging executor and delivers the completed task to
     * the forwarder.
     */
    public static void fetchToken(final OnCompleteListener<String> messageForwarder) {
        // The token comes from FirebaseMessaging (the messaging SDK's own task and executor), and the forwarder hears of the
        // completed task, which still fires if it already finished.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(messageForwarder);
    }
}
