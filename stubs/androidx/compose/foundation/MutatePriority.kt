// Stand-in: Compose foundation's MutatePriority (Compose is not served here).
package androidx.compose.foundation

enum class MutatePriority { Default, UserInput, PreventUserInput }
