/*
 * Base adapter whose item count is always the length of OptionsData.OPTIONS.
 */
package unnamed;

public abstract class FixedLengthAdapter extends BaseAdapter {

    @Override
    public int getItemCount() {
        return OptionsData.OPTIONS.length;
    }

}
