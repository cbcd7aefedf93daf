/*
 * Declares no methods; UserDetailDaoImpl implements it with insert and update adapters.
 */
package app.storage;

public interface UserDetailDao {
}
