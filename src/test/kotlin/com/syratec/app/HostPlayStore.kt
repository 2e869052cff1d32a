package com.syratec.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import stubs.playstore.PlayStoreBillingService

/**
 * The host's part: Robolectric has no Play Store, so the billing service stand-in is installed as com.android.vending's
 * when the application is attached, before it is created (robolectric.properties names this shadow; the lifecycle
 * plugin runs before the application and its instrumentation exist).
 */
@Implements(Application::class)
class HostPlayStore : ShadowApplication() {
    override fun callAttach(context: Context) {
        // The super call comes first, so the shadow's own attach runs before the billing service
        // is registered.
        super.callAttach(context)
        playStore = PlayStoreBillingService()
        val service = ServiceInfo().apply { packageName = COMPONENT.packageName; name = COMPONENT.className }
        // Lets a query for the bind intent resolve to the Play Store package. remove() takes this
        // entry away again.
        shadowOf(context.packageManager).addResolveInfoForIntent(BIND, ResolveInfo().apply { serviceInfo = service })
        // Binding to this component hands back playStore as the service.
        setComponentNameAndServiceForBindServiceForIntent(Intent(BIND).setComponent(COMPONENT), COMPONENT, playStore)
    }

    companion object {
        private val COMPONENT = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        /**
         * A getter, so each use builds its own Intent and no caller shares a mutable one.
         */
        private val BIND get() = Intent(PlayStoreBillingService.BIND_ACTION).setPackage(COMPONENT.packageName)

        /** This test's Play Store. */
        lateinit var playStore: PlayStoreBillingService

        /** For a test that needs a device without a Play Store. */
        fun remove(context: Context) = shadowOf(context.packageManager).removeResolveInfosForIntent(BIND, COMPONENT.packageName)
    }
}
