package app.lens2;

/** The provider of the lens services' property store. */
public final class PropertiesStoreProvider {
}
