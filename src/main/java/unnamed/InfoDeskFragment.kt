/*
 * Shows a list of information options and acts on the one tapped. Each tap goes from the adapter's
 * callback to handleInfoOption. Two options open an app section through appNavigator. The other
 * two start WebViewActivity with a "web_view_type" extra, 1 for the privacy policy and 2 for the
 * terms. The layout is inflated in onCreateView, and the list, toolbar and app bar listener are
 * wired in onViewCreated before the screen is tracked.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.azil.R
import com.elvera.azil.ui.webview.view.WebViewActivity
import kotlinx.android.synthetic.main.fragment_infodesk.*
import unnamed.InfoOption.*

class InfoDeskFragment : AnalyticsFragment() {

    // Built on first access in onViewCreated, and each row tap hands its option back to this
    // fragment.
    private val adapter: InfoDeskAdapter by lazy { InfoDeskAdapter { handleInfoOption(it) } }

    var appBarScrollRange = -1

    private fun handleInfoOption(option: InfoOption) {
        when (option) {
            SPONSORS -> appNavigator.openSection(FutureFeature.SPONSORS)
            PRIVACY_POLICY -> {
                // If the navigator has no activity, the safe call below skips the launch, so
                // nothing opens.
                val intent = Intent(appNavigator.activity, WebViewActivity::class.java)
                intent.putExtra("web_view_type", 1)
                appNavigator.activity?.startActivity(intent)
            }
            TERMS -> appNavigator.activity?.startActivity(Intent(appNavigator.activity, WebViewActivity::class.java).putExtra("web_view_type", 2))
            VOLUNTEER -> appNavigator.openSection(FutureFeature.VOLUNTEER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_infodesk, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The synthetic view references exist only after inflation, so the wiring runs here and
        // not in onCreateView.
        infoDeskList.layoutManager = LinearLayoutManager(activity)
        infoDeskList.adapter = adapter
        ViewUtils.setupToolbar(activity as AppCompatActivity)
        // The listener gets this fragment, giving it access to appBarScrollRange.
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        trackScreen("info_default")
    }

    companion object Factory

}
