/*
 * Keeps submit disabled until an answer is checked. It then sends the checked button's label with
 * the KEY_SOURCE_SCREEN extra through the repository's submitSurvey and finishes once that
 * returns.
 */
package moj.feature.creatorhub.inappsurvey

import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/** The creators' survey, opened from KEY_SOURCE_SCREEN: one answer is picked, then sent with its source. */
class CreatorInAppSurveyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creator_survey)
        val answers = requireViewById<RadioGroup>(R.id.rg_answers)
        val submit = requireViewById<Button>(R.id.btn_submit)
        submit.isEnabled = false
        // checkedId is -1 when the group is cleared, which disables submit again.
        answers.setOnCheckedChangeListener { _, checkedId -> submit.isEnabled = checkedId != -1 }
        submit.setOnClickListener {
            // The checked id is a real view here because submit is enabled only while a button is
            // checked; the answer sent is the button's visible text.
            val answer = requireViewById<RadioButton>(answers.checkedRadioButtonId).text.toString()
            lifecycleScope.launch {
                // A missing KEY_SOURCE_SCREEN passes null as the source.
                creatorHubComponent.galtaNoRepositoryProvider.get().submitSurvey(intent.getStringExtra("KEY_SOURCE_SCREEN"), answer)
                finish()
            }
        }
    }
}
