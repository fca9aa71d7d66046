/*
 * Requires implementers to expose one read-only Long handle value.
 */
package handles

/** An engine object that stands for a native one; its handle is -1 when there is none. */
interface NativeHandleHolder {
    val nativeHandle: Long
}
