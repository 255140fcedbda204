/*
 * A Runnable that, when run, tells the session core's connector to disconnect.
 */
package unnamed;

public final class DisconnectRunnable implements Runnable {
   public final ClientSession owner;

   public DisconnectRunnable(ClientSession session) {
      this.owner = session;
   }

   @Override
   public final void run() {
      owner.core.connector.disconnect();
   }
}
