/*
 * Holds the upload service's dependencies, which Hilt sets when the base class's onCreate calls
 * inject; none of them holds a value before then. Each is a public field so that the injector and
 * the service's helpers can reach it; the failure-notice task, for example, reads
 * notificationManager. The class adds no behaviour of its own to its base.
 */
package in.calvirio.sharechat.creation.service;

import androidx.core.app.NotificationManagerCompat;

import app.analytics2.AnalyticsEventsUtil;
import app.util2.ApplicationUtils;
import app.video.helpers.CoroutineScope;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import datastore.AppDataStore;
import dispatchers.DispatcherProvider;

import javax.inject.Inject;

import moj.core.auth.AuthManager;

import repository.PostRepository;

import sharechat.library.storage.AppDatabase;

import upload.AppUploadRepository;

/** The service that uploads a composed post; the host starts it, and Hilt fills its fields. */
public final class PostUploadService extends Hilt_PostUploadService {
    @Inject public PostRepository postRepository;
    @Inject public AuthManager sessionManager;
    @Inject public AnalyticsTracker analyticsTracker;
    @Inject public YmRepository ymRepository;
    @Inject public AppUploadRepository uploadRepository;
    @Inject public DispatcherProvider schedulerProvider;
    @Inject public Gson gson;
    @Inject public NotificationManagerCompat notificationManager;
    @Inject public AppDatabase appDatabase;
    @Inject public AnalyticsEventsUtil analyticsEventsUtil;
    /**
     * coroutineScope and backgroundScope have the same type and no qualifier, so the injector
     * fills both from the same binding.
     */
    @Inject public CoroutineScope coroutineScope;
    @Inject public ApplicationUtils applicationUtils;
    /**
     * globalPrefs and legacyGlobalPrefs are both an unqualified AppDataStore, so they also come
     * from one binding.
     */
    @Inject public AppDataStore globalPrefs;
    @Inject public ComposeRepository composeRepository;
    @Inject public CameraRepository cameraRepository;
    @Inject public UgcHelper ugcHelper;
    @Inject public CoroutineScope backgroundScope;
    @Inject public AppDataStore legacyGlobalPrefs;
    @Inject public FirebaseAnalytics firebaseAnalytics;
    @Inject public RemoteConfig remoteConfig;
    @Inject public ReactBridge reactHelper;
    @Inject public UploadTracker uploadTracker;
    @Inject public UploadHelper uploadHelper;
}
