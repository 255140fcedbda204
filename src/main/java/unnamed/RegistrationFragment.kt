package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import com.elvera.azil.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Screen for creating a new account.
 */
class RegistrationFragment : AuthorizationFragment() {

    /**
     * The argument is read lazily and falls back to an empty string when the key or the arguments
     * are absent.
     */
    private val email: String by lazy {
        arguments?.getString("login_email", "") ?: ""
    }

    override fun getRootView() = requireView().findViewById<CoordinatorLayout>(ViewIds.rootLayout)

    override val layoutResId: Int
        get() = R.layout.fragment_register

    fun showCuriousDog() {
        activity?.let {
            val doggoView = requireView().findViewById<ImageView>(ViewIds.doggo)
            doggoView.setImageDrawable(DrawableLoader.load(it, R.drawable.img_dog_curious))
        }
    }

    fun showHiddenDog() {
        activity?.let {
            val doggoView = requireView().findViewById<ImageView>(ViewIds.doggo)
            doggoView.setImageDrawable(DrawableLoader.load(it, R.drawable.img_dog_hidden))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("registration")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //insert email that was typed in login page
        requireView().findViewById<TextInputEditText>(ViewIds.emailInput).setText(email)

        //making text from resources partially clickable
        context?.let { safeContext ->
            val acceptPrivacyTermsLabel = requireView().findViewById<TextView>(ViewIds.acceptPrivacyTermsLabel)
            val clickAction = PrivacyTermsListener(this)
            val acceptPrivacyTermsSpanned =
                acceptPrivacyTermsLabel.context.getText(R.string.registration_accept_terms_privacy) as SpannedString
            // Span positions are read from the resource string but bounded by the label's current
            // text length, so both must hold the same characters; a shorter label text would drop
            // trailing annotations.
            val urls = acceptPrivacyTermsSpanned.getSpans(0, acceptPrivacyTermsLabel.text.length, Annotation::class.java)
            // Spans are copied onto a fresh SpannableString because SpannedString is immutable and
            // cannot take the clickable spans.
            val spannableAcceptPrivacyTerms = SpannableString(acceptPrivacyTermsLabel.text)
            for (i in urls.indices) {
                val span = urls[i]
                // Only annotations with key "clickable" and value "clickable_text" become
                // clickable; any other annotation in the string is ignored.
                if (span.key == "clickable" && span.value == "clickable_text") {
                    // The index passed is the annotation's position among all annotations, not a
                    // count of matching ones, so non-matching annotations still shift the
                    // numbering the listener receives.
                    val clickableSpan = ClickableTextSpan(clickAction, i)
                    spannableAcceptPrivacyTerms.setSpan(
                        clickableSpan,
                        acceptPrivacyTermsSpanned.getSpanStart(span),
                        acceptPrivacyTermsSpanned.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            acceptPrivacyTermsLabel.text = spannableAcceptPrivacyTerms
            // Without LinkMovementMethod the ClickableTextSpans render but never receive touches.
            acceptPrivacyTermsLabel.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            errorMessage?.let {
                showError(getString(it))
            }
        })
        // Components are re-enabled whenever any non-null progress value arrives, whether it is
        // true or false.
        viewModel.inProgress.observe(this, Observer { isInProgress ->
            isInProgress?.let {
                enableAllComponents()
                enableViews()
            }
        })

        onClick(requireView().findViewById<TextInputEditText>(ViewIds.emailInput)) {
            toggleHints(true)
        }
        onFocusChange(requireView().findViewById<TextInputEditText>(ViewIds.emailInput)) { _, hasFocus ->
            if (!hasFocus && !viewModel.hasErrorEmail) {
                toggleHints(false)
            }
        }
        onFocusChange(requireView().findViewById(ViewIds.passwordInput)) { _, hasFocus ->
            if (!hasFocus && !viewModel.hasErrorPassword) {
                toggleHints(false)
            }
        }
        onFocusChange(requireView().findViewById(ViewIds.userFullNameInput)) { _, hasFocus ->
            if (!hasFocus && !viewModel.hasErrorName) {
                toggleHints(false)
            }
        }

        onClick(requireView().findViewById(ViewIds.continueRegister)) {
            checkAndRequestLogin()
        }
        onClick(requireView().findViewById(ViewIds.back)) {
            // The login screen replaces this one on back, with an empty tag.
            replaceFragment(LoginFragment(), "").commit()
        }

        //Hides toggles and keyboard when pressed on rootLayout
        onClick(requireView().findViewById<CoordinatorLayout>(ViewIds.rootLayout)) {
            requireView().hideKeyboard()
            // On these older OS versions hints are hidden explicitly, since tapping the root does
            // not clear them through the focus listeners.
            if (viewModel.osBelowOrEq17) {
                toggleHints(false)
            }
        }
        requireView().findViewById<TextInputEditText>(ViewIds.passwordInput).addTextChangedListener(TextWatcherAdapter { text ->
            text?.let {
                // The password hint is enabled once the length reaches the view model's minimum,
                // e.g. with a minimum of 6, "abcdef" enables it and "abcde" does not.
                passwordHintInfo.isEnabled = it.length >= viewModel.passwordCharLimitMin
            }
        })
        requireView().findViewById<TextInputEditText>(ViewIds.userFullNameInput).addTextChangedListener(TextWatcherAdapter { text ->
            text?.let {
                // The full name hint is enabled from two characters upward.
                fullnameHintInfo.isEnabled = it.length >= 2
            }
        })
        onClick(requireView().findViewById(ViewIds.acceptPrivacyTerms)) {
            val state = requireView().findViewById<CheckBox>(ViewIds.acceptPrivacyTerms).isChecked
            viewModel.isRegistrationAllowed = state
        }
        onClick(requireView().findViewById(ViewIds.googleLogin)) {
            // Components stay disabled while the permission request is pending; they are
            // re-enabled here only on the missing-connection path.
            disableAllComponents()
            context?.let {
                if (PermissionChecker.checkSelfPermission(
                        it, Manifest.permission.GET_ACCOUNTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (viewModel.hasInternetConnection()) {
                        requestSignInWithGoogle()
                    } else {
                        internetConnectionIsMissingDialog()
                        enableAllComponents()
                    }
                } else {
                    // The result of this request returns through the permission callback under
                    // REQUEST_GET_ACCOUNTS_AUTOFILL, not through this click handler.
                    requestPermissions(arrayOf(Manifest.permission.GET_ACCOUNTS), REQUEST_GET_ACCOUNTS_AUTOFILL)
                }
            }
        }
        onClick(requireView().findViewById(ViewIds.togglePassword)) {
            togglePasswordVisibility()
        }
        onClick(requireView().findViewById(ViewIds.fbLogin)) {
            checkAndRequestFacebookLogin()
        }

        //hand the prefilled email over to the view model
        viewModel.email = email
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
