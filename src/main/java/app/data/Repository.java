/*
 * Declares data access keyed by BannerType: delete, fetch and save each take a Continuation and
 * return Object, and four methods return Flow streams for observation.
 */
package app.data;

import app.model.BannerType;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface Repository {

    Object delete(long id, Continuation continuation);

    Object fetch(BannerType bannerType, Continuation continuation);

    Object save(BannerType bannerType, ClassBase classBase, Continuation continuation);

    /**
     * The Flow values returned here are streams that callers collect.
     */
    Flow observe(BannerType bannerType);

    Flow observeAll();

    Flow stream(BannerType bannerType);

    Flow watch(BannerType bannerType);
}
