package androidx.compose.ui.graphics.drawscope;

/** Stand-in: Compose's DrawScope (Compose is not served here): c is the size to draw in; nothing in the build draws. */
public interface DrawScope {
    long c();

    /** Fills a rectangle of the packed size at the packed top-left offset with the packed colour. */
    void drawRect(long color, long topLeft, long size);
}
