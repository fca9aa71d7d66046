/*
 * Holds only the fields. Capacity is fixed at ArrayUtil.SIZE, and any code using the buffer must
 * keep head, tail and size consistent.
 */
package app.lens2;

/** A ring buffer of codec buffer indices: head, tail and size (head 0, tail -1, size 0 when empty). */
public final class IntRingBuffer {
    public int[] elements = new int[ArrayUtil.SIZE];
    public int head;
    public int tail = -1;
    public int size;
}
