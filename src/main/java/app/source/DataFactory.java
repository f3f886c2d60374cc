package app.source;

/**
 * Holds only a static factory method and is never instantiated itself.
 */
public abstract class DataFactory {

    /**
     * Creates a new CombinedDataSourceImpl instance.
     */
    public static CombinedDataSource create() {
        // Each call builds a new instance with no caching. The declared return type is
        // CombinedDataSource, so callers see only that type.
        return new CombinedDataSourceImpl();
    }
}
