// A stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not the real SDK): a plain Android Service that
// the app's messaging service extends. No push server delivers messages here; a test can call onMessageReceived with a
// RemoteMessage built from a Bundle, as the real service does for each message it gets.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // No binder here, where FCM's service returns one to deliver its messages.
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
