/*
 * An abstract loader manager whose getInstance builds a new LoaderManagerImpl on every call. The
 * owner must be both a Scope2 and a ViewModelStoreOwner, and its ViewModelStore is passed along.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {
   @Deprecated
   public abstract void dump(
      String prefix, FileDescriptor fd, PrintWriter writer, String[] args
   );

   public interface LoaderCallbacks<D> {
   }

   public static <T extends Scope2 & ViewModelStoreOwner> LoaderManager getInstance(
      T owner
   ) {
      return new LoaderManagerImpl(
         owner, ((ViewModelStoreOwner)owner).getViewModelStore()
      );
   }
}
