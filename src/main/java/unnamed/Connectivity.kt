/*
 * Reports whether the active network is connected; with no active network the null check yields
 * false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online. */
class Connectivity(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
