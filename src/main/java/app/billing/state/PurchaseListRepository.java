/*
 * Declares the product and purchase contract: Continuation-taking methods refresh, query,
 * acknowledge and consume, while Flows publish products, purchases and SKU details, and
 * isConnected answers synchronously.
 */
package app.billing.state;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface PurchaseListRepository {
    Flow getProductsFlow();

    Object refreshProducts(boolean z, Continuation continuation);

    boolean isConnected();

    Object queryProducts(List list, Continuation continuation);

    Flow getPurchasesFlow();

    Flow getSkuDetailsFlow();

    Object acknowledgePurchases(List list, Continuation continuation);

    Object consumePurchases(List list, Continuation continuation);
}
