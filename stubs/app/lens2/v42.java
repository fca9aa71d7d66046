package app.lens2;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in: Kotlin's NoWhenBranchMatchedException under a minified name. */
public final class v42 extends NoWhenBranchMatchedException {
}
