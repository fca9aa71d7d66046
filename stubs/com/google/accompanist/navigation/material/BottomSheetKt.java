package com.google.accompanist.navigation.material;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in: accompanist's modal sheet layout (not served here): the sheet's page content runs; nothing is drawn. */
public final class BottomSheetKt {
    private BottomSheetKt() {
    }

    public static void ModalBottomSheetLayout(BottomSheetNavigator navigator, Object modifier, Object sheetShape, float sheetElevation,
            long sheetBackgroundColor, long sheetContentColor, long scrimColor, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int mask) {
        // The navigator and every styling argument are ignored; content is called once with a
        // changed mask of 0.
        content.invoke(composer, 0);
    }
}
