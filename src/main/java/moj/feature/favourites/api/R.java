package moj.feature.favourites.api;

public final class R {

    private R() {}
}
