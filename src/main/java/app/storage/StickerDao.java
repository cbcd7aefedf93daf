/*
 * Declares no methods; StickerDaoImpl implements it with its own queries.
 */
package app.storage;

public interface StickerDao {
}
