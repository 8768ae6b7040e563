/*
 * Reads the in-app information message from Firebase Remote Config and stores in preferences the
 * name of the last message it returned, so each named message is handed out once. The
 * remote-config and preference fields are also read directly by ConfigUpdateHandler to save the
 * maintenance flag. showLoadingDialog shows a message in a single lazily created
 * AppInformationFragment that is never added twice.
 */
package app.main;

import androidx.core.os.BundleKt;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;

import app.binding2.AppInformationFragment;
import app.prefs.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlinx.serialization.json.Json;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
    public final PreferenceManager preferences;
    public final FirebaseRemoteConfig remoteConfig;
    public final Lazy loadingDialog = LazyKt.lazy(
            new Function0<AppInformationFragment>() {
                @Override
                public final AppInformationFragment invoke() {
                    return new AppInformationFragment();
                }
            });
    public final Json json;

    public MessageRepository(PreferenceManager preferenceManager) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManger");

        this.preferences = preferenceManager;
        this.remoteConfig = remoteConfig;
        // Json starts from the default configuration with JsonConfigurator applied on top.
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
    }

    public final AppInformationMessageModel loadAppInformationMessage(String messageJson) {
        AppInformationMessageModel messageModel = null;
        // A null argument means the current remote value of "android_application_message" is
        // parsed; a non-null string is parsed instead.
        String messageJsonOrDefault = messageJson == null ? remoteConfig.getString("android_application_message") : messageJson;
        // Any decoding failure is swallowed and leaves messageModel null, so the method returns
        // null.
        try {
            String jsonString = messageJsonOrDefault;
            messageModel = (AppInformationMessageModel) json.decodeFromString(AppInformationMessageModel.Companion.serializer(),
                    jsonString);
        } catch (Throwable ignored) {}

        if (messageModel != null) {
            String lastDisplayedMessageName = preferences.sharedPreferences.getString("USER_MESSAGE_NAME_CONFIG_PREFERENCE_KEY", null);

            // A message without a name is never returned, and neither is one whose name matches
            // the stored name. Example: with "promo1" stored, a remote "promo1" gives null; a
            // remote "promo2" is saved and returned, and the next call gives null.
            if (Intrinsics.areEqual(messageModel.getName(), lastDisplayedMessageName) || messageModel.getName() == null) {
                return null;
            } else {
                String name = messageModel.getName();
                Intrinsics.checkNotNull(name);
                // The name is saved before returning, so the message counts as handed out even if
                // the caller never displays it.
                preferences.save(name, "USER_MESSAGE_NAME_CONFIG_PREFERENCE_KEY");
                return messageModel;
            }
        }
        return null;
    }

    public final void showLoadingDialog(AppInformationMessageModel messageText, FragmentActivity fragment) {
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Lazy lazy = loadingDialog;
        // While the dialog is shown, a call is ignored and its new message is dropped.
        if (!((AppInformationFragment) lazy.getValue()).isAdded()) {
            ((AppInformationFragment) lazy.getValue()).setCancelable(false);
            ((AppInformationFragment) lazy.getValue())
                    .setArguments(
                            BundleKt.bundleOf(new Pair("loadingText", messageText)));
            ((AppInformationFragment) lazy.getValue()).show(fragment.getSupportFragmentManager(), null);
        }
    }
}
