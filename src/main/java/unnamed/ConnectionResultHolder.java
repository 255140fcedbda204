/*
 * Pairs a connection outcome, which must not be null, with an integer status code in a single
 * immutable value.
 */
package unnamed;

public final class ConnectionResultHolder {
   public final ConnectionOutcome connectionResult;
   public final int statusCode;

   public ConnectionResultHolder(ConnectionOutcome connectionResult, int statusCode) {
      ViewUtils.checkNotNull(connectionResult);
      this.connectionResult = connectionResult;
      this.statusCode = statusCode;
   }
}
