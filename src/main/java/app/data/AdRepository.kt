package app.data

/** Rewarded ads: whether they are enabled or may load, whether one is ready, and loading one. */
interface AdRepository {
    suspend fun isAdEnabled(): Boolean

    suspend fun canLoadAd(): Boolean

    fun isAdReady(): Boolean

    suspend fun loadAd(): Boolean
}

/** No-ad stand-in until the ads issue puts the ads SDK behind AdRepository: no ad is enabled or loads. */
class NoAdRepository : AdRepository {
    override suspend fun isAdEnabled(): Boolean = false

    override suspend fun canLoadAd(): Boolean = false

    override fun isAdReady(): Boolean = false

    override suspend fun loadAd(): Boolean = false
}
