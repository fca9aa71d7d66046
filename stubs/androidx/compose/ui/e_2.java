package androidx.compose.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in: Compose's Modifier under a minified name; a_7 is the empty modifier (its companion, a_2). */
public class e_2 implements Modifier {
    public static final a_2 a_7 = new a_2();
    private final List<Element> elements;

    e_2(List<Element> elements) {
        this.elements = elements;
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

    @Override
    public e_2 then(Element element) {
        List<Element> all = new ArrayList<>(elements);
        all.add(element);
        return new e_2(Collections.unmodifiableList(all));
    }

    /** Adds the element named [name]. */
    public e_2 then(String name) {
        return then(new Element(name));
    }

    public static final class a_2 extends e_2 {
        a_2() {
            super(Collections.emptyList());
        }
    }
}
