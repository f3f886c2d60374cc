/*
 * Exposes a single accessor that returns an AudioInfoRepository instance.
 */
package app.source;

import repository.AudioInfoRepository;

public interface StoreProvider {
    AudioInfoRepository getStore();
}
