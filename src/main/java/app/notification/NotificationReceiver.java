// Written from its callers: BaseActivity's receiver of the "NotificationIntent" broadcasts that FCMService sends with the notification in "NotificationParameter"; the activity shows it (onPrepareState opens the notification sheet).
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui2.BaseActivity;

public final class NotificationReceiver extends BroadcastReceiver {
    /**
     * A strong reference to the activity, held for as long as the receiver lives.
     */
    public final BaseActivity activity;

    public NotificationReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole extras bundle is forwarded; Intent.getExtras() returns null when the intent
        // has none, and that null reaches onPrepareState.
        activity.onPrepareState(intent.getExtras());
    }
}
