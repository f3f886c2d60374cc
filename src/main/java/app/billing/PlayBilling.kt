package app.billing

import android.app.Activity
import android.content.Context
import app.billing.state.PremiumStateRepository
import app.billing.state.PurchaseFlags
import app.trial.TrialPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/** The premium subscriptions sold in the store; the yearly one starts with the free trial. */
enum class PremiumPlan(val productId: String) {
    /**
     * Each id must match a subscription product in the store; productDetails keeps only an exact
     * id match, and with none the purchase returns null.
     */
    YEARLY("cyvenix_premium_yearly"),
    MONTHLY("cyvenix_premium_monthly"),
}

/** Days of the free trial that opens the yearly plan. */
const val TRIAL_DAYS = 7

/**
 * Premium through Google Play Billing: the premium state is what the store says was paid for. It
 * is kept in the app's preferences and checked against the store's purchases at start, so the
 * store decides; a purchase the store does not answer as paid changes nothing.
 */
class PlayBilling(context: Context, private val trial: TrialPreferences) : PremiumStateRepository, PurchaseFlags {
    /**
     * The "billing" preferences hold premium, productId, orderId and token; only premium and
     * productId are read back, once, here.
     */
    private val preferences = context.getSharedPreferences("billing", Context.MODE_PRIVATE)
    /**
     * Seeded from the stored flag so isPremium and the flow answer at once, before restore has
     * reached the store.
     */
    private val premium = MutableStateFlow(preferences.getBoolean("premium", false))
    private val productId = MutableStateFlow(preferences.getString("productId", null))
    /**
     * The purchase flow being awaited; the listener completes whichever deferred was set last.
     */
    private var answer: CompletableDeferred<List<Purchase>?>? = null
    // A purchase answered while the purchases are checked is not undone by the check.
    private val changes = Mutex()
    /**
     * Any response but OK, a cancelled purchase included, completes the awaited deferred with
     * null.
     */
    private val client = BillingClient.newBuilder(context)
        .setListener { result, purchases -> answer?.complete(purchases.takeIf { result.responseCode == BillingResponseCode.OK }) }
        .enablePendingPurchases()
        .build()

    init {
        // Checks the store once at construction, so a stored premium flag the store no longer
        // backs is cleared.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch { restore() }
    }

    override fun getPremiumFlow(): Flow<Boolean> = premium

    override suspend fun setPremiumActive(z: Boolean) {
        // The preference is written before the flow changes; apply() saves it in the background.
        preferences.edit().putBoolean("premium", z).apply()
        premium.value = z
    }

    /** Whether a free trial runs; [z] is the answer while no trial was ever started. */
    override fun getTrialFlow(z: Boolean): Flow<Boolean> =
        combine(trial.getTrialStatusFlow(), trial.getTrialStartFlow()) { active, start -> if (start == 0L) z else active }

    override suspend fun saveProductId(str: String) {
        preferences.edit().putString("productId", str).apply()
        productId.value = str
    }

    override suspend fun saveOrderId(str: String) {
        preferences.edit().putString("orderId", str).apply()
    }

    /** When premium ends, as far as the app knows: the free trial's end (0 when none is known). */
    override fun getExpiryFlow(): Flow<Long> = trial.getEndTimeFlow()

    override suspend fun saveToken(str: String) {
        preferences.edit().putString("token", str).apply()
    }

    /** The product premium comes from, null when none was bought. */
    override fun getEntitlementFlow(): Flow<String?> = productId

    override fun isTrialActive(): Boolean = trial.isActive

    override fun isPremium(): Boolean = premium.value

    /** Buys [plan]: the purchase once the store answers it paid, else null (and nothing changes). */
    suspend fun purchase(activity: Activity, plan: PremiumPlan): Purchase? {
        if (!connect()) return null
        val details = productDetails(plan.productId) ?: return null
        // Set before the flow is launched so an answer arriving during launchBillingFlow is not
        // missed.
        val purchases = CompletableDeferred<List<Purchase>?>().also { answer = it }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
            .build()
        if (client.launchBillingFlow(activity, params).responseCode != BillingResponseCode.OK) return null
        // A pending purchase, or an answer without a PURCHASED one, returns null and grants
        // nothing.
        val bought = purchases.await()?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED } ?: return null
        // Waits for a running restore, so its older list of purchases cannot clear premium after
        // this grant.
        changes.withLock { grant(bought) }
        return bought
    }

    /** Starts the free trial of the yearly plan: true once the store answers it paid. */
    suspend fun startFreeTrial(activity: Activity): Boolean {
        purchase(activity, PremiumPlan.YEARLY) ?: return false
        trial.setTrialDays(TRIAL_DAYS)
        trial.setTrialActive(true)
        // The 24L keeps the product in Long; 7 days add 604,800,000 ms to the stored start.
        trial.setTrialEndTime(trial.loadTrialStart() + TRIAL_DAYS * 24L * 60 * 60 * 1000)
        trial.setTrialCount(trial.loadTrialCount() + 1)
        return true
    }

    /** Premium as the store's owned purchases say: true when one was found. */
    suspend fun restore(): Boolean {
        // Without a connection the stored premium flag is left as it was.
        if (!connect()) return false
        return changes.withLock {
            val owned = ownedPurchases().firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // No owned PURCHASED subscription clears premium; with several, only the first is
            // granted.
            if (owned != null) grant(owned) else setPremiumActive(false)
            owned != null
        }
    }

    private suspend fun grant(purchase: Purchase) {
        setPremiumActive(true)
        saveProductId(purchase.products.first())
        purchase.orderId?.let { saveOrderId(it) }
        saveToken(purchase.purchaseToken)
        // Acknowledgement comes last and its result is ignored; a later restore grants an
        // unacknowledged purchase again and retries it.
        if (!purchase.isAcknowledged) acknowledge(purchase.purchaseToken)
    }

    private suspend fun connect(): Boolean = client.isReady || suspendCancellableCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both callbacks can fire for one connection; the isActive check keeps a second
                // resume from throwing.
                if (continuation.isActive) continuation.resume(billingResult.responseCode == BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }

    private suspend fun productDetails(id: String): ProductDetails? = suspendCancellableCoroutine { continuation ->
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(id)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
            continuation.resume(list.firstOrNull { it.productId == id })
        }
    }

    /**
     * Only subscriptions are queried, so in-app products never count as premium.
     */
    private suspend fun ownedPurchases(): List<Purchase> = suspendCancellableCoroutine { continuation ->
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, list ->
            continuation.resume(list)
        }
    }

    private suspend fun acknowledge(token: String): Boolean = suspendCancellableCoroutine { continuation ->
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) {
            continuation.resume(it.responseCode == BillingResponseCode.OK)
        }
    }
}
