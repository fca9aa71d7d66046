/*
 * Hosts the post-login prompts in a Compose navigation graph with two routes: name completion and
 * the contact-sync popup. The intent decides the start route and the referrer handed to the name
 * screen. The name screen moves on by invoking toContactSync, which navigates with the
 * navController assigned inside setContent. Both view models come lazily from this activity's
 * ViewModelProvider, so they outlive configuration changes.
 */
package `in`.calvirio.sharechat.postLoginPrompts

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.model.Referrer
import app.postlogin.NameCompletionContent
import app.postlogin.NavigateBuilder
import app.postlogin.PostLoginContent
import app.postlogin.Route
import compose.ActivityComposeKt
import `in`.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionVM

/**
 * The prompts after sign-in: the name, when it is missing, then the contact-sync popup (the name
 * route is popped on the way, so back does not return to it). Compose draws nothing here.
 */
class PostLoginActivity : Hilt_PostLoginActivity() {
    lateinit var navController: NavHostController
    val viewModel: PostLoginViewModel by lazy { ViewModelProvider(this)[PostLoginViewModel::class.java] }
    val nameViewModel: NameCompletionVM by lazy { ViewModelProvider(this)[NameCompletionVM::class.java] }

    override fun getScreenName(): String = "PostLoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a REFERRER extra, the referrer falls back to "postLogin".
        val referrer = Referrer(intent.getStringExtra(EXTRA_REFERRER) ?: "postLogin")
        // Defaults to true, so an intent without ASK_NAME starts on the name prompt.
        val askName = intent.getBooleanExtra(EXTRA_ASK_NAME, true)
        // Resolves navController only when invoked, so it relies on the setContent block having
        // assigned it. It is passed only to the name route's content.
        val toContactSync = object : functions.Function0<kotlin.Unit> {
            override fun invoke(): kotlin.Unit? {
                navController.navigate(Route.ContactSyncPopupRoute.instance.route) { NavigateBuilder.instance.invoke(this) }
                return null
            }
        }
        // navController is assigned here, inside the composition, so it cannot be used before this
        // block has run.
        ActivityComposeKt.setContent(this) { composer: Any?, _: Any? ->
            navController = NavHostController(composer as compose.runtime.Composer).apply {
                composable(Route.NameCompletionRoute.instance.route) { entry, c, changed ->
                    NameCompletionContent(nameViewModel, toContactSync, referrer).invoke(entry, c, changed)
                }
                composable(Route.ContactSyncPopupRoute.instance.route) { entry, c, changed ->
                    PostLoginContent(viewModel).invoke(entry, c, changed)
                }
                // Chooses the start route: the contact-sync popup when askName is false, otherwise
                // the name prompt.
                navigate(if (askName) Route.NameCompletionRoute.instance.route else Route.ContactSyncPopupRoute.instance.route)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate. Callers must put their values under exactly these
         * strings.
         */
        const val EXTRA_REFERRER = "REFERRER"
        const val EXTRA_ASK_NAME = "ASK_NAME"
    }
}
