package app.livestream.reactnative

/** Called back when the React side has found the native view it asked for. */
interface OnNativeViewFoundFunction
