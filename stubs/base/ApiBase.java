package base;

/** Stand-in: a Play services API constants base under a minified name; it holds nothing. */
public abstract class ApiBase {
}
