package app.data;

import app.model.BannerType;

import el.g_2;

import kotlin.coroutines.Continuation;

/**
 * Banner storage keyed by BannerType; suspending operations take a Continuation and return its
 * result or a suspension marker.
 */
public interface Repository {

    Object delete(long id, Continuation continuation);

    Object fetch(BannerType bannerType, Continuation continuation);

    Object save(BannerType bannerType, ClassBase classBase, Continuation continuation);

    /**
     * The g_2 values returned here are streams that callers collect.
     */
    g_2 observe(BannerType bannerType);

    g_2 observeAll();

    g_2 stream(BannerType bannerType);

    g_2 watch(BannerType bannerType);
}
