/*
 * Reacts to each edit-profile state it observes by changing the options list of a SettingsDialog
 * or by navigating away from it. Option states refill the list from all BottomSheetOption values,
 * less those the state excludes, and refresh the adapter. The profile-edit, terms and privacy
 * states open another screen and dismiss the dialog, while the report state opens the report
 * screen and leaves the dialog open. States that match no branch are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity;
import com.elvera.domain.model.user.UserData;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Class that handles dialog data, interactions with views and starting of related screens */
public final class ProfileDialogEventHandler<T> implements Observer<T> {
  public final SettingsDialog dialog;

  public ProfileDialogEventHandler(SettingsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(T t) {
    // Any value that is not an EditProfileState throws ClassCastException here.
    EditProfileState state = (EditProfileState) t;
    SettingsDialog dialog = this.dialog;
    if (state instanceof EditProfileDialogState) {
      boolean canChangePassword = ((EditProfileDialogState) state).canChangePassword;

      // A user without the app's own password (social sign-in) gets every option except
      // CHANGE_PASSWORD; for the others the list is left unchanged.
      if (!canChangePassword) {
        OptionsAdapter adapter = dialog.getOptionsAdapter();
        if (adapter == null) {
          // throw null raises a NullPointerException when the dialog has no adapter.
          throw null;
        }

        List items = new ArrayList<>(Arrays.asList(BottomSheetOption.values()));
        ((ArrayList) items).remove(BottomSheetOption.CHANGE_PASSWORD);
        // The adapter's list is cleared and refilled in place, and notifyDataSetChanged then
        // redraws it.
        adapter.options.clear();
        adapter.options.addAll(items);
        adapter.notifyDataSetChanged();
      }
    } else if (state instanceof DialogEditProfileState) {
      DialogEditProfileState dialogEditProfileState = (DialogEditProfileState) state;
      UserData user = dialogEditProfileState.user;
      Navigator navigator = dialog.getNavigator();
      Intent intent = new Intent();
      // The user is passed to the edit screen under the key "commenter".
      intent.putExtra("commenter", user);
      Activity activity = navigator.activity;
      // Without an activity no screen opens, but the dialog is still dismissed.
      if (activity != null) {
        activity.startActivity(intent.setClass(activity, EditProfileActivity.class));
      }
      dialog.dismissAllowingStateLoss();
    } else if (state instanceof TermsClickedState) {
      TermsClickedState termsClickedState = (TermsClickedState) state;
      String currentTermsTitle =
          termsClickedState.policy.getCurrentTermsTitle();
      String currentTermsContent =
          termsClickedState.policy.getCurrentTermsContent();
      // Title and content are read first; the dialog is dismissed before the document opens.
      dialog.dismissAllowingStateLoss();
      dialog.getNavigator().openDocument(currentTermsTitle, currentTermsContent);
    } else if (state instanceof PolicyClickState) {
      PolicyClickState policyClickState = (PolicyClickState) state;
      String currentPrivacyTitle =
          policyClickState.policy.getCurrentPrivacyTitle();
      String currentPrivacyContent =
          policyClickState.policy.getCurrentPrivacyContent();
      dialog.dismissAllowingStateLoss();
      dialog.getNavigator().openDocument(currentPrivacyTitle, currentPrivacyContent);
    } else if (state == ShowProfilePageState.INSTANCE) {
      OptionsAdapter adapter = dialog.getOptionsAdapter();
      if (adapter == null) {
        throw null;
      }
      // All options, with none removed.
      List optionsForProfilePage = new ArrayList<>(Arrays.asList(BottomSheetOption.values()));
      adapter.options.clear();
      adapter.options.addAll(optionsForProfilePage);
      adapter.notifyDataSetChanged();
    } else if (state == ShowProfilePageButEditProfileState.INSTANCE) {
      OptionsAdapter adapter = dialog.getOptionsAdapter();
      if (adapter == null) {
        throw null;
      }
      List optionsForProfilePage = new ArrayList<>(Arrays.asList(BottomSheetOption.values()));
      ArrayList options = (ArrayList) optionsForProfilePage;
      // Drops logout, password change and edit profile, leaving every other option.
      options.remove(BottomSheetOption.LOGOUT);
      options.remove(BottomSheetOption.CHANGE_PASSWORD);
      options.remove(BottomSheetOption.EDIT_PROFILE);
      adapter.options.clear();
      adapter.options.addAll(optionsForProfilePage);
      adapter.notifyDataSetChanged();
    } else if (state == ReportButtonClickedState.INSTANCE) {
      Navigator navigator = dialog.getNavigator();
      // The report screen opens without dismissing the dialog.
      navigator.openReport();
    }
  }
}
