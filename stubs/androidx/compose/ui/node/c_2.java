package androidx.compose.ui.node;

/**
 * Stand-in: Compose's ComposeUiNode under a minified name; a_2 is its companion: b_5 the
 * constructor, f_4 SetMeasurePolicy, e_4 SetResolvedCompositionLocals, i SetCompositeKeyHash.
 */
public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public static final f_2.a b_5 = new f_2.a();
        public static final d f_4 = new d();
        public static final f e_4 = new f();
        public static final a i = new a();

        private a_2() {
        }

        public static final class a {
        }

        public static final class d {
        }

        public static final class f {
        }
    }
}
