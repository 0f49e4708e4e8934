/*
 * Single-method contract for handing out an SQLiteConnection, implemented by ConnectionDelegate.
 */
package K0;

import R0.SQLiteConnection;

public interface ConnectionProvider {
    SQLiteConnection connection();
}
