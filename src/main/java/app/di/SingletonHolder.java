/*
 * Holds its one shared INSTANCE; the private constructor prevents any other instance.
 */
package app.di;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder(){};

}
