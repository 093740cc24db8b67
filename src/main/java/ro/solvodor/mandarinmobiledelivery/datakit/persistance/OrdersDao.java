package ro.solvodor.mandarinmobiledelivery.datakit.persistance;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

/**
 * The locally kept (ready) orders. An order stored again under the same notification id replaces
 * the stored one.
 */
@Dao
public interface OrdersDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertOrder(Order order);

	@Update
	void updateOrder(Order order);

	@Delete
	void deleteOrder(Order order);

	@Query("DELETE FROM orders")
	void deleteAllOrders();
}
