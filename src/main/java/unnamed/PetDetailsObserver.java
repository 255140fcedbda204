/*
 * Observer shared by two streams of the pet details screen, with kind choosing the target: 0
 * passes each value to renderState as a DataState and 1 passes it to handleEffect as a
 * PetDetailsEffect. Any other kind throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elvera.azil.ui.pets.details.view.PetDetailsActivity;

public final class PetDetailsObserver<T> implements Observer<T> {
   public final int kind;
   public final Object activity;

   @Override
   public final void onChanged(T value) {
      int kind = this.kind;
      switch (kind) {
         case 0:
            PetDetailsActivity.renderState((PetDetailsActivity)this.activity, (DataState)value);
            break;
         case 1:
            PetDetailsActivity.handleEffect((PetDetailsActivity)this.activity, (PetDetailsEffect)value);
            break;
         default:
            throw null;
      }
   }

   public PetDetailsObserver(int kind, Object activity) {
      this.kind = kind;
      this.activity = activity;
   }
}
