/*
 * Exercises the flash toggle's ring-flash dot and the saved-state round trip of the flash toggle
 * and the color icon. The dot depends on three inputs: ring flash enabled, checked by a click, and
 * facing front. The restore checks which of these survive saveHierarchyState and
 * restoreHierarchyState under a shared view id. The color icon's state is also written to a real
 * Parcel and read back through its CREATOR, so the parcel code itself is exercised.
 */
package com.belrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import com.belrorix.camerakit.support.widget.ColorIconView;
import com.belrorix.camerakit.support.widget.FlashToggleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Pair;

/** The flash toggle's looks and the widgets' saved state. */
@RunWith(RobolectricTestRunner.class)
public class CameraKitWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ringFlashDotShowsOnlyWhenCheckedOnTheFrontCamera() {
        FlashToggleLayout toggle = new FlashToggleLayout(context, null);
        toggle.setRingFlashEnabled(true);
        // Ring flash alone does not show the dot; the toggle must also be checked, which the click
        // does.
        assertEquals(View.GONE, toggle.getDotView().getVisibility());
        toggle.performClick();
        // The dot now shows without any facing call, so a new toggle starts facing front.
        assertEquals(View.VISIBLE, toggle.getDotView().getVisibility());
        toggle.setFacingFront(false);
        // Turning to the back camera hides the dot even though the toggle is still checked.
        assertEquals(View.GONE, toggle.getDotView().getVisibility());

        SparseArray<Parcelable> saved = new SparseArray<>();
        // Hierarchy state is keyed by view id, so both views need the same id; a view with no id
        // saves nothing.
        toggle.setId(1);
        toggle.saveHierarchyState(saved);
        FlashToggleLayout restored = new FlashToggleLayout(context, null);
        restored.setId(1);
        restored.restoreHierarchyState(saved);
        assertTrue(restored.getRingFlashEnabled());
        // Ring flash and facing come back; the checked state is not asserted.
        assertFalse(restored.getFacingFront());
    }

    @Test
    public void colorIconStateSurvivesAParcel() {
        ColorIconView view = new ColorIconView(context, null);
        // A new icon starts with the "White" description.
        assertEquals("White", view.getColorWithDescription().getSecond());
        view.setColorWithDescription(new Pair<>(0xFFFF0000, "Red"));
        view.setChecked(true);
        SparseArray<Parcelable> saved = new SparseArray<>();
        view.setId(2);
        view.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        saved.get(2).writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound to 0 before the parcel is read
        // back.
        parcel.setDataPosition(0);
        // The stored entry is replaced with the copy built from the parcel, so the restore sees
        // only what the parcel code wrote.
        saved.put(2, ColorIconView.ColorIconSavedState.CREATOR.createFromParcel(parcel));

        ColorIconView restored = new ColorIconView(context, null);
        restored.setId(2);
        restored.restoreHierarchyState(saved);
        assertEquals(new Pair<>(0xFFFF0000, "Red"), restored.getColorWithDescription());
        // The content description follows the restored description string.
        assertEquals("Red", restored.getContentDescription());
        assertTrue(restored.getChecked());
    }
}
