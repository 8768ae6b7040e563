package app.main;

import androidx.core.os.BundleKt;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;

import app.binding2.AppInformationFragment;
import app.preferences.PreferenceManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
    public final PreferenceManager preferences;
    public final ob.d_2 remoteConfig;
    /**
     * A single dialog instance is shared, so the visibility check below can prevent showing it
     * twice.
     */
    public final Lazy loadingDialog = LazyKt.lazy(
            new Function0<AppInformationFragment>() {
                @Override
                public final AppInformationFragment invoke() {
                    return new AppInformationFragment();
                }
            });
    public final ih.l_2 json;

    public MessageRepository(PreferenceManager preferenceManager) {
        ob.d_2 remoteConfig = ((ob.g_2) n9.g_2.c().b(ob.g_2.class)).c();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManger");

        this.preferences = preferenceManager;
        this.remoteConfig = remoteConfig;
        this.json = n7.w5_2.b(JsonConfigurator.INSTANCE);
    }

    public final AppInformationMessageModel loadAppInformationMessage(String messageJson) {
        AppInformationMessageModel messageModel = null;
        // A null argument means the message JSON is read from remote config.
        String messageJsonOrDefault = messageJson == null ? remoteConfig.c("android_application_message") : messageJson;
        try {
            String jsonString = messageJsonOrDefault;
            // Any parse failure, including a null or malformed string, leaves the model null and
            // the method returns null.
            messageModel = (AppInformationMessageModel) json.a(AppInformationMessageModel.Companion.serializer(),
                    jsonString);
        } catch (Throwable ignored) {}

        if (messageModel != null) {
            String lastDisplayedMessageName = preferences.sharedPreferences.getString("USER_MESSAGE_NAME_CONFIG_PREFERENCE_KEY", null);

            // A message is shown once: a name equal to the last shown one, or a missing name,
            // yields null.
            if (Intrinsics.areEqual(messageModel.getName(), lastDisplayedMessageName) || messageModel.getName() == null) {
                return null;
            } else {
                String name = messageModel.getName();
                Intrinsics.checkNotNull(name);
                // The name is stored before returning, so a second call with the same JSON returns
                // null.
                preferences.save(name, "USER_MESSAGE_NAME_CONFIG_PREFERENCE_KEY");
                return messageModel;
            }
        }
        return null;
    }

    public final void showLoadingDialog(AppInformationMessageModel messageText, g.o_2 fragment) {
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Lazy lazy = loadingDialog;
        // Showing again while the dialog is already added would fail, so it is skipped then.
        if (!((AppInformationFragment) lazy.getValue()).I()) {
            ((AppInformationFragment) lazy.getValue()).x0(false);
            ((AppInformationFragment) lazy.getValue())
                    .q0(
                            BundleKt.bundleOf(new Pair("loadingText", messageText)));
            ((AppInformationFragment) lazy.getValue()).z0(fragment.T.o(), null);
        }
    }
}
