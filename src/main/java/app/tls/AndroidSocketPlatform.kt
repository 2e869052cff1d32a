package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.certificates.BasicCertificateChainCleaner
import app.certificates.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.android.a_2
import okhttp3.internal.platform.android.b_2
import okhttp3.internal.platform.android.f_2
import okhttp3.internal.platform.android.g
import okhttp3.internal.platform.android.i_2
import okhttp3.internal.platform.android.k_2
import okhttp3.internal.platform.android.l_2

class AndroidSocketPlatform : Platform() {
    private val socketAdapters: List<l_2>

    init {
        // The first adapter is created only on Dalvik at API 29 or higher, the same test
        // isSupported uses.
        val playProviderFactory =
            if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29) {
                a_2()
            } else {
                null
            }

        // Adapters whose b() is false are dropped here, so the list stays fixed for this instance.
        socketAdapters = listOfNotNull(
            playProviderFactory,
            k_2(f_2.e()),
            k_2(i_2.e()),
            k_2(g.e())
        ).filter { it.b() }
    }

    override fun configureTlsSocket(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The first adapter whose a() accepts the socket wins; with none, the socket is left
        // unconfigured.
        val adapter = socketAdapters.find { it.a(socket) }

        adapter?.d(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val adapter = socketAdapters.find { it.a(socket) }

        // Null when no adapter accepts the socket.
        return adapter?.c(socket)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The constructor throws IllegalArgumentException for unsupported trust managers, which
        // selects the root-index cleaner instead.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (extensions != null) {
            b_2(trustManager, extensions)
        } else {
            BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
        }
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        @JvmStatic
        val isSupported = "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
    }
}
