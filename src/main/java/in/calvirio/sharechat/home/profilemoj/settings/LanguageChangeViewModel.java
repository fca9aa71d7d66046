/*
 * Backs the language picker screen on top of BaseViewModel. getInitialState supplies a
 * LanguageChangeState built with 0. loadInitialState starts LanguageListLoader, and selectLanguage
 * starts LanguagePicker with the chosen code. Each goes through CoroutineLauncher.launch with this
 * view model, and localeUtil and analyticsEventsUtil are held as public final fields.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import androidx.lifecycle.SavedStateHandle;

import app.util2.LocaleUtil;

import javax.inject.Inject;

import app.analytics2.AnalyticsEventsUtil;
import kotlin.jvm.internal.Intrinsics;
import launcher.CoroutineLauncher;
import app.profile.settings.LanguageChangeState;
import app.profile.settings.LanguageListLoader;
import app.profile.settings.LanguagePicker;
import viewmodel.base.BaseViewModel;

public final class LanguageChangeViewModel extends BaseViewModel {
    public final LocaleUtil localeUtil;
    public final AnalyticsEventsUtil analyticsEventsUtil;

    @Inject
    public LanguageChangeViewModel(SavedStateHandle handle, LocaleUtil localeUtil,
                                   AnalyticsEventsUtil analyticsEventsUtil) {
        // The handle goes to BaseViewModel before any null check, because the super call must come
        // first.
        super(handle);
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        Intrinsics.checkNotNullParameter(analyticsEventsUtil, "analyticsEventsUtil");
        this.localeUtil = localeUtil;
        this.analyticsEventsUtil = analyticsEventsUtil;
    }

    @Override
    public final void loadInitialState() {
        CoroutineLauncher.launch(this, true, new LanguageListLoader(this, null));
    }

    /** The language [code] picked from the list: the app takes it, and the screen is told. */
    public final void selectLanguage(String code) {
        // No check is made on code here, so a null value reaches LanguagePicker as is.
        CoroutineLauncher.launch(this, true, new LanguagePicker(this, code, null));
    }

    @Override
    public final Object getInitialState() {
        // Builds a new state on each call.
        return new LanguageChangeState(0);
    }
}
