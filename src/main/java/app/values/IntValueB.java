/*
 * Singleton whose getValue returns ValueProvider's second value unchanged.
 */
package app.values;

import providers.ValueProvider;

public final class IntValueB {
   public static final IntValueB INSTANCE = new IntValueB();

   public final int getValue() {
      return ValueProvider.getSecondValue();
   }
}
