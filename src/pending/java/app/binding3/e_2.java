/*
 * Runnable holding a Context, Looper and Function1. run forwards all three to LifecycleUtils.e
 * when w is 0, and to LifecycleUtils.a for any other value. The constructor takes w last.
 */
package app.binding3;

import android.content.Context;
import android.os.Looper;

import functions.Function1;

public final class e_2 implements Runnable {
  public final int w;
  public final Context x;
  public final Looper y;
  public final Function1 z;
  public e_2(Context x, Looper y, Function1 z, int w) {
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
  @Override
  public final void run() {
    switch (w) {
      case 0:
        LifecycleUtils.e(x, y, z);
        break;
      default:
        LifecycleUtils.a(x, y, z);
        break;
    }
  }
}
