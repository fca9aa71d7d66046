package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** This value as a state that compose content reads and changes. */
fun <T> T.toMutableState(): MutableState<T> = mutableStateOf(this)
