/*
 * Runs the account sign-up screen on top of AuthorizationFragment. When the view is created it
 * fills in the email passed in the arguments and turns annotated parts of the terms label into
 * links to the terms or privacy documents. It also observes the view model's dataState and
 * viewState to show errors, progress and per-field errors, and wires the buttons. On continue, the
 * form fields are copied into the view model before register is called, and a LoginCompleted event
 * then opens the main activity.
 */
package unnamed

import android.os.Bundle
import android.text.Annotation
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.elvera.azil.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Screen for creating a new account.
 */
class RegistrationFragment : AuthorizationFragment() {

    /**
     * Read once, on first use, from the "login_email" argument; it is an empty string when there
     * are no arguments or the key is absent.
     */
    private val email: String by lazy {
        arguments?.getString("login_email", "") ?: ""
    }

    /**
     * requireView throws if this is called before the view exists or after it is destroyed.
     */
    override fun getRootView() = requireView().findViewById<CoordinatorLayout>(ViewIds.rootLayout)

    override fun getLayoutResId() = R.layout.fragment_register

    /**
     * Does nothing while the fragment has no activity; otherwise it swaps the dog image for the
     * curious drawable.
     */
    fun showCuriousDog() {
        activity?.let {
            val doggoView = requireView().findViewById<ImageView>(ViewIds.doggo)
            doggoView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.img_dog_curious))
        }
    }

    /**
     * Same as showCuriousDog, but with the hidden drawable.
     */
    fun showHiddenDog() {
        activity?.let {
            val doggoView = requireView().findViewById<ImageView>(ViewIds.doggo)
            doggoView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.img_dog_hidden))
        }
    }

    /**
     * Tracked in onCreate, so this runs once per fragment instance rather than each time the view
     * is recreated.
     */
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
            // Each link passes its span index, which openDocument maps to a document.
            val clickAction = { index: Int -> openDocument(index) }
            // The cast requires the string resource to carry markup; a plain string would not be a
            // SpannedString.
            val acceptPrivacyTermsSpanned =
                acceptPrivacyTermsLabel.context.getText(R.string.registration_accept_terms_privacy) as SpannedString
            // Spans are looked up over the label's current text, which is assumed to be the same
            // as this resource text.
            val urls = acceptPrivacyTermsSpanned.getSpans(0, acceptPrivacyTermsLabel.text.length, Annotation::class.java)
            val spannableAcceptPrivacyTerms = SpannableString(acceptPrivacyTermsLabel.text)
            // The index counts every Annotation span, not only the clickable ones; with exactly
            // two clickable annotations, the first opens the terms (0) and the second the privacy
            // policy (1).
            for (i in urls.indices) {
                val span = urls[i]
                if (span.key == "clickable" && span.value == "clickable_text") {
                    val clickableSpan = ClickableTextSpan(clickAction, i)
                    // Start and end offsets come from the resource copy, so they only line up if
                    // the label text matches it.
                    spannableAcceptPrivacyTerms.setSpan(
                        clickableSpan,
                        acceptPrivacyTermsSpanned.getSpanStart(span),
                        acceptPrivacyTermsSpanned.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            acceptPrivacyTermsLabel.text = spannableAcceptPrivacyTerms
            // Without LinkMovementMethod, the ClickableTextSpan never receives taps.
            acceptPrivacyTermsLabel.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.dataState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is NoInternet -> showError(getString(R.string.error_no_internet))
                is ServerError -> showError(getString(R.string.server_error))
            }
            // Runs for every state, so any state other than Loading hides the progress bar.
            requireView().findViewById<View>(ViewIds.progressBar).visibility = if (state is Loading) View.VISIBLE else View.GONE
        })
        viewModel.viewState.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is EmailValidated -> ViewUtils.setVisible(requireView().findViewById(ViewIds.emailError), event.invalid)
                is SetNameError -> ViewUtils.setVisible(requireView().findViewById(ViewIds.fullNameError), event.isError)
                is SetPasswordError -> ViewUtils.setVisible(requireView().findViewById(ViewIds.passwordError), event.isError)
                // This event only shows the password error; hiding it depends on a later
                // SetPasswordError.
                ShowPasswordTooShortEvent -> ViewUtils.show(requireView().findViewById(ViewIds.passwordError))
                LoginCompleted -> startMainActivity()
            }
        })

        onClick(requireView().findViewById(ViewIds.continueRegister)) {
            checkAndRequestLogin()
        }
        // Returns to the welcome screen with the email from the arguments, not the text currently
        // typed.
        onClick(requireView().findViewById(ViewIds.back)) {
            // Back to the welcome screen, with the email.
            ViewUtils.replaceFragment(requireActivity(), R.id.fragmentContainer, WelcomeAuthorizationFragment.Companion.newInstance(email), false)
        }

        //Hides toggles and keyboard when pressed on rootLayout
        onClick(requireView().findViewById<CoordinatorLayout>(ViewIds.rootLayout)) {
            hideKeyboard(getRootView())
        }
        onClick(requireView().findViewById(ViewIds.acceptPrivacyTerms)) {
            // The checkbox has already toggled when the click listener runs, so this is the new
            // state.
            val state = requireView().findViewById<CheckBox>(ViewIds.acceptPrivacyTerms).isChecked
            viewModel.agreedToTerms = state
        }
        onClick(requireView().findViewById(ViewIds.googleLogin)) {
            startGoogleSignIn()
        }
        onClick(requireView().findViewById(ViewIds.togglePassword)) {
            togglePasswordVisibility()
        }
        onClick(requireView().findViewById(ViewIds.fbLogin)) {
            startFacebookLogin()
        }

        //hand the prefilled email over to the view model
        viewModel.email = email
    }

    /** The terms (span 0) or the privacy policy (span 1) of the sign-up. */
    private fun openDocument(index: Int) {
        // Does nothing until the view model has a policy; an index of 0 opens the terms and any
        // other index opens the privacy policy.
        val policy = viewModel.currentPolicy ?: return
        if (index == 0) appNavigator.openDocument(policy.currentTermsTitle, policy.currentTermsContent)
        else appNavigator.openDocument(policy.currentPrivacyTitle, policy.currentPrivacyContent)
    }

    /** Sends the form; the terms must be accepted. */
    private fun checkAndRequestLogin() {
        // Overwrites the prefilled email with whatever is in the field now.
        viewModel.name = requireView().findViewById<TextView>(ViewIds.userFullNameInput).text.toString()
        viewModel.email = requireView().findViewById<TextView>(ViewIds.emailInput).text.toString()
        viewModel.setPassword(requireView().findViewById<TextView>(ViewIds.passwordInput).text.toString())
        // The terms error is only shown or hidden here; register is called in either case.
        ViewUtils.setVisible(requireView().findViewById(ViewIds.acceptPrivacyTermsError), !viewModel.agreedToTerms)
        viewModel.register()
    }

    private fun togglePasswordVisibility() {
        // The flag is kept in the view model and both the input type and the toggle label are
        // derived from it; hidden mode combines the text class with the password variation.
        viewModel.passwordVisible = !viewModel.passwordVisible
        requireView().findViewById<TextInputEditText>(ViewIds.passwordInput).inputType =
            if (viewModel.passwordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        requireView().findViewById<TextView>(ViewIds.togglePassword).setText(if (viewModel.passwordVisible) R.string.hide_password else R.string.show_password)
    }

    /**
     * Wraps a no-argument lambda as the view's click listener, replacing any earlier one.
     */
    private fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    companion object
}
