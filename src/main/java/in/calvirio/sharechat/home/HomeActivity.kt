package `in`.calvirio.sharechat.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.calvirio.sharechat.R

/** The launcher: hosts the home feed in its container. */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        openLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /** A link the app was opened with (see the manifest's intent filter) goes to the deep link handler. */
    private fun openLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val component = (application as `in`.calvirio.sharechat.FullApplication).componentManager.generatedComponent() as component.AppComponent
        component.deepLinkHandlerProvider.get().handleLink(this, uri)
    }
}
