/*
 * Singleton whose getValue returns ValueProvider's first value unchanged.
 */
package app.values;

import providers.ValueProvider;

public final class IntValueA {
   public static final IntValueA INSTANCE = new IntValueA();

   public final int getValue() {
      return ValueProvider.getFirstValue();
   }
}
