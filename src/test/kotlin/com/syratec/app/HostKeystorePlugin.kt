package com.syratec.app

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.keystore.SoftwareAndroidKeyStore

/** The host's part: Robolectric has no AndroidKeyStore, so the stand-in is installed before the app starts. */
class HostKeystorePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = SoftwareAndroidKeyStore.install()
}
