/*
 * Reads cached values from shared preferences: getCachedUser decodes the JSON user stored under
 * USER_CACHE, and getDefaultLanguage wraps the DEFAULT_LANGUAGE string in a one-item flow of
 * Success or Failure. CacheUserLambda writes the user through the same preferences and json
 * fields.
 */
package app.sync;

import app.auth.TokenStorage;
import app.flows.ScratchRepository;
import com.draririo.ev.msp.domain.models.account.User;
import app.result.Failure;
import app.result.Success;
import app.prefs.PreferenceManager;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserCacheStore
implements UserInformationRepository {
    public final Json json;
    public final PreferenceManager preferences;
    public final TokenStorage tokenManager;

    public UserCacheStore(ScratchRepository localDataSource, TokenStorage tokenManger, PreferenceManager preferenceManger) {
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        Intrinsics.checkNotNullParameter(tokenManger, "tokenManger");
        Intrinsics.checkNotNullParameter(preferenceManger, "preferenceManger");
        this.tokenManager = tokenManger;
        this.preferences = preferenceManger;
        // Built from Json.Default plus JsonConfigurator, and shared by encoding in CacheUserLambda
        // and decoding here.
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, app.main.JsonConfigurator.INSTANCE);
    }

    public final User getCachedUser() {
        User user;

        String string = this.preferences.sharedPreferences.getString("USER_CACHE", null);
        // A missing or empty entry yields null without trying to decode.
        if (string == null || string.length() == 0) {
            return null;
        }
        try {
            user = (User)this.json.decodeFromString(User.Companion.serializer(), string);
        }
        catch (Throwable throwable) {
            // Any Throwable from decoding gives null, so a corrupt entry reads as no cached user.
            user = null;
        }
        return user;
    }

    public final kotlinx.coroutines.flow.Flow getDefaultLanguage() {
        kotlinx.coroutines.flow.Flow flow;
        try {
            // The string is null when the key is absent, giving Success(null) rather than a
            // Failure; only an Exception, not every Throwable, becomes a Failure.
            Success success = new Success(this.preferences.sharedPreferences.getString("DEFAULT_LANGUAGE", null));
            flow = kotlinx.coroutines.flow.FlowKt.flowOf(success);
        }
        catch (Exception exception) {
            Failure failure = new Failure(null, exception);
            flow = kotlinx.coroutines.flow.FlowKt.flowOf(failure);
        }
        return flow;
    }
}
