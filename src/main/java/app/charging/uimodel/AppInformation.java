/*
 * Serializable value holding the SDK level and device name passed in, plus app version fields that
 * the constructor fills with fixed constants rather than arguments. equals compares all four
 * fields, and hashCode combines them in the same order with the usual multiply-by-31 chain.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AppInformation implements Serializable {
    public final int sdk;
    public final int appVersion;
    public final String appVersionName;
    public final String deviceName;

    public AppInformation(int currentSdk, String currentDeviceName) {
        this.sdk = currentSdk;
        this.appVersion = 77;
        this.appVersionName = "1.3.4";
        this.deviceName = currentDeviceName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInformation)) {
            return false;
        }
        AppInformation appInformation = (AppInformation) obj;
        if (this.sdk != appInformation.sdk) {
            return false;
        }
        if (this.appVersion != appInformation.appVersion) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.appVersionName, (Object) appInformation.appVersionName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.deviceName, (Object) appInformation.deviceName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // appVersionName and deviceName are hashed without null checks, so hashing needs a
        // non-null device name; the version name is a constant and never null.
        return (((((this.sdk * 31) + this.appVersion) * 31) + this.appVersionName.hashCode()) * 31) + this.deviceName.hashCode();
    }

    public String toString() {
        return "AppInformation(currentSdk=" + this.sdk + ", currentAppVersion=" + this.appVersion + ", currentAppVersionName=" + this.appVersionName + ", currentDeviceName=" + this.deviceName + ')';
    }
}
