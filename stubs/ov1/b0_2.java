package ov1;

/** Stand-in: a minified HTTP-client name that only beltalor.AppDependencies names, with its builder a_2. */
public class b0_2 {
    public static class a_2 {
    }
}
