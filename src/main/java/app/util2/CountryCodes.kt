/*
 * Builds the list anew on each call from the library's supported regions. Each region gives its
 * name in the default locale, its calling code with a plus, and its ISO code.
 */
package app.util2

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The countries a phone number can be from, with their calling codes (from libphonenumber's data). */
object CountryCodes {
    data class CountryCodeItem(val name: String, val code: String, val isoCode: String)

    /** Every region that has a calling code, by name in the device's language. */
    @JvmStatic
    fun list(): ArrayList<CountryCodeItem> {
        val phoneNumbers = PhoneNumberUtil.getInstance()
        /**
         * Sorted by plain string order of the names, not by locale collation.
         */
        return phoneNumbers.supportedRegions
            .map { region ->
                CountryCodeItem(Locale("", region).displayCountry, "+" + phoneNumbers.getCountryCodeForRegion(region), region)
            }
            .sortedBy { it.name }
            .toCollection(ArrayList())
    }
}
