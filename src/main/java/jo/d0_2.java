/*
 * For each result, first stores it in the session manager's loaded map under this request,
 * replacing any earlier entry, then returns g30_2.just of that same result. The order means the
 * map already holds the result before it passes on.
 */
package jo;

import app.lens2.LensSessionManager;
import app.lens2.g30_2;
import app.lens2.hi1_2;

/** Lens request mappers (kind 2: the session keeps what the request loaded, which passes on). */
public final class d0_2 implements hi1_2 {
    public final Object request;
    public final int kind;
    public final LensSessionManager sessionManager;

    public d0_2(Object request, int kind, LensSessionManager sessionManager) {
        this.request = request;
        this.kind = kind;
        this.sessionManager = sessionManager;
    }

    @Override
    public Object apply(Object result) {
        sessionManager.loaded.put(request, result);
        return g30_2.just(result);
    }
}
