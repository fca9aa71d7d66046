/*
 * Shows the favourite type, entity id and list type passed by start as one text line, joined by
 * spaces, with missing values dropped. start writes those three under the companion keys, plus
 * collection, referrer and source extras that this screen does not read.
 */
package moj.feature.favourites.ui.savefavourites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import sharechat.library.cvo.FavouriteType
import sharechat.library.cvo.ListType

/**
 * Saving an entity (a tag, an audio) to a favourites list or a collection. The favourites backend here keeps
 * posts only, so the screen shows what is to be saved and where.
 */
class SaveFavouritesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // listOfNotNull drops absent extras; for example, with no list type the text is the
            // type name, a space and the id.
            text = listOfNotNull(intent.getStringExtra(KEY_TYPE), intent.getStringExtra(KEY_ID), intent.getStringExtra(KEY_LIST_TYPE))
                .joinToString(" ")
        })
    }

    companion object {
        const val KEY_ID = "KEY_ENTITY_ID"
        const val KEY_TYPE = "KEY_FAVOURITE_TYPE"
        const val KEY_LIST_TYPE = "KEY_LIST_TYPE"

        fun start(activity: Activity, entityId: String, type: FavouriteType, listType: ListType, isCollection: Boolean, referrer: Any,
                  source: Enum<*>) {
            activity.startActivity(Intent(activity, SaveFavouritesActivity::class.java)
                .putExtra(KEY_ID, entityId).putExtra(KEY_TYPE, type.name).putExtra(KEY_LIST_TYPE, listType.name)
                .putExtra("KEY_IS_COLLECTION", isCollection).putExtra("KEY_REFERRER", referrer.toString()).putExtra("KEY_SOURCE", source.name))
        }
    }
}
