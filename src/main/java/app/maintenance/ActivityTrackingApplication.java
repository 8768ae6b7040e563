/*
 * Application base that keeps the activity most recently reported as created, started or resumed
 * in currentActivity, using the lifecycle callbacks it implements. Android calls these only after
 * the instance is registered with registerActivityLifecycleCallbacks. Every callback is final, so
 * subclasses cannot hook them.
 */
package app.maintenance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityTrackingApplication extends Application implements Application.ActivityLifecycleCallbacks {
  /**
   * Null until the first callback. Paused, stopped and destroyed events leave it unchanged.
   */
  public Activity currentActivity;

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Start and resume also set this field, so returning to an earlier activity makes it point
      // back to that one.
      currentActivity = activity;
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      currentActivity = activity;
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      currentActivity = activity;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
