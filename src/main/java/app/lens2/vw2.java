package app.lens2;

import kotlin.Lazy;

/** A value made on first use (Kotlin's Lazy under a minified name). */
public interface vw2 extends Lazy<Object> {
}
