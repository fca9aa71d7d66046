package image

import android.widget.ImageView
import imageloader.loadImage as load

/** Loads the image at [url] into the view. */
fun ImageView.loadImage(url: String?) = load(url)
