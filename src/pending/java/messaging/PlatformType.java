/*
 * Each constant carries a fixed number, returned by getNumber, that here equals its ordinal.
 */
package messaging;

import proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);
  public final int number;

  PlatformType(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
