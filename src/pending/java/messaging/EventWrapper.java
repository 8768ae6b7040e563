package messaging;

import app.platform.PlatformConfig;

/**
 * Wraps a single MessagingEvent. The constructor accepts null without a check.
 */
public final class EventWrapper {

  public static final int NOOP;

  public final MessagingEvent event;

  static {
    NOOP = 0;
    // Created during class initialization; the instance is not kept.
    new PlatformConfig(23);
  }

  public EventWrapper(MessagingEvent event) {
    this.event = event;
  }
}
