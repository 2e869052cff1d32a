package com.syratec.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.ui.navigation.composeWith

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

/** An item body in compiled form (item scope, composer, changed) that draws [content]. */
internal fun itemBody(content: @Composable () -> Unit): (Any?, Composer, Int) -> Unit = { _, composer, _ -> composeWith(composer, content) }

/** LazyListScope.item called in compiled form, with its body as a composable lambda object. */
internal fun compiledItem(scope: LazyListScope, content: Any) = scope.item { (content as ComposableLambda).invoke(this, currentComposer, 0) }

/** LazyListScope.items called in compiled form: keys and content types by index. */
internal fun LazyListScope.compiledItems(count: Int, key: (Any?) -> Any?, contentType: (Any?) -> Any?, itemContent: Any) =
    items(count, { key(it)!! }, { contentType(it) }) { (itemContent as ComposableLambda).invoke(this, it, currentComposer, 0) }
