/*
 * A scheduled executor that can also report its name through getName.
 */
package app.lens2;

import java.util.concurrent.ScheduledExecutorService;

/** An executor known by a name. */
public interface NamedExecutorService extends ScheduledExecutorService {
    String getName();
}
