/*
 * Runnable whose run picks a call by w: 0 passes x to ConnectionChangeCallback.a, and any other
 * value passes it to RunloopErrorHandler.a. x must match the chosen cast.
 */
package app.binding3;

public final class a_2 implements Runnable {
  public final int w;
  public final Object x;
  public a_2(int w, Object x) {
    this.w = w;
    this.x = x;
  }
  @Override
  public final void run() {
    switch (w) {
      case 0:
        ConnectionChangeCallback.a((ConnectionChangeCallback)this.x);
        break;
      default:
        RunloopErrorHandler.a((Throwable)this.x);
        break;
    }
  }
}
