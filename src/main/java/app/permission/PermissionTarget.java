// Written from its callers: what a screen asking for a runtime permission is told (BasePermissionFragment calls onPermissionGranted / onPermissionDenied).
package app.permission;

/**
 * Neither method gets arguments, so an implementer must already know which permission it asked
 * for.
 */
public interface PermissionTarget {
    void onPermissionGranted();

    void onPermissionDenied();
}
