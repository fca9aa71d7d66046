/*
 * Builds the Room database the app uses. getAppDatabase opens a named on-disk database and
 * registers a chain of schema migrations. When no path exists, it wipes and recreates the
 * database, and it runs queries and transactions on fixed pools of four threads. getTestDatabase
 * builds an in-memory instance that allows main-thread queries. Threads in those pools pass a
 * CursorWindowAllocationException to the reporting helper and rethrow any other uncaught
 * throwable.
 */
package sharechat.library.storage

import android.content.Context
import android.database.CursorWindowAllocationException
import androidx.room.Room
import reporting.reportExceptionDefault
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

object DatabaseFactory {

    private const val DB_NAME = "sharechat_room"

    /**
     * Each call builds a new database instance and two new thread pools, and nothing here caches
     * the result, so repeated calls open separate connections to the same file.
     */
    fun getAppDatabase(context: Context): AppDatabase {
        // The application context keeps the database from holding on to a short-lived context.
        // Room joins these migrations into a path from the stored version upward. No registered
        // migration starts at some versions, such as 77, 99 or 112, so an upgrade that begins at
        // one of them has no path and reaches the fallback below.
        val builder = Room.databaseBuilder(
            context.applicationContext,
            AppDatabaseImpl::class.java,
            DB_NAME
        ).addMigrations(
            RoomMigration.RM_1_2,
            RoomMigration.RM_2_3,
            RoomMigration.RM_3_4,
            RoomMigration.RM_4_5,
            RoomMigration.RM_5_6,
            RoomMigration.RM_6_7,
            RoomMigration.RM_7_8,
            RoomMigration.RM_8_9,
            RoomMigration.RM_9_10,
            RoomMigration.RM_10_11,
            RoomMigration.RM_9_11,
            RoomMigration.RM_11_12,
            RoomMigration.RM_12_13,
            RoomMigration.RM_13_14,
            RoomMigration.RM_14_15,
            RoomMigration.RM_15_16,
            RoomMigration.RM_16_17,
            RoomMigration.RM_17_18,
            RoomMigration.RM_18_19,
            RoomMigration.RM_19_20,
            RoomMigration.RM_20_21,
            RoomMigration.RM_21_22,
            RoomMigration.RM_22_23,
            RoomMigration.RM_23_24,
            RoomMigration.RM_24_25,
            RoomMigration.RM_25_26,
            RoomMigration.RM_26_27,
            RoomMigration.RM_27_28,
            RoomMigration.RM_28_29,
            RoomMigration.RM_29_30,
            RoomMigration.RM_30_31,
            RoomMigration.RM_31_32,
            RoomMigration.RM_32_33,
            RoomMigration.RM_33_34,
            RoomMigration.RM_34_35,
            RoomMigration.RM_35_36,
            RoomMigration.RM_36_37,
            RoomMigration.RM_37_38,
            RoomMigration.RM_38_39,
            RoomMigration.RM_37_40,
            RoomMigration.RM_40_41,
            RoomMigration.RM_41_42,
            RoomMigration.RM_40_42,
            RoomMigration.RM_42_43,
            RoomMigration.RM_43_44,
            RoomMigration.RM_44_45,
            RoomMigration.RM_45_46,
            RoomMigration.RM_46_47,
            RoomMigration.RM_47_48,
            RoomMigration.RM_48_49,
            RoomMigration.RM_49_50,
            RoomMigration.RM_50_51,
            RoomMigration.RM_51_52,
            RoomMigration.RM_52_53,
            RoomMigration.RM_53_54,
            RoomMigration.RM_54_55,
            RoomMigration.RM_55_56,
            RoomMigration.RM_56_57,
            RoomMigration.RM_57_58,
            RoomMigration.RM_58_59,
            RoomMigration.RM_59_60,
            RoomMigration.RM_60_61,
            RoomMigration.RM_61_62,
            RoomMigration.RM_62_63,
            RoomMigration.RM_62_64,
            RoomMigration.RM_64_65,
            RoomMigration.RM_65_66,
            RoomMigration.RM_66_67,
            RoomMigration.RM_67_68,
            RoomMigration.RM_68_69,
            RoomMigration.RM_69_70,
            RoomMigration.RM_70_71,
            RoomMigration.RM_71_72,
            RoomMigration.RM_72_73,
            RoomMigration.RM_73_74,
            RoomMigration.RM_74_75,
            RoomMigration.RM_75_76,
            RoomMigration.RM_76_78,
            RoomMigration.RM_78_79,
            RoomMigration.RM_79_80,
            RoomMigration.RM_80_81,
            RoomMigration.RM_81_82,
            RoomMigration.RM_82_83,
            RoomMigration.RM_83_84,
            RoomMigration.RM_84_85,
            RoomMigration.RM_85_86,
            RoomMigration.RM_86_87,
            RoomMigration.RM_87_88,
            RoomMigration.RM_88_89,
            RoomMigration.RM_89_91,
            RoomMigration.RM_91_92,
            RoomMigration.RM_92_93,
            RoomMigration.RM_93_94,
            RoomMigration.RM_94_95,
            RoomMigration.RM_95_96,
            RoomMigration.RM_96_97,
            RoomMigration.RM_97_98,
            RoomMigration.RM_98_101,
            RoomMigration.RM_101_102,
            RoomMigration.RM_102_103,
            RoomMigration.RM_103_104,
            RoomMigration.RM_104_105,
            RoomMigration.RM_105_106,
            RoomMigration.RM_106_107,
            RoomMigration.RM_107_108,
            RoomMigration.RM_108_109,
            RoomMigration.RM_109_110,
            RoomMigration.RM_110_111,
            RoomMigration.RM_111_112,
            RoomMigration.RM_132_133,
        )
        // If Room finds no migration path, it drops and recreates every table instead of throwing,
        // so all stored rows are lost for that upgrade.
        builder.fallbackToDestructiveMigration()
        // getExecutor is called once for queries and once for transactions, so each gets its own
        // pool of four threads and long transactions never take query threads.
        builder.setQueryExecutor(getExecutor())
        builder.setTransactionExecutor(getExecutor())
        return builder.build()
    }

    /**
     * The in-memory database disappears when closed, uses the given context as is, registers no
     * migrations and keeps Room's default executors.
     */
    fun getTestDatabase(context: Context): AppDatabase = Room.inMemoryDatabaseBuilder(
        context,
        AppDatabaseImpl::class.java
    ).allowMainThreadQueries().build()

    /**
     * newFixedThreadPool returns a ThreadPoolExecutor, which the cast relies on; the pool never
     * grows past four threads.
     */
    private fun getExecutor() = Executors.newFixedThreadPool(
        4,
        object : ThreadFactory {
            // The %d is replaced by the per-factory counter, giving names moj_db_thread_0,
            // moj_db_thread_1 and so on; each pool has its own factory, so both pools reuse the
            // same names.
            private val THREAD_NAME_STEM = "moj_db_thread_%d"

            // The counter is atomic because the pool can create workers from more than one thread
            // at once.
            private val mThreadId = AtomicInteger(0)

            override fun newThread(r: Runnable): Thread {
                val t = Thread(r)
                t.name = String.format(THREAD_NAME_STEM, mThreadId.getAndIncrement())
                // The handler only runs for throwables that escape a task; a cursor-window
                // allocation failure is reported and the worker ends, while anything else is
                // thrown again from the handler.
                t.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
                    if (e is CursorWindowAllocationException) {
                        reportExceptionDefault(e, true, 4)
                    } else {
                        throw e
                    }
                }
                return t
            }
        }
    ) as ThreadPoolExecutor
}
