package unnamed;

/**
 * Stateless two-argument factory kept as one shared instance; super(2) passes the argument count.
 */
public final class EmptyStateFactory extends ph2 implements fh2 {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(2);
   }

   /**
    * Both arguments must be non-null, yet neither affects the result: every call returns a new
    * EmptyState.
    */
   @Override
   public Object a(Object receiver, Object args) {
      ScopeReceiver scope = (ScopeReceiver) receiver;
      EventArgs it = (EventArgs) args;
      if (scope == null) {
         oh2.a("$receiver");
         throw null;
      }

      if (it == null) {
         oh2.a("it");
         throw null;
      }

      return new EmptyState();
   }
}
