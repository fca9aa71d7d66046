/*
 * Extends coredi.AppDependencies with twelve getters for app-wide objects. They include the
 * Application, the app version name, and event storage, experimentation, billing, network, upload
 * and live stream types. Each getter is best read by its return type rather than its name.
 */
package beltalor;

import android.app.Application;

import analytics2.EventStorage;

import app.billing.VGBillingUtil;

import core.prefs.AppBuildConfig;

import experimentation.ExperimentationManager;

import app.livestream4.LiveStreamManager;

import navigation2.WebCardLauncher;

import network.NetworkClient;

import ov1.b0_2;

import app.prefs.LogoutHandler;

import upload.AppUploadRepository;

public interface AppDependencies extends coredi.AppDependencies {

    EventStorage getRemoteConfig();

    LogoutHandler getAnalytics();

    ExperimentationManager getPlayerFactory();

    VGBillingUtil getLocationProvider();

    AppBuildConfig getExperimentConfig();

    String getAppVersionName();

    WebCardLauncher getNetworkConfig();

    NetworkClient getPushRouter();

    b0_2.a_2 getPaymentClient();

    Application getApplication();

    AppUploadRepository getMediaCache();

    LiveStreamManager getUserSession();
}
