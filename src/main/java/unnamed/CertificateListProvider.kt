/*
 * Supplies, on each call, the connection's handshake certificates cast to X509Certificate; a null
 * handshake throws.
 */
package unnamed

import java.security.cert.X509Certificate

class CertificateListProvider(
    private val connection: SecureConnection
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        return connection.handshake!!.certificates().map { it as X509Certificate }
    }
}
