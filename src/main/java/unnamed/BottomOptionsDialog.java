/*
 * Bottom sheet that lists profile options in a RecyclerView and runs one of three caller-supplied
 * actions when an option is chosen. The constructor stores the actions and prepares a lazy adapter
 * whose click callback holds this dialog. onViewCreated sets up the list, forces the adapter and
 * wires a debounced close button. handleOption maps an option to its action and then dismisses the
 * dialog. Views are found through a per-instance id cache that onDestroyView empties.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class BottomOptionsDialog extends BaseBottomSheetDialog {
   public final Function0<Unit> sponsorAction;
   public final Function0<Unit> donateAction;
   public final Function0<Unit> volunteerAction;
   public HashMap _$_findViewCache;
   public final Lazy adapter$delegate;


   /**
    * Option ordinal 0 runs sponsor, 1 runs donate and 2 runs volunteer. Any other ordinal runs
    * nothing, yet the dialog is still dismissed.
    */
   public static final void handleOption(BottomOptionsDialog dialog, PetMoreOption option) {
      switch(option.ordinal()) {
      case 0:
         dialog.sponsorAction.invoke();
         break;
      case 1:
         dialog.donateAction.invoke();
         break;
      case 2:
         dialog.volunteerAction.invoke();
      }

      // Uses the state-loss-tolerant dismiss, so dismissing after the host has saved its state
      // does not throw.
      dialog.dismissAllowingStateLoss();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied because the cached views belong to the view being destroyed; otherwise a later
      // view would get stale references.
      HashMap viewCache = this._$_findViewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      }
      super.onViewCreated(view, savedInstanceState);
      // The same RecyclerView is looked up twice, and the second lookup is served from the cache.
      RecyclerView layoutTarget = (RecyclerView)this._$_findCachedViewById(ViewIds.profileOptions);
      Intrinsics.checkNotNullExpressionValue(layoutTarget, "profileOptions");
      layoutTarget.setLayoutManager(new LinearLayoutManager(this.getContext()));
      RecyclerView adapterTarget = (RecyclerView)this._$_findCachedViewById(ViewIds.profileOptions);
      Intrinsics.checkNotNullExpressionValue(adapterTarget, "profileOptions");
      Lazy adapterLazy = this.adapter$delegate;
      // Reading the lazy value here builds the adapter on the first view creation and reuses that
      // same adapter if the view is created again.
      adapterTarget.setAdapter((PetMoreOptionsAdapter)adapterLazy.getValue());
      ImageView closeButton = (ImageView)this._$_findCachedViewById(ViewIds.close);
      String viewName = "close";
      // The listener receives a mutable last-click time starting at 0, a 1000 ms window and this
      // dialog.
      LongRef lastClickTime = new LongRef();
      long debounceMillis = 1000L;
      lastClickTime.element = 0L;
      closeButton.setOnClickListener(new DebouncedClickListener6(lastClickTime, debounceMillis, this));
   }

   /**
    * Returns the view for an id from the cache, or finds it under getView and caches it. When
    * there is no root view yet, or none any more, it returns null without caching. A null from
    * findViewById is stored too, so that lookup is retried on the next call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(viewId);
      if (cachedView == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this._$_findViewCache.put(viewId, cachedView);
      }

      return cachedView;
   }

   public void _$_clearFindViewByIdCache() {
      HashMap viewCache = this._$_findViewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
   public int getLayoutResId() {
      return com.elvera.azil.R.layout.bottom_dialog_options;
   }

   /**
    * Each action must be non-null, and a null one fails the Kotlin parameter check before any
    * field is set. The adapter is not built here, only on the first access of adapter$delegate.
    */
   public BottomOptionsDialog(Function0<Unit> sponsor, Function0<Unit> donate, Function0<Unit> volunteer) {
      super();
      if (sponsor == null) {
         Intrinsics.checkNotNullParameter(null, "sponsor");
         throw null;
      }
      if (donate == null) {
         Intrinsics.checkNotNullParameter(null, "donate");
         throw null;
      }
      if (volunteer == null) {
         Intrinsics.checkNotNullParameter(null, "volunteer");
         throw null;
      }
      this.sponsorAction = sponsor;
      this.donateAction = donate;
      this.volunteerAction = volunteer;
      final class AdapterInitializer extends Lambda<PetMoreOptionsAdapter> implements Function0<PetMoreOptionsAdapter> {
         AdapterInitializer() {
            super(0);
         }

         @Override
         public PetMoreOptionsAdapter invoke() {
            return new PetMoreOptionsAdapter(new OptionClickCallback(BottomOptionsDialog.this));
         }
      }
      this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
   }
}
