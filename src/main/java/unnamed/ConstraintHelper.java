/*
 * Keeps a growable list of view ids for a helper view and, before layout, turns them into the
 * widgets of the ConstraintLayout it sits in. Ids arrive either as a comma-separated attribute
 * string (applyAttributes, then setIds, then addReferencedId, then setTag) or through
 * setReferencedIds, and each one is appended by the overridden setTag. updatePreLayout looks each
 * id up among the container's children and fills helperWidget's widget array. updateLayoutParams
 * places helperWidget into the view's ConstraintLayout params. The view measures to zero size
 * unless measureEnabled is set, and it draws nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

/**
 * Helps with sets of views.
 */

public abstract class ConstraintHelper extends View {
  public HelperWidget helperWidget;
  public Context context;
  public boolean measureEnabled = false;
  /**
   * Starts with room for 32 ids; only the first referencedIdCount entries are valid.
   */
  public int[] referencedIds = new int[32];
  public int referencedIdCount;

  /**
   * Raw attribute text, kept so updatePreLayout can parse it again in edit mode.
   */
  public String referencedIdsText;

  public ConstraintHelper(Context context) {
    super(context);
    this.context = context;
    // With a null attribute set nothing is read, so the helper starts with no ids.
    applyAttributes(null);
  }

  public void applyAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray attributes =
          getContext().obtainStyledAttributes(attrs, ConstraintStyleable.ConstraintLayout_Layout);

      final int N = attributes.getIndexCount();
      for (int i = 0; i < N; i++) {
        int attr = attributes.getIndex(i);
        if (attr == ConstraintStyleable.ConstraintLayout_Layout_constraint_referenced_ids) {
          referencedIdsText = attributes.getString(attr);
          setIds(referencedIdsText);
        }
      }
    }
  }

  /**
   * Returns the helper's referenced Ids
   *
   * @return the helper's referenced Ids
   */
  public int[] getReferencedIds() {
    // Copies only the filled part: with capacity 32 and 3 ids, the result has 3 elements.
    return Arrays.copyOf(referencedIds, referencedIdCount);
  }

  /**
   * Measures to zero size unless measuring is enabled
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (measureEnabled) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    else {
      setMeasuredDimension(0, 0);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {}
  /**
   * Sets the referenced Ids
   *
   * @param ids referenced Ids
   */
  public void setReferencedIds(int[] ids) {
    // Resets only the count; new ids overwrite the old entries starting from index 0.
    referencedIdCount = 0;
    for (int id : ids) {
      setTag(id, null);
    }
  }

  // Records the key as a referenced id instead of storing a tag
  @Override
  public void setTag(int key, Object tag) {
    final int count = referencedIdCount + 1;
    if (count > referencedIds.length) {
      // Grows by doubling when the next id would not fit: the 33rd id grows the array from 32 to
      // 64 slots. Ids are not checked for duplicates.
      referencedIds = Arrays.copyOf(referencedIds, referencedIds.length * 2);
    }
    referencedIds[referencedIdCount] = key;
    referencedIdCount++;
  }

  public void updateLayoutParams() {
    if (helperWidget == null) {
      return;
    }
    final ViewGroup.LayoutParams params = getLayoutParams();
    if (params instanceof ConstraintLayout.LayoutParams) {
      ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) params;
      cl.widget = helperWidget;
    }
  }

  public final void addReferencedId(String idString) {
    if (idString == null) {
      return;
    }
    if (context == null) {
      return;
    }
    // Lookup order is a public static int field of ConstraintIds with that name (any failure
    // leaves 0), then an "id" resource in the app package, then, only in edit mode under a
    // ConstraintLayout, the layout's design information. A name that still resolves to 0 is
    // dropped.
    idString = idString.trim();
    int groupId = 0;
    try {
      groupId = ConstraintIds.class.getField(idString).getInt(null);
    } catch (Exception e) {
      // Do nothing
    }
    if (groupId == 0) {
      groupId = context.getResources().getIdentifier(idString,
              "id", context.getPackageName());
    }
    if (groupId == 0 && isInEditMode() && getParent() instanceof ConstraintLayout) {
      ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
      Object value = constraintLayout.getDesignInformation(0, idString);
      if (value != null && value instanceof Integer) {
        groupId = (Integer) value;
      }
    }
    if (groupId != 0) {
      setTag(groupId, null);
    }
  }

  private void setIds(String idString) {
    if (idString == null) {
      return;
    }
    int begin = 0;
    while (true) {
      // Splits on commas: "a, b" gives "a" and " b", and addReferencedId trims them; text with no
      // comma is passed as one name.
      int end = idString.indexOf(',', begin);
      if (end == -1) {
        addReferencedId(idString.substring(begin));
        break;
      }
      addReferencedId(idString.substring(begin, end));
      begin = end + 1;
    }
  }

  public void updatePreLayout(ConstraintLayout container) {
    if (isInEditMode()) {
      // In edit mode the attribute text is parsed again before the lookup.
      setIds(referencedIdsText);
    }
    if (helperWidget == null) {
      return;
    }
    // Resets the count so each pass rebuilds the widget list from the current ids; an id with no
    // matching child is skipped.
    helperWidget.widgetCount = 0;
    for (int i = 0; i < referencedIdCount; i++) {
      int id = referencedIds[i];
      View view = container.mChildrenByIds.get(id);

      if (view != null) {
        ConstraintWidgetView widget = container.getViewWidget(view);
        // Append the widget, doubling the array when it is full
        if (helperWidget.widgetCount + 1 > helperWidget.widgets.length) {
          helperWidget.widgets = Arrays.copyOf(helperWidget.widgets, helperWidget.widgets.length * 2);
        }
        helperWidget.widgets[helperWidget.widgetCount] = widget;
        helperWidget.widgetCount++;
      }
    }
  }
}
