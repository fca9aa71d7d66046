/*
 * A single-method callback applied to one listener object at a time.
 */
package app.lens2;

/** An event that is sent to each listener of a set (a is called once per listener). */
public interface cq_2 {
    void a(Object listener);
}
