package com.syratec.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.syratec.app.network.dto.DashboardResponse

@Composable
internal fun DashboardContent(
    response: DashboardResponse,
    isEditMode: Boolean,
    onEditModeToggle: () -> Unit,
    onAddProfile: () -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The profiles header is one lazy item; any more sections added as items will be 12dp
        // apart.
        item {
            // Passes the plan, profiles, effective profile limit and reading state straight from
            // the response, by position.
            ProfilesHeader(
                response.plan,
                response.profiles,
                response.effectiveMaxProfiles,
                response.readingState,
                isEditMode,
                onEditModeToggle,
                onAddProfile,
            )
        }
    }
}
