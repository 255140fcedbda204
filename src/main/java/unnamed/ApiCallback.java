/*
 * Turns the two outcomes of an HTTP call into a single value sent on delegate. A successful
 * response sends its body. A non-success status or a transport failure is wrapped by
 * TypefaceUtilsKt.failure and sent in its place, so each callback sends exactly one value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class ApiCallback implements ApiCallbackInterface {
   public final ResultChannel delegate;

   public ApiCallback(ResultChannel delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onResponse(CancelDelegate call, HttpResponse response) {
      // A null argument throws a NullPointerException that names the parameter.
      if (call == null) {
         Intrinsics.checkNotNullParameter(null, "call");
         throw null;
      }

      if (response == null) {
         Intrinsics.checkNotNullParameter(null, "response");
         throw null;
      }

      // A non-success status still arrives here rather than in onFailure, so it is wrapped in an
      // HttpException that carries the response.
      if (response.isSuccessful()) {
         this.delegate.send(response.body);
      } else {
         this.delegate.send(TypefaceUtilsKt.failure((Throwable) (new HttpException(response))));
      }

   }

   @Override
   public void onFailure(CancelDelegate call, Throwable t) {
      if (call == null) {
         Intrinsics.checkNotNullParameter(null, "call");
         throw null;
      }

      if (t == null) {
         Intrinsics.checkNotNullParameter(null, "t");
         throw null;
      }

      this.delegate.send(TypefaceUtilsKt.failure(t));
   }
}
