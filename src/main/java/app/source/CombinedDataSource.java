/*
 * Joins the data operations and the store accessor under one type.
 */
package app.source;

public interface CombinedDataSource extends DataSource, StoreProvider {
}
