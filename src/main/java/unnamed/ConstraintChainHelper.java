/*
 * Plain state holder for one chain of constraint widgets: the constructor records the starting
 * widget, chain style and orientation, and every other field keeps its Java default, with bias
 * starting at 0.0.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChainHelper {
    public boolean hasFirst;
    public boolean hasFirstVisible;
    public boolean hasLast;
    public boolean hasLastVisible;
    public ConstraintWidgetView head;
    public ConstraintWidgetView tail;
    public ConstraintWidgetView lastVisible;
    public ConstraintWidgetView last;
    public ConstraintWidgetView firstVisible;
    public ConstraintWidgetView first;
    public int count;
    public int style;
    public ConstraintWidgetView widget;
    /**
     * Stays null until assigned, so any code reading it must handle that case.
     */
    public ArrayList<ConstraintWidgetView> widgets;
    public float bias = 0.0f;
    public int visibleCount;
    public boolean vertical = false;

    public ConstraintChainHelper(ConstraintWidgetView widget, int style,
                          boolean isVertical) {
        this.widget = widget;
        this.style = style;
        this.vertical = isVertical;
    }
}
