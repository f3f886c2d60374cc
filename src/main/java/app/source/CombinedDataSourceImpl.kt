package app.source

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import repository.AudioInfoRepository

/**
 * The rate-us source: its items are the number of times the user rated the app (0 until the
 * rate-us prompt records one). There are no pages to fetch.
 */
class CombinedDataSourceImpl(context: Context) : CombinedDataSource {
    private val rateCount = MutableStateFlow(
        context.getSharedPreferences("rate_us", Context.MODE_PRIVATE).getInt("rateCount", 0)
    )

    override fun observeItems(): Flow<Int> = rateCount

    override fun observeState(): Flow<*> = emptyFlow<Unit>()

    override fun observeErrors(): Flow<*> = emptyFlow<Unit>()

    override suspend fun fetchPage(page: Int) {
    }

    override suspend fun refresh(shouldClear: Boolean) {
    }

    override fun getStore(): AudioInfoRepository = object : AudioInfoRepository {}
}
