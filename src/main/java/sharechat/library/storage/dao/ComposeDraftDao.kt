/*
 * Stores post drafts in the compose table, using dateCreated as the identifier for lookups,
 * updates and deletes. The category value separates uploading drafts from camera drafts.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.ComposeEntity

@Dao
interface ComposeDraftDao {

    @Query("SELECT * FROM compose")
    suspend fun loadAllComposeEntities(): List<ComposeEntity>
    
    /**
     * Counts only saved drafts in the UPLOADING category; the query below counts the failed subset
     * of the same rows.
     */
    @Query("SELECT COUNT(*) FROM compose WHERE isSaved = 1 and category = 'UPLOADING'")
    suspend fun getSavedDraftsCount(): Int

    @Query("SELECT COUNT(*) FROM compose WHERE isSaved = 1 and isFailed = 1 and category ='UPLOADING'")
    suspend fun getCountOfFailedUploads(): Int

    /**
     * Returns the newest UPLOADING draft by dateCreated, or null when there is none.
     */
    @Query("SELECT * FROM compose WHERE category = 'UPLOADING' ORDER BY dateCreated DESC LIMIT 1")
    suspend fun getLatestComposeDraft(): ComposeEntity?

    @Query("SELECT * FROM compose WHERE category = 'CAMERA' ORDER BY dateCreated DESC")
    suspend fun getCameraComposeDrafts(): List<ComposeEntity>

    /**
     * The id parameter is matched against dateCreated, so two drafts created in the same
     * millisecond cannot be told apart.
     */
    @Query("SELECT * FROM compose WHERE dateCreated = :id")
    suspend fun getComposeEntity(id: Long): ComposeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ComposeEntity): Long

    @Query("DELETE FROM compose WHERE dateCreated = :id")
    suspend fun deleteComposeDraftById(id: Long)
    
    /**
     * An empty list matches nothing and deletes no rows.
     */
    @Query("DELETE FROM compose WHERE dateCreated in (:ids)")
    suspend fun deleteComposeDraftsById(ids: List<Long>)

    /**
     * isFailed defaults to false, so a call that leaves it out clears the failed flag. Passing a
     * null text stores NULL.
     */
    @Query("UPDATE compose SET isSaved = :isSaved,text = :text, isFailed = :isFailed WHERE dateCreated = :id")
    suspend fun update(id: Long, text: String?, isSaved: Boolean, isFailed: Boolean = false)
    
    /**
     * Clears every draft, whatever its category or state.
     */
    @Query("DELETE FROM compose")
    suspend fun deleteAll()
}
