package handles

/** A component that an engine entity can hold (added and removed by its native handle). */
interface Component : NativeHandleHolder
