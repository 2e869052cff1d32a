/*
 * Empty marker interface with no methods, usable as a shared type for dashboard items.
 */
package com.syratec.app.data.dashboard;

public interface DashboardItem {
}
