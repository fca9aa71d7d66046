package app.lens2;

import java.util.List;

/** A repeated field of a lens message. */
public interface ka4<E> extends List<E> {
}
