/*
 * A zero-size list: every get throws, and through AbstractList every add or set throws
 * UnsupportedOperationException.
 */
package app.lens2;

import java.util.AbstractList;

/** The empty, unchangeable repeated field that a new lens message starts with. */
public final class of1_2 extends AbstractList<Object> implements ka4<Object> {
    /**
     * A shared instance; being empty and unchangeable, one copy serves every message.
     */
    public static final of1_2 e = new of1_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
