/*
 * Singleton subtype of zz, created once at class initialization, which passes null to its
 * superclass.
 */
package unnamed;

public final class NoneSentinel extends zz {
   public static final NoneSentinel INSTANCE;

   public NoneSentinel() {
      super(null);
   }

   static {
      NoneSentinel instance = new NoneSentinel();
      INSTANCE = instance;
   }
}
