/*
 * Firebase component factory that does one of two jobs, chosen by kind. Kind 0 builds a NamedValue
 * that pairs tag with a string read from the device or the app, and the source's selector picks
 * which field. Any other kind wraps another Component's own factory, so its creation shows up as a
 * named trace section.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import versioning.ApiLevelHolder;

public final class DeviceInfoComponent implements ComponentFactory {

    public final int kind;
    public final String tag;
    public final Object source;

    public DeviceInfoComponent(int kind, Object source, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                ComponentDef componentDef = (ComponentDef) this.source;
                Context context = (Context) container.get(Context.class);
                int el = ((ApiLevelHolder) componentDef).kind;
                String str = "";
                // Selector 23 gives targetSdkVersion, 24 gives minSdkVersion, 25 gives the device
                // form factor, and any other value gives the installer package name. A value that
                // cannot be read leaves the empty string.
                switch (el) {
                    case 23:
                        ApplicationInfo ai23 = context.getApplicationInfo();
                        if (ai23 != null) {
                            str = String.valueOf(ai23.targetSdkVersion);
                            break;
                        }
                        break;
                    case 24:
                        ApplicationInfo ai24 = context.getApplicationInfo();
                        // ApplicationInfo has minSdkVersion only from API 24, so older devices
                        // report an empty value.
                        if (ai24 != null && Build.VERSION.SDK_INT >= 24) {
                            str = String.valueOf(ai24.minSdkVersion);
                            break;
                        }
                        break;
                    case 25:
                        int sdk = Build.VERSION.SDK_INT;
                        // The checks run in the order tv, watch, auto, embedded, and the first
                        // match wins. Auto needs API 23 and embedded needs API 26; no match gives
                        // the empty string.
                        str = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdk < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdk < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? str : "embedded" : "auto";
                        break;
                    default:
                        // getInstallerPackageName returns null when no installer is recorded, and
                        // that keeps the empty string.
                        String pkgName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (pkgName != null) {
                            str = FirebaseCommonRegistrar.safeValue(pkgName);
                        }
                        break;
                }
                return new NamedValue(this.tag, str);
            default:
                Component component = (Component) this.source;
                try {
                    Trace.beginSection(this.tag);
                    return component.getFactory().create(container);
                } finally {
                    // endSection runs in finally, so the section closes even when the wrapped
                    // factory throws.
                    Trace.endSection();
                }
        }
    }
}
