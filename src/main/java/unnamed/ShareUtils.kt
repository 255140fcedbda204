package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elvera.azil.R

object ShareUtils {

    /** Shares the post's title and link as text, through the system chooser. */
    fun sharePostLink(activity: Activity, uri: Uri, title: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.news_share_message_text_1, title, uri))
        // The chooser asks the user to pick an app each time, titled with the share string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }
}
