/*
 * Abstract subtype of Trace2 that adds no members of its own.
 */
package app.lens2;

public abstract class BaseModel3 extends Trace2 {
}
