/*
 * Dialog click listener that, on each click, resolves a Navigator for the held activity through
 * Koin and opens the sign-in flow with it.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

/** OK on "sign in first": opens sign-in. */
class LoginDialogListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener, KoinComponent {
    override fun onClick(dialog: DialogInterface, which: Int) = get<Navigator> { parametersOf(activity) }.openLogin()
}
