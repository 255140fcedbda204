/*
 * A story action carrying one enabled flag, with equality and toString based on that flag alone.
 */
package unnamed;

public final class TogglePublishButton extends StoryAction {
   public final boolean enabled;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TogglePublishButton) {
            TogglePublishButton button = (TogglePublishButton)other;
            if (this.enabled == button.enabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int value = this.enabled ? 1 : 0;
      // Equal objects always share a hash, since true gives 1 and false gives 0.
      return value != 0 ? 1 : value;
   }

   @Override
   public String toString() {
      return "TogglePublishButton(enabled=" + this.enabled + ")";
   }

   public TogglePublishButton(boolean enabled) {
      super(null);
      this.enabled = enabled;
   }
}
