/*
 * Room database holding the Order table. It is built lazily under double-checked locking and used
 * through ordersDao.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

/**
 * The app's Room database, one instance per process. Its calls must run off the main thread.
 */
@Database(entities = {Order.class}, version = 1, exportSchema = false)
public abstract class OrderDatabase extends RoomDatabase {

	// The volatile modifier lets the unlocked first check see only a fully built instance.
	private static volatile OrderDatabase instance;

	public static OrderDatabase getInstance(Context context) {
		if (instance == null) {
			synchronized (OrderDatabase.class) {
				if (instance == null) {
					// The application context keeps the database from holding on to the caller;
					// the data lives in the file orders.db.
					instance = Room.databaseBuilder(context.getApplicationContext(), OrderDatabase.class, "orders.db").build();
				}
			}
		}
		return instance;
	}

	public abstract OrdersDao ordersDao();
}
