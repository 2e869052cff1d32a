/*
 * Empty injector type that Hilt_MainActivity casts its generated component to.
 */
package com.syratec.app;

public interface MainActivity_GeneratedInjector {

}
