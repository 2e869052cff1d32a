/*
 * An OkHttp Platform for Android that sends TLS setup and ALPN protocol lookup to the first socket
 * adapter recognising a given SSLSocket, picks a certificate chain cleaner, and leaves cleartext
 * decisions to the network security policy. The adapter list is built once in the constructor and
 * keeps only supported adapters, in a fixed order. Each per-socket call searches that list afresh,
 * so a socket that no adapter matches gets no TLS extensions and a null selected protocol.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Android10Platform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidSocketPlatform : Platform() {
    private val socketAdapters: List<SocketAdapter>

    init {
        // The Android 10 adapter applies only on the Dalvik VM at API level 29 or higher;
        // elsewhere it is null, and listOfNotNull drops it.
        val playProviderFactory =
            if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29) {
                Android10SocketAdapter()
            } else {
                null
            }

        // Order is priority, because find returns the first match: the Android 10 adapter, then
        // deferred adapters for the platform provider, Conscrypt and BouncyCastle; the filter
        // removes any that report no support.
        socketAdapters = listOfNotNull(
            playProviderFactory,
            DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
            DeferredSocketAdapter(ConscryptSocketAdapter.factory),
            DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
        ).filter { it.isSupported() }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        val adapter = socketAdapters.find { it.matchesSocket(socket) }

        adapter?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val adapter = socketAdapters.find { it.matchesSocket(socket) }

        return adapter?.getSelectedProtocol(socket)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // An IllegalArgumentException from wrapping the trust manager leaves extensions null,
        // which selects the basic cleaner.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (extensions != null) {
            // OkHttp's own Android cleaner over these extensions (its class is internal to OkHttp).
            Android10Platform().buildCertificateChainCleaner(trustManager)
        } else {
            // The basic cleaner checks chains against a trust root index built from this trust
            // manager.
            BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
        }
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Same VM and API check as the constructor, so callers can test support without building
         * an instance.
         */
        @JvmStatic
        val isSupported = "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
    }
}
