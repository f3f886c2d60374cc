/*
 * Premium state contract: flows for premium, trial, expiry and entitlement, plus suspend setters
 * that store purchase details.
 */
package app.billing.state

import kotlinx.coroutines.flow.Flow

interface PremiumStateRepository {
    fun getPremiumFlow(): Flow<Boolean>

    suspend fun setPremiumActive(z: Boolean)

    fun getTrialFlow(z: Boolean): Flow<Boolean>

    suspend fun saveProductId(str: String)

    suspend fun saveOrderId(str: String)

    fun getExpiryFlow(): Flow<Long>

    suspend fun saveToken(str: String)

    fun getEntitlementFlow(): Flow<String?>
}
