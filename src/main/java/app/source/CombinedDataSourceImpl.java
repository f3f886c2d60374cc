package app.source;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import repository.AudioInfoRepository;

/**
 * The rate-us source: its streams are the store's values; fetchPage sets the count and refresh the
 * state flag, both at once, without suspending.
 */
public final class CombinedDataSourceImpl implements CombinedDataSource {
    /**
     * Each instance makes and owns its own store.
     */
    private final AudioInfoRepository store = new AudioInfoRepository();

    @Override
    public AudioInfoRepository getStore() {
        return store;
    }

    @Override
    public Flow<Integer> observeItems() {
        return store.getItems();
    }

    @Override
    public Flow observeState() {
        return store.getState();
    }

    @Override
    public Flow observeErrors() {
        return store.getErrors();
    }

    /**
     * A suspend member written in Java: it returns Unit.INSTANCE at once and never uses the
     * continuation.
     */
    @Override
    public Object fetchPage(int page, Continuation continuation) {
        // The page number itself becomes the items value: fetchPage(3) makes items emit 3.
        store.getItems().setValue(page);
        return Unit.INSTANCE;
    }

    @Override
    public Object refresh(boolean shouldClear, Continuation continuation) {
        // shouldClear is stored unchanged as the state value.
        store.getState().setValue(shouldClear);
        return Unit.INSTANCE;
    }
}
