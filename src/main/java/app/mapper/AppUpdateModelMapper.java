// Written from its callers (AppUpdateRepository holds it as appUpdateMapper; app/flows/AppUpdateFlow maps each update with map(model);
// DI builds AppUpdateModelMapper()).
package app.mapper;

import app.domain.AppUpdate;
import com.draririo.ev.msp.api.models.AppUpdateModel;

public final class AppUpdateModelMapper {
    /** One Remote Config update entry as the domain's AppUpdate (same minimum SDK and version). */
    public final AppUpdate map(AppUpdateModel model) {
        // Copies two values with no checks: a null model throws NullPointerException on getMinSdk,
        // and minSdk is passed first, versionCode second.
        return new AppUpdate(model.getMinSdk(), model.getVersionCode());
    }
}
