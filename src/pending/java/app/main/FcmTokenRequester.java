package app.main;

import app.account.UpdateUserUseCase;
import app.runtime.TokenTask;
import app.viewmodel.MessageForwarder;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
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
    public static void fetchToken(final MessageForwarder messageForwarder) {
        g.u0_2 staticState = FirebaseMessaging.j;
        FirebaseMessaging firebaseMessaging;
        // Instance lookup is done under the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        firebaseMessaging.getClass();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TokenTask tokenTask = new TokenTask();
        tokenTask.messaging = firebaseMessaging;
        tokenTask.completionSource = taskCompletionSource;
        // The token task completes the completion source; the listener is attached afterwards to
        // its task, which still fires if it already finished.
        firebaseMessaging.f.execute(tokenTask);
        taskCompletionSource.getTask().addOnCompleteListener(new com.mapbox.maps.c_2(1, messageForwarder));
    }
}
