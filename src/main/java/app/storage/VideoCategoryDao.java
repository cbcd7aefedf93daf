/*
 * Declares no methods; VideoCategoryDaoImpl implements it with an insertion adapter.
 */
package app.storage;

public interface VideoCategoryDao {
}
