package resultcontract

import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result. */
typealias StartForResult = ActivityResultContracts.StartActivityForResult
