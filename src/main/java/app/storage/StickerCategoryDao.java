package app.storage;

/**
 * Declares no methods. Callers reach the insertion adapter through StickerCategoryDaoImpl itself.
 */
public interface StickerCategoryDao {
}
