/*
 * The sheet's component is cast to this, and its one method fills the sheet's injected members.
 */
package moj.feature.login.numberverify.countrycode;

/** Hilt's injector for the country code picker. */
public interface CountryCodeBottomSheet_GeneratedInjector {
    void injectCountryCodeBottomSheet(CountryCodeBottomSheet sheet);
}
