/*
 * Holds the output index, the target array and the offset for one matrix read. The array is stored
 * by reference, not copied.
 */
package app.lens2;

/** Asks for an output's texture transform matrix, written into matrix at offset. */
public final class MatrixOutputRequest {
    public final int outputIndex;
    public final float[] matrix;
    public final int offset;

    public MatrixOutputRequest(int outputIndex, float[] matrix, int offset) {
        this.outputIndex = outputIndex;
        this.matrix = matrix;
        this.offset = offset;
    }
}
