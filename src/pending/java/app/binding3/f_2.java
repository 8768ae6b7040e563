/*
 * Runnable carrying flag x and target y, both passed on by run. When w is 0, y must be a
 * ReachabilityOfflineSwitchObserver; for any other value it must be a Function1, or the cast
 * fails.
 */
package app.binding3;

import functions.Function1;

public final class f_2 implements Runnable {
  public final int w;
  public final Object y;
  public final boolean x;
  public f_2(boolean x, int w, Object y) {
    this.w = w;
    this.y = y;
    this.x = x;
  }
  @Override
  public final void run() {
    switch (w) {
      case 0:
        Reachability.ReachabilityOfflineSwitchObserver.a((Reachability.ReachabilityOfflineSwitchObserver)this.y, x);
        break;
      default:
        LifecycleUtils.d((Function1)this.y, x);
        break;
    }
  }
}
