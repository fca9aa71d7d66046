package su0;

import java.io.Serializable;

/** Stand-in: kotlin.Pair under a minified name (a is first, c is second); kotlin.Pair is final, so it is its own class. */
public final class m_2<A, B> implements Serializable {
    public final A a;
    public final B c;

    public m_2(A first, B second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof m_2)) {
            return false;
        }
        m_2<?, ?> other = (m_2<?, ?>) o;
        return java.util.Objects.equals(a, other.a) && java.util.Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a) * 31 + java.util.Objects.hashCode(c);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + c + ")";
    }
}
