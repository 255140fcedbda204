/*
 * LiveData observer that reacts on behalf of a NewsMoreOptionsDialog, with the kind chosen at
 * construction deciding how each value is read. Kind 1 casts values to DataState and shows a
 * snackbar on the dialog's root layout for no-internet and server errors. Kind 0 casts values to
 * ListItemBase events and dispatches on their class, or on equality with singleton objects. Those
 * events share text, build a short share link, fill the options adapter, pass deletions and
 * reports to the dialog's handlers, show confirmation dialogs or show an error snackbar. Values
 * that match no branch are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elvera.azil.R;
import com.elvera.domain.model.newsfeed.NewsItem;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PostEventObserver<T> implements Observer<T> {
    // 0 handles the dialog's events, 1 handles its error states
    public final int kind;

    /**
     * Both branches cast this to NewsMoreOptionsDialog, so any other owner fails with
     * ClassCastException on the first value.
     */
    public final Object owner;

    public PostEventObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                DataState it = (DataState) t;
                NewsMoreOptionsDialog newsMoreOptionsDialog = (NewsMoreOptionsDialog) this.owner;
                // Other DataState subtypes produce no UI here.
                if (it instanceof NoInternet) {
                    String string = newsMoreOptionsDialog.getString(R.string.error_no_internet);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_internet)");
                    // The root layout is looked up through the view cache each time, and the
                    // not-null check throws if that lookup returns null.
                    ConstraintLayout constraintLayout = (ConstraintLayout) newsMoreOptionsDialog._$_findCachedViewById(ViewIds.rootLayout);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootLayout");
                    ViewUtils.showSnackbar(string, constraintLayout);
                } else if (it instanceof ServerError) {
                    String string2 = newsMoreOptionsDialog.getString(R.string.server_error);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.server_error)");
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) newsMoreOptionsDialog._$_findCachedViewById(ViewIds.rootLayout);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "rootLayout");
                    ViewUtils.showSnackbar(string2, constraintLayout2);
                }
            } else {
                throw null;
            }
        } else {
            // A value of another type throws ClassCastException here, before any branch runs.
            ListItemBase listItemBase = (ListItemBase) t;
            NewsMoreOptionsDialog newsMoreOptionsDialog2 = (NewsMoreOptionsDialog) this.owner;
            if (listItemBase instanceof ShareEvent) {
                ShareEvent shareEvent = (ShareEvent) listItemBase;
                String title = shareEvent.title;
                Uri uri = shareEvent.uri;
                // Dismissing with state loss allowed lets this run even after the host has saved
                // its state.
                newsMoreOptionsDialog2.dismissAllowingStateLoss();
                Locale locale = Locale.getDefault();
                // The share text resource is formatted in the default locale with two arguments in
                // order, title first, then uri.
                String message = String.format(locale, ViewUtils.getString(R.string.news_share_message_text_1),
                        Arrays.copyOf(new Object[]{title, uri}, 2));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.setType("text/plain");
                // Wrapping the intent in a chooser always shows the picker, titled with the share
                // string, rather than going straight to a default app.
                newsMoreOptionsDialog2.startActivity(Intent.createChooser(intent, newsMoreOptionsDialog2.getString(R.string.share)));
            } else if (listItemBase instanceof ShareLinkEvent) {
                ShareLinkEvent shareLinkEvent = (ShareLinkEvent) listItemBase;
                // A null link skips the whole share-link path without any message.
                Uri createShareLink = DynamicLinkFactory.createShareLink(66, shareLinkEvent.path, shareLinkEvent.pathSegments, shareLinkEvent.title, shareLinkEvent.description);
                if (createShareLink != null) {
                    FragmentActivity activity = newsMoreOptionsDialog2.getActivity();
                    // No request is made when the dialog has no activity.
                    if (activity != null) {
                        DynamicLinkClientImpl client = (DynamicLinkClientImpl) DynamicLinkClient.getInstance();
                        // builds the short link request the way the dynamic link builder does
                        Bundle bundle = new Bundle();
                        // apiKey is set only when a default registry exists; without it, the check
                        // below throws IllegalArgumentException.
                        if (FirebaseAppRegistry.getInstance() != null) {
                            FirebaseAppRegistry registry = FirebaseAppRegistry.getInstance();
                            registry.ensureInitialized();
                            bundle.putString("apiKey", registry.options.apiKey);
                        }
                        // An empty parameters Bundle is sent with the request, and the long link
                        // goes in as the dynamicLink entry.
                        bundle.putBundle("parameters", new Bundle());
                        bundle.putParcelable("dynamicLink", createShareLink);
                        if (bundle.getString("apiKey") == null) {
                            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                        }
                        // Validation runs before the request is executed, so a rejected Bundle
                        // never reaches the API.
                        DynamicLinkClientImpl.validateParameters(bundle);
                        Task task = client.api.execute(new ShortLinkRequest(bundle));
                        ImageUriListener listener = new ImageUriListener<>(newsMoreOptionsDialog2, createShareLink);
                        TaskImpl taskImpl = (TaskImpl) task;
                        // The listener entry, bound to the main-thread executor and carrying the
                        // dialog and the long link, joins the task's queue, which is then flushed.
                        ListenerEntry entry = new ListenerEntry<>(ListenerExecutors.mainThread, listener);
                        taskImpl.listenerQueue.add(entry);
                        ((TaskImpl.ActivityListeners) null).forActivity(activity).add(entry);
                        taskImpl.flushListeners();
                    }
                }
            } else if (listItemBase instanceof PostOptionsEvent) {
                PostOptionsEvent postOptionsEvent = (PostOptionsEvent) listItemBase;
                NewsItem newsItem = postOptionsEvent.post;
                String str2 = postOptionsEvent.source;
                Lazy lazy = newsMoreOptionsDialog2.type;
                KProperty kProperty = NewsMoreOptionsDialog.$$delegatedProperties[0];
                // FeedType ordinal 1, read from the dialog's Lazy, is the only case where DETAILS
                // is dropped from the built list; every other type shows the full list.
                if (((FeedType) lazy.getValue()).ordinal() != 1) {
                    NewsMoreOptionsAdapter adapter = newsMoreOptionsDialog2.getAdapter();
                    List<MoreOption> buildOptions = adapter.buildOptions(str2, newsItem);
                    // Items are replaced wholesale and the whole list is redrawn, so no earlier
                    // options remain.
                    adapter.items.clear();
                    adapter.items.addAll(buildOptions);
                    adapter.notifyDataSetChanged();
                } else {
                    NewsMoreOptionsAdapter adapter2 = newsMoreOptionsDialog2.getAdapter();
                    List<MoreOption> buildOptions2 = adapter2.buildOptions(str2, newsItem);
                    // remove drops the first DETAILS entry if there is one and changes nothing
                    // otherwise.
                    buildOptions2.remove(MoreOption.DETAILS);
                    adapter2.items.clear();
                    adapter2.items.addAll(buildOptions2);
                    adapter2.notifyDataSetChanged();
                }
            } else if (listItemBase instanceof PostDeletedEvent) {
                // Deletion and report both dismiss first, then hand the post id to the dialog's
                // matching handler, onPostDeleted or onPostReported.
                newsMoreOptionsDialog2.dismissAllowingStateLoss();
                newsMoreOptionsDialog2.onPostDeleted.b(((PostDeletedEvent) listItemBase).postId);
            } else if (listItemBase instanceof PostReportedEvent) {
                newsMoreOptionsDialog2.dismissAllowingStateLoss();
                newsMoreOptionsDialog2.onPostReported.b(((PostReportedEvent) listItemBase).postId);
            } else if (Intrinsics.areEqual((Object) listItemBase, (Object) DefaultInstance.DEFAULT)) {
                Activity activity2 = newsMoreOptionsDialog2.getActivity();
                // With no activity the confirmation is skipped; confirming runs
                // ReportConfirmListener with the dialog.
                if (activity2 != null) {
                    String string3 = activity2.getString(R.string.post_report_confirmation_modal_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.post_\u2026confirmation_modal_title)");
                    String string4 = activity2.getString(R.string.post_report_confirmation_modal_text);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.post_\u2026_confirmation_modal_text)");
                    ViewUtils.showConfirmDialog(activity2, string3, string4, new ReportConfirmListener(newsMoreOptionsDialog2));
                }
            } else if (Intrinsics.areEqual((Object) listItemBase, (Object) EmptyItem.INSTANCE)) {
                Context activity3 = newsMoreOptionsDialog2.getActivity();
                if (activity3 != null) {
                    FetchOzAction fetchOzAction = new FetchOzAction(newsMoreOptionsDialog2);
                    // Not cancelable, so the dialog closes only through its positive or negative
                    // button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity3).setCancelable(false);
                    Locale locale = Locale.getDefault();
                    String string5 = activity3.getString(R.string.my_post_remove_confirmation_question);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.my_po\u2026ve_confirmation_question)");
                    // Formatting with zero arguments still passes the text through the formatter,
                    // so an escape such as %% becomes %.
                    String format = String.format(locale, string5, Arrays.copyOf(new Object[0], 0));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    // The positive button runs RemovePostListener around a FetchOzAction for this
                    // dialog; the negative button uses the shared DismissListener.
                    builder.setMessage(format).setPositiveButton(R.string.my_post_remove_confirmation_positive, new RemovePostListener(fetchOzAction)).setNegativeButton(R.string.my_post_remove_confirmation_negative, DismissListener.INSTANCE).create().show();
                }
            } else if (Intrinsics.areEqual((Object) listItemBase, (Object) LoginReportEvent.INSTANCE)) {
                Activity activity4 = newsMoreOptionsDialog2.getActivity();
                if (activity4 != null) {
                    String string6 = activity4.getString(R.string.login_report_option_alert_title);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.login\u2026eport_option_alert_title)");
                    String string7 = activity4.getString(R.string.login_report_option_alert_message);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.login\u2026ort_option_alert_message)");
                    ViewUtils.showConfirmDialog(activity4, string6, string7, new LoginReportConfirmListener(newsMoreOptionsDialog2));
                }
            } else if (Intrinsics.areEqual((Object) listItemBase, (Object) ReportErrorEvent.INSTANCE)) {
                // Report failures appear as a snackbar on the dialog's root layout, like the error
                // states of kind 1.
                String string8 = newsMoreOptionsDialog2.getString(R.string.error_post_reported);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.error_post_reported)");
                ConstraintLayout constraintLayout3 = (ConstraintLayout) newsMoreOptionsDialog2._$_findCachedViewById(ViewIds.rootLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "rootLayout");
                ViewUtils.showSnackbar(string8, constraintLayout3);
            }
        }
    }
}
