/*
 * Robolectric tests showing that services created by the host are filled by Hilt from the
 * application's component. The caching service gets a lazy cache that resolves to the app's single
 * video cache. The upload and messaging services share the app's session manager, coroutine scope
 * and analytics. Each messaging service gets its own message handler built over the application
 * context. Identity checks with assertSame and assertNotSame tell shared singletons apart from new
 * instances.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.common.videoPlayer.VideoCachingService;
import in.calvirio.sharechat.creation.service.PostUploadService;
import moj.feature.systemNotification.fcm.MyFirebaseMessagingService;

/** The host starts the manifest's services; the service component fills them from the app component. */
@RunWith(RobolectricTestRunner.class)
public class ServiceInjectionTest {

    private AppComponent appComponent() {
        // The generated component of FullApplication is cast to AppComponent to reach its provider
        // fields.
        return (AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    @Test
    public void cachingServiceGetsTheAppsCacheLazily() {
        VideoCachingService service = Robolectric.buildService(VideoCachingService.class).create().get();
        assertNotNull(service.lazyCache);
        // The lazy is filled at creation, but its value is only resolved here, and it is the app's
        // single cache.
        assertSame(appComponent().videoCacheProvider.get(), service.lazyCache.get());
    }

    @Test
    public void uploadAndMessagingServicesShareTheAppsSingletons() {
        PostUploadService upload = Robolectric.buildService(PostUploadService.class).create().get();
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        MyFirebaseMessagingService messaging2 = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        AppComponent app = appComponent();

        assertSame(app.sessionManagerProvider.get(), upload.sessionManager);
        // The same scope object is injected under both field names; the two preference fields are
        // likewise one object.
        assertSame(upload.coroutineScope, upload.backgroundScope);
        assertSame(upload.globalPrefs, upload.legacyGlobalPrefs);
        assertNotNull(upload.notificationManager);
        assertNotNull(upload.uploadHelper);
        assertSame(upload.coroutineScope, messaging.coroutineScope);
        assertSame(upload.firebaseAnalytics, messaging.firebaseAnalytics);
        // The message handler is new for each service, over the application.
        assertNotSame(messaging.fcmMessageHandler, messaging2.fcmMessageHandler);
        // The handler holds the application itself as its context.
        assertSame(RuntimeEnvironment.getApplication(), messaging.fcmMessageHandler.context);
    }
}
