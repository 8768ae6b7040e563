/*
 * Each constant carries a fixed number, returned by getNumber, which matches its declaration
 * position.
 */
package messaging;

import proto.ProtoEnum;

public enum MessagingEventType implements ProtoEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);
  public final int number;

  MessagingEventType(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
