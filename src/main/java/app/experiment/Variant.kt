/*
 * Arms as enum constants that each carry the string the server uses, such as VARIANT_1 with
 * "variant-1".
 */
package app.experiment

/** An experiment's arms, by the name the server knows them under. */
enum class Variant(val variant: String) {
    CONTROL("control"),
    VARIANT_1("variant-1"),
    VARIANT_2("variant-2"),
    VARIANT_3("variant-3"),
    VARIANT_4("variant-4"),
}
