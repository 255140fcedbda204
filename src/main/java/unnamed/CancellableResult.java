/*
 * Pairs a result with a cancellation callback, and toString shows only the result.
 */
package unnamed;

public final class CancellableResult {
   public Object result;
   public Function1<Throwable, Unit> onCancellation;

   @Override
   public String toString() {
      return "CompletedWithCancellation[" + result + "]";
   }
}
