/*
 * Narrows BaseFragment for screens that ask for one runtime permission at a time. The binding
 * factory comes from createPresenter, the view-model hook returns null, and results go to a
 * MapFragmentItemHolder. requestPermission stores the callback and sends the request with code
 * 123. onRequestPermissionsResult ignores other codes and calls onPermissionGranted only when
 * every result is granted. openAppSettings opens this app's system settings page.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import app.fragments.MapBindingInflater;
import app.fragments.MapFragmentItemHolder;
import app.permission.PermissionTarget;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Fragment that simplifies getting permissions
 */
public abstract class BasePermissionFragment<T extends ViewBinding, V extends BaseViewModel> extends BaseFragment<T, V> {

    /**
     * Holds the latest callback; each requestPermission call overwrites it, so when requests
     * overlap only the last callback receives a result.
     */
    public PermissionTarget permissionCallback;

    public abstract MapBindingInflater createPresenter();

    @Override
    public final Function3 getViewBindingFactory() {
        return createPresenter();
    }

    @Override
    public final void onViewBindingReady(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    /**
     * Request code 123 must match the check in onRequestPermissionsResult.
     */
    public final void requestPermission(String permission, MapFragmentItemHolder onGranted) {
        this.permissionCallback = onGranted;
        ArrayList list = CollectionsKt.arrayListOf(new String[]{permission});
        if (list.isEmpty()) {
            PermissionTarget permissionTarget = this.permissionCallback;
            if (permissionTarget != null) {
                ((MapFragmentItemHolder) permissionTarget).onPermissionGranted();
                return;
            }
            return;
        }
        String[] array = (String[]) list.toArray(new String[0]);
        requestPermissions(array, 123);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (requestCode != 123) {
            return;
        }
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        // With empty grant results the range is empty, so the request counts as not granted.
        Iterable indices = (Iterable) new IntRange(0, grantResults.length - 1);
        boolean allGranted = grantResults.length > 0;
        for (Object value : indices) {
            int index = ((Number) value).intValue();
            // A non-zero entry is a denial, since PERMISSION_GRANTED is 0. For example, results
            // [0, -1] collect only the second permission and clear allGranted.
            if (grantResults[index] != 0) {
                permissionsToRequest.add(permissions[index]);
                allGranted = false;
            }
        }
        if (allGranted) {
            PermissionTarget permissionTarget = this.permissionCallback;
            if (permissionTarget != null) {
                ((MapFragmentItemHolder) permissionTarget).onPermissionGranted();
                return;
            }
            return;
        }
        // Stop at the first denied permission for which no rationale would be shown
        for (String permission : permissionsToRequest) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                PermissionTarget permissionTarget = this.permissionCallback;
                if (permissionTarget != null) {
                    ((MapFragmentItemHolder) permissionTarget).onPermissionDenied();
                }
                return;
            }
        }
        // Reached when each denied permission would still show a rationale; this path also reports
        // onPermissionDenied.
        PermissionTarget permissionTarget2 = this.permissionCallback;
        if (permissionTarget2 != null) {
            ((MapFragmentItemHolder) permissionTarget2).onPermissionDenied();
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = getContext();
        String str = null;
        if (context != null) {
            str = context.getPackageName();
        }
        // Builds a package: uri for this app so that the settings screen opens on its details
        // page.
        Uri uri = Uri.fromParts("package", str, null);
        intent.setData(uri);
        startActivity(intent);
    }

}
