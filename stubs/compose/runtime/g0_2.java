package compose.runtime;

/** Stand-in: Compose's ComposerKt under another minified name; see i1.g0_2. */
public final class g0_2 extends i1.g0_2 {
}
