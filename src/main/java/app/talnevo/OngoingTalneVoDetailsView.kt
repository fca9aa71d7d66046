@file:JvmName("OngoingTalneVoDetailsViewKt")

package app.talnevo

import androidx.compose.material.Text
import androidx.compose.ui.e_2
import androidx.compose.ui.text.AnnotatedString

/** The goal's progress ([readValue], such as "3/10") beside its gift, in [textStyle]. */
fun OngoingTalneVoDetailsView(
    readValue: Function0<String>,
    modifier: e_2,
    textStyle: v2.c0_2,
    padding: e_2,
    composer: i1.j_2,
    changed: Int,
    defaults: Int,
) {
    Text(AnnotatedString(readValue()), modifier, style = textStyle.style)
}
