/*
 * Declares a single predicate that tests whether a BannerType matches.
 */
package app.data;

import app.model.BannerType;

public interface Selector {

    boolean matches(BannerType bannerType);
}
