package com.belrorix.lenses.mediapicker;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the camera SDK's media picker row (Camera Kit is not served): a horizontal list of items of one size. */
public class ImagePickerListView extends RecyclerView {
    public final LinearLayoutManager layoutManager;
    public int itemSize;
    public int itemOffset;

    public ImagePickerListView(Context context) {
        super(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }
}
