@file:JvmName("ReleaseOnDestroyDelegate")

package moj.core.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/** A property of the fragment (a view binding) that is released with its view. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.releaseOnDestroy(): ReadWriteProperty<Fragment, T> =
    `ReleaseOnDestroyDelegateKt$releaseOnDestroy$1`(this) as ReadWriteProperty<Fragment, T>
