/*
 * Marker type that HiltApplicationBase casts the application's generated component to.
 */
package com.syratec.app;

public interface ApplicationComponent {

}
