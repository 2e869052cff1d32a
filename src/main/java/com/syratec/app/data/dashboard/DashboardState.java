/*
 * Empty marker interface with no methods, usable as a shared type for dashboard states.
 */
package com.syratec.app.data.dashboard;

public interface DashboardState {
}
