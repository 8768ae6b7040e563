/*
 * Runnable holding one Function1 that run passes to a static method chosen by w. 0 and 1 go to
 * LifecycleService, 2 goes to LifecycleUtils.b, and any other value goes to LifecycleUtils.f.
 */
package app.binding3;

import functions.Function1;

public final class d_2 implements Runnable {
  public final int w;
  public final Function1 x;
  public d_2(int w, Function1 x) {
    this.w = w;
    this.x = x;
  }
  @Override
  public final void run() {
    switch (w) {
      case 0:
        LifecycleService.b(this.x);
        break;
      case 1:
        LifecycleService.a(this.x);
        break;
      case 2:
        LifecycleUtils.b(this.x);
        break;
      default:
        LifecycleUtils.f(this.x);
        break;
    }
  }
}
