/*
 * Carries a Kotlin Lazy: the results are computed on the first value read and reused afterwards.
 */
package app.lens2;

import kotlin.Lazy;

/** Lens outputs with the censored prompt: the lens core's results, made on first use. */
public final class OutputsHolder2 {
    public final Lazy<Object> lensCoreResults;

    public OutputsHolder2(Lazy<Object> lensCoreResults) {
        this.lensCoreResults = lensCoreResults;
    }
}
