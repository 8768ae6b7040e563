/*
 * Runnable holding a map entry and a Mapbox Expected value. run hands both to
 * LifecycleMonitorAndroid.c when w is 0, and to LifecycleMonitorAndroid.b otherwise. The
 * constructor takes w last.
 */
package app.binding3;

import com.mapbox.bindgen.Expected;

import java.util.Map;

public final class c_2 implements Runnable {
  public final int w;
  public final Map.Entry x;
  public final Expected y;
  public c_2(Map.Entry x, Expected y, int w) {
    this.w = w;
    this.x = x;
    this.y = y;
  }
  @Override
  public final void run() {
    switch (w) {
      case 0:
        LifecycleMonitorAndroid.c(x, y);
        break;
      default:
        LifecycleMonitorAndroid.b(x, y);
        break;
    }
  }
}
