package repository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The store behind the rate-us source (app.source.CombinedDataSourceImpl): the last rate count,
 * the state flag and the last error, kept for the life of the process.
 */
class AudioInfoRepository {
    /**
     * These are held in memory only. A new process starts at 0, false and no error.
     */
    val items = MutableStateFlow(0)
    val state = MutableStateFlow(false)
    val errors = MutableStateFlow<Throwable?>(null)
}
