/*
 * A dialog that, on every resume, reads an AppInformationMessageModel from its arguments and shows
 * one of its texts and its image. The text is chosen by comparing each entry's language with the
 * user's current language, ignoring case. If no entry matches, the first entry is used. The
 * language comes from a LocaleResolver, obtained lazily through ComponentResolver, that reads a
 * stored preference. The binding inflater singleton supplies the DialogInformationAppBinding whose
 * views are filled here, and onViewCreated attaches the action button's click handler.
 */
package app.binding2;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.account.LocaleResolver;
import app.binding3.DialogInformationAppBinding;
import app.compat.BundleApi33;
import app.maintenance.ComponentResolver;
import app.sync.UserCacheStore;
import app.ui2.BaseDialogFragment;

import com.bumptech.glide.Glide;
import com.draririo.ev.msp.api.models.AppInformationMessageModel;
import com.draririo.ev.msp.api.models.AppInformationMessageText;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AppInformationFragment extends BaseDialogFragment<DialogInformationAppBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built once, on first getValue, under synchronization, and cast to LocaleResolver in
     * onResume. Its language lookup reads the user cache's "DEFAULT_LANGUAGE" preference.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 3));
    public final InformationAppBindingInflater viewModelClass = InformationAppBindingInflater.INSTANCE;

    @Override
    public final Function3 getBindingInflater() {
        return this.viewModelClass;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Binding happens in onResume rather than onViewCreated, so the views are refilled from
        // the arguments each time the dialog comes back to the foreground.
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable;
            // From API 33 the type-checked getter in BundleApi33 is used. Older versions use the
            // untyped getter under "loadingText" and drop any value that is not an
            // AppInformationMessageModel, so the cast below cannot throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializable = BundleApi33.getAppInformationMessage(bundle);
            } else {
                Serializable legacySerializable = bundle.getSerializable("loadingText");
                serializable = legacySerializable instanceof AppInformationMessageModel ? legacySerializable : null;
            }
            AppInformationMessageModel appInformationMessageModel = (AppInformationMessageModel) serializable;
            // With no arguments, or no model under the key, nothing is bound and the views keep
            // their current content.
            if (appInformationMessageModel != null) {
                LocaleResolver localeResolver = (LocaleResolver) this.viewModel.getValue();
                String resolveLanguage = localeResolver.getCurrentLanguage(((UserCacheStore) localeResolver.userInformationRepository).preferences.getString("DEFAULT_LANGUAGE"));
                Intrinsics.checkNotNullExpressionValue(resolveLanguage, "getCurrentLanguage(...)");
                // Locale.ROOT makes the upper-casing independent of the device locale, so both
                // "fr" and "FR" become "FR" and compare equal.
                Locale locale = Locale.ROOT;
                String upperCase = resolveLanguage.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Prefer the text in the current language, otherwise fall back to the first text.
                List<AppInformationMessageText> texts = appInformationMessageModel.getTexts();
                AppInformationMessageText appInformationMessageText = null;
                if (texts != null) {
                    Iterator<AppInformationMessageText> it = texts.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            AppInformationMessageText candidate = it.next();
                            String language = candidate.getLanguage();
                            // An entry with a null language maps to null. Since upperCase is
                            // non-null, such an entry never matches.
                            String upperCaseLanguage = language != null ? language.toUpperCase(locale) : null;
                            // The first matching entry wins. Later entries with the same language
                            // are ignored.
                            if (Intrinsics.areEqual(upperCaseLanguage, upperCase)) {
                                appInformationMessageText = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                AppInformationMessageText textModel = appInformationMessageText;
                // Fallback: with no match, the first entry is taken. An empty or null list leaves
                // the text null, and both TextViews are then set to null.
                if (textModel == null) {
                    List<AppInformationMessageText> fallbackTexts = appInformationMessageModel.getTexts();
                    appInformationMessageText = fallbackTexts != null ? (AppInformationMessageText) kotlin.collections.CollectionsKt.firstOrNull(fallbackTexts) : null;
                }
                ((DialogInformationAppBinding) getBinding()).titleText.setText(appInformationMessageText != null ? appInformationMessageText.getTitle() : null);
                ((DialogInformationAppBinding) getBinding()).bodyText.setText(appInformationMessageText != null ? appInformationMessageText.getBody() : null);
                // Glide.with(this) ties the image request to this fragment's lifecycle.
                Glide.with(this).load(Uri.parse(appInformationMessageModel.getUrlImage())).into(((DialogInformationAppBinding) getBinding()).imageView);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogInformationAppBinding) getBinding()).actionButton.setOnClickListener(new com.mapbox.maps.plugin.compass.a_2(1, this));
    }
}
