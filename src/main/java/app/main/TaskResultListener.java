/*
 * Handles completion of the messaging-token task. On success, it reads the token and launches
 * TokenLogoutCoroutine on the IO dispatcher with the owner, the token and the key. A failed task
 * is ignored.
 */
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResultListener implements OnCompleteListener {
    public final FcmTokenRequester owner;
    public final String key;

    public TaskResultListener(FcmTokenRequester fcmTokenRequester, String key) {
        this.owner = fcmTokenRequester;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        FcmTokenRequester owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            String fcmTokenResult = (String) task.getResult();
            // Each completion creates a new scope, so the launched work is tied to no lifecycle
            // and is not cancelled with its caller.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, k) -> new TokenLogoutCoroutine(owner, fcmTokenResult, this.key).execute((Continuation) k));
        }
    }
}
