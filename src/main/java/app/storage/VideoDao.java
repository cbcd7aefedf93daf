/*
 * Declares no methods; VideoDaoImpl implements it with its own queries.
 */
package app.storage;

public interface VideoDao {
}
