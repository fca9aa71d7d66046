/*
 * Boots the application as the manifest declares it, then opens the launcher activity. It checks
 * that injection filled the application's fields, that the launch intent resolves to HomeActivity,
 * and that the process lifecycle has reached started. It then prints the launcher window's view
 * tree through the recursive describe helper. Finally it draws the decor view into a PNG, using
 * native graphics so the drawing holds real pixels.
 */
package in.calvirio.sharechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import in.calvirio.sharechat.home.HomeActivity;

/**
 * The app's start, as the host runs it: the application from the manifest, injected, then the
 * launcher activity. Prints the launcher's view tree and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void appStartsAndOpensTheLauncher() throws Exception {
        FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();
        // The manifest's start-up provider, which a device creates with the application.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // These fields are filled by injection when the application is created. screenTracker is a
        // Kotlin Lazy, so getValue forces it to be built.
        assertNotNull(app.appLifecycle);
        assertNotNull(app.coroutineScope);
        assertNotNull(app.schedulerProvider);
        assertNotNull(app.screenTracker.getValue());

        // The intent comes from the manifest's launcher entry, so this checks that declaration as
        // well as HomeActivity itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // views are attached before they are looked up.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.home_container));
        // The process lifecycle reaches AppLifecycle once an activity has started.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // The application's own AppLifecycle must agree with the process lifecycle checked just
        // above.
        assertTrue(app.appLifecycle.isStarted);

        View decor = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        describe(decor, 0, tree);
        System.out.println(tree);
        // Both sides are at least 1 because createBitmap rejects a zero width or height, which a
        // decor that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        // PNG is lossless and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Appends one line per view, indented two spaces per depth level. A line holds the class name,
     * the resource entry name when the view has an id, and the size, e.g. "  FrameLayout
     * #home_container 320x400". It then recurses into a group's children in order.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
