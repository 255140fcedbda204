/*
 * Defines a keyed context made of elements, with lookup, removal, folding and combining. Each
 * Element is itself a context holding just itself, and DefaultImpls gives the single-element
 * behaviour that implementations can delegate to.
 */
package unnamed;

public interface CoroutineContext {
   <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation);

   <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

   CoroutineContext minusKey(CoroutineContext.Key<?> key);

   CoroutineContext plus(CoroutineContext context);

   public interface Element extends CoroutineContext {
      @Override
      <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

      Key<?> getKey();

      public static final class DefaultImpls {
         /**
          * Returns self only when its own key equals the requested key, and null otherwise; a null
          * key goes to Intrinsics.checkNotNullParameter and never reaches the comparison.
          */
         public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element self, Key<E> key) {
            if (key == null) {
               Intrinsics.checkNotNullParameter(null, "key");
               throw null;
            } else {
               return !Intrinsics.areEqual(self.getKey(), key) ? null : (E) self;
            }
         }

         /**
          * Removing a single element's own key leaves EmptyCoroutineContext.INSTANCE; any other
          * key leaves the element unchanged.
          */
         public static CoroutineContext minusKey(CoroutineContext.Element self, Key<?> key) {
            if (key == null) {
               Intrinsics.checkNotNullParameter(null, "key");
               throw null;
            } else {
               return Intrinsics.areEqual(self.getKey(), key) ? EmptyCoroutineContext.INSTANCE : (CoroutineContext)self;
            }
         }

         /**
          * With only one element, folding is a single call of operation with the initial value and
          * this element.
          */
         public static <R> R fold(CoroutineContext.Element self, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            if (operation == null) {
               Intrinsics.checkNotNullParameter(null, "operation");
               throw null;
            } else {
               return operation.invoke(initial, self);
            }
         }

         /**
          * Combining is passed to Util.plus after the null check.
          */
         public static CoroutineContext plus(CoroutineContext.Element self, CoroutineContext context) {
            if (context == null) {
               Intrinsics.checkNotNullParameter(null, "context");
               throw null;
            } else {
               return Util.plus(self, context);
            }
         }
      }
   }

   /**
    * Marker type whose generic parameter ties a lookup key to the element type that get returns.
    */
   public interface Key<E extends CoroutineContext.Element> {
   }
}
