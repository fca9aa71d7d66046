package `in`.calvirio.sharechat.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.calvirio.sharechat.R

/** The launcher: hosts the home feed in its container. */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
