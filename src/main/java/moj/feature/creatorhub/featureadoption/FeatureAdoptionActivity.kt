/*
 * Shows the title, description and call-to-action from a serialized FeatureAdoptionData extra and
 * returns a result to the caller. Close sets RESULT_CANCELED and finishes at once. The CTA first
 * waits for the repository's adoptFeature, then sets RESULT_OK with FEATURE_NAME and finishes.
 */
package moj.feature.creatorhub.featureadoption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.onboarding.model.FeatureAdoptionData
import kotlinx.coroutines.launch
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/**
 * A feature the creator hasn't used (FEATURE_ADOPTION_DATA): taking it up tells the backend, which offers
 * it no more, and answers OK with its name (FEATURE_NAME); closing answers cancelled.
 */
class FeatureAdoptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_adoption)
        @Suppress("DEPRECATION")
        val data = intent.getSerializableExtra("FEATURE_ADOPTION_DATA") as FeatureAdoptionData
        requireViewById<TextView>(R.id.tv_title).text = data.title
        requireViewById<TextView>(R.id.tv_description).text = data.description
        requireViewById<Button>(R.id.btn_close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        requireViewById<Button>(R.id.btn_cta).apply {
            text = data.ctaText ?: getString(R.string.creator_hub_try)
            setOnClickListener {
                // If the activity is destroyed first, lifecycleScope cancels the coroutine and no
                // result is set; an exception from adoptFeature is not caught here.
                lifecycleScope.launch {
                    creatorHubComponent.galtaNoRepositoryProvider.get().adoptFeature(data.featureName)
                    setResult(Activity.RESULT_OK, Intent().putExtra("FEATURE_NAME", data.featureName))
                    finish()
                }
            }
        }
    }
}
