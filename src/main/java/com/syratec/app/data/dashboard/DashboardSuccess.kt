package com.syratec.app.data.dashboard

import com.syratec.app.network.dto.DashboardResponse

/** The dashboard as the server sent it. */
data class DashboardSuccess(val data: DashboardResponse) : DashboardItem
