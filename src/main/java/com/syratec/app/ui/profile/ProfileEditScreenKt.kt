/*
 * Renders the edit form for an existing profile: the birth time and four optional details can be
 * changed, while the fields the chart is cast from are shown read-only. All form data lives in the
 * view model's state, which is collected here. Each input sends its change back through a
 * view-model setter, and saving is delegated to submitEdit. A non-null createdProfileId in the
 * state acts as a one-shot success signal that triggers onSaved. Only the birth-time picker's
 * visibility is kept locally.
 */
@file:JvmName("ProfileEditScreenKt")

package com.syratec.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

import app.ui.form.FormComponents.ErrorMessage
import app.ui.form.FormComponents.OutlinedButton
import app.ui.form.FormComponents.PrimaryButton

import app.theme.AppColors

/**
 * Screen entry point. It leaves through onBack (back arrow, Back, Cancel) or through onSaved once
 * the state carries createdProfileId; the viewModel must already be set up to load the profile,
 * because loadProfileForEdit is only called here on retry.
 */
@Composable
@JvmName("profileEditScreen")
fun ProfileEditScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    viewModel: ProfileFormViewModel
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and every
    // new state value recomposes the whole screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the id, so the effect reruns each time the id changes; when it changes to null the
    // check below does nothing. The id is consumed before onSaved is called.
    LaunchedEffect(state.createdProfileId) {
        if (state.createdProfileId != null) {
            viewModel.consumeCreated()
            onSaved()
        }
    }

    // Plain remember, not rememberSaveable, so an open picker closes after a configuration change;
    // it controls the TimePickerSheet at the bottom.
    var editingBirthTime by remember { mutableStateOf(false) }

    // Status and navigation bar insets are applied after the gradient, so the gradient fills the
    // whole window while the content stays clear of the system bars.
    Box(
        modifier = (
            (
                Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(AppColors.backgroundStart(), AppColors.surface(), AppColors.backgroundEnd())
                        )
                    )
            ).statusBarsPadding()
        ).navigationBarsPadding()
    ) {
        // verticalScroll comes before padding, so the padding is part of the scrolled content
        // rather than a fixed frame around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                Column {
                    Text(
                        "Edit profile",
                        style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.primary())
                    )
                    // The profile name subtitle appears only once a profile has loaded.
                    state.loadedProfile?.let {
                        Text(
                            it.name,
                            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textMuted())
                        )
                    }
                }
            }

            when {
                // Branch order matters: the spinner shows only while loading with no profile yet,
                // so a reload over an existing profile keeps the form visible.
                state.isLoadingProfile && state.loadedProfile == null -> {
                    Spacer(Modifier.height(40.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.primary())
                    }
                }

                state.loadedProfile == null -> {
                    // Reached when not loading and still no profile; a null errorMessage falls
                    // back to a generic text.
                    ErrorMessage(state.errorMessage ?: "Couldn't load that profile.")
                    Spacer(Modifier.height(8.dp))
                    PrimaryButton(
                        text = "Try again",
                        onClick = { viewModel.loadProfileForEdit() }
                    )
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(text = "Back", onClick = onBack)
                }

                else -> {
                    // Earlier branches have excluded a null loadedProfile for this state value, so
                    // the assertion holds here.
                    val profile = state.loadedProfile!!

                    Text(
                        text = "Birth time drives everything in KP. Two " +
                            "minutes can move the Sub-Lord and change the " +
                            "answer, so it is worth getting exactly right " +
                            "from the birth certificate or hospital record.",
                        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted())
                    )

                    // Birth time is the only chart field that can be edited here.
                    FieldLabel("Birth time * (exact, to the minute)")
                    // A blank time shows a placeholder. The field is flagged as an error whenever
                    // the error text mentions "time" in any case, e.g. "Invalid Time format"
                    // matches but "Name required" does not.
                    ReadOnlyClickField(
                        value = state.birthTime.ifBlank { "Tap to pick" },
                        onClick = { editingBirthTime = true },
                        isError = state.errorMessage?.contains("time", ignoreCase = true) == true
                    )

                    // The warning and the accuracy checkbox appear only while the picked time
                    // differs from the loaded one, as reported by isBirthTimeChanged.
                    if (state.isBirthTimeChanged) {
                        BirthTimeChangedNotice(
                            oldTime = profile.birthTime,
                            newTime = state.birthTime
                        )
                        ConfirmNewTimeCheckbox(
                            checked = state.confirmedAccurate,
                            onCheckedChange = viewModel::setConfirmedAccurate,
                            enabled = !state.isSubmitting
                        )
                    }

                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Fixed at creation",
                        style = MaterialTheme.typography.titleSmall.copy(color = AppColors.textMuted())
                    )

                    // Locked values are read from the loaded profile, not from the editable state,
                    // so they show what the chart was cast from.
                    LockedField("Full name", profile.name)
                    LockedField("Birth date", formatBirthDate(profile.birthDate))
                    LockedField(
                        "Birth city",
                        profile.city.ifBlank { "—" }
                    )
                    // Locale.US forces a dot decimal separator whatever the device locale; "%.4f"
                    // rounds to four places, e.g. 12.97159 becomes "12.9716".
                    LockedField(
                        "Coordinates · timezone",
                        String.format(
                            java.util.Locale.US,
                            "%.4f, %.4f · UTC%s",
                            profile.latitude,
                            profile.longitude,
                            if (profile.timezone >= 0)
                                "+" + state.timezone else state.timezone
                        )
                    )
                    Text(
                        text = "These are locked because the chart is cast " +
                            "from them. If any of them is wrong, add a new " +
                            "profile with the correct details.",
                        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted())
                    )

                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Optional details",
                        style = MaterialTheme.typography.titleSmall.copy(color = AppColors.textMuted())
                    )

                    FieldLabel("Gender")
                    // The lowercase option strings are exactly the values handed to the view-model
                    // setter, and they also label the chips.
                    ChoiceChips(
                        options = listOf("male", "female", "other"),
                        selected = state.gender,
                        onSelect = viewModel::setGender,
                        enabled = !state.isSubmitting
                    )

                    FieldLabel("Life status")
                    ChoiceChips(
                        options = listOf(
                            "student", "professional", "self-employed",
                            "business", "homemaker", "retired"
                        ),
                        selected = state.lifeStatus,
                        onSelect = viewModel::setLifeStatus,
                        enabled = !state.isSubmitting
                    )

                    FieldLabel("Marital status")
                    ChoiceChips(
                        options = listOf(
                            "single", "dating", "engaged", "married",
                            "separated", "divorced", "widowed"
                        ),
                        selected = state.maritalStatus,
                        onSelect = viewModel::setMaritalStatus,
                        enabled = !state.isSubmitting
                    )

                    FieldLabel("Children")
                    // Like the chips above, the counter is disabled while a save is in flight, so
                    // values cannot change mid-submit.
                    ChildrenCounter(
                        count = state.childrenCount,
                        onChange = viewModel::setChildrenCount,
                        enabled = !state.isSubmitting
                    )

                    // Called even when errorMessage is null.
                    ErrorMessage(state.errorMessage)

                    Spacer(Modifier.height(8.dp))
                    // Enabled by isEditing and shows "Saving…" while submitting. A successful save
                    // is seen only through the createdProfileId effect above.
                    PrimaryButton(
                        text = "Save changes",
                        onClick = viewModel::submitEdit,
                        isLoading = state.isSubmitting,
                        enabled = state.isEditing,
                        loadingText = "Saving…"
                    )
                    Spacer(Modifier.height(8.dp))
                    // Cancel drops unsaved edits by simply navigating back; it is disabled during
                    // a save.
                    OutlinedButton(
                        text = "Cancel",
                        onClick = onBack,
                        enabled = !state.isSubmitting
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }

    // Drawn outside the Box so the sheet sits over the form. Confirm pushes the picked time to the
    // view model and then closes; dismiss closes and leaves the time unchanged.
    if (editingBirthTime) {
        TimePickerSheet(
            initialTime = state.birthTime,
            onDismiss = { editingBirthTime = false },
            onConfirm = {
                viewModel.setBirthTime(it)
                editingBirthTime = false
            }
        )
    }
}

/**
 * Read-only row styled like an input but muted and tagged "Locked"; it has no click handling, so
 * tapping it does nothing.
 */
@Composable
@JvmName("lockedField")
fun LockedField(label: String, value: String) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 6.dp),
            style = MaterialTheme.typography.labelMedium.copy(color = AppColors.textMuted())
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.surface().copy(alpha = 0.3f))
                .border(1.dp, AppColors.border().copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the value take the leftover width, keeping the "Locked" tag pinned
            // to the right edge.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textMuted())
            )
            Text(
                "Locked",
                style = MaterialTheme.typography.labelSmall.copy(color = AppColors.textMuted())
            )
        }
    }
}

/**
 * Consent row for a changed birth time. Both the row and the checkbox report the toggled value
 * through the same callback, and enabled=false disables both together.
 */
@Composable
@JvmName("confirmNewTimeCheckbox")
fun ConfirmNewTimeCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface().copy(alpha = 0.5f))
            .border(1.dp, AppColors.accent().copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .padding(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.accent(),
                uncheckedColor = AppColors.accent().copy(alpha = 0.6f),
                checkmarkColor = AppColors.textPrimary()
            )
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "I've checked the new birth time against a birth " +
                "certificate or hospital record.",
            style = MaterialTheme.typography.bodyMedium
                .copy(color = AppColors.textPrimary())
        )
    }
}

/**
 * Warning card comparing the loaded and newly picked time strings, shown exactly as given with no
 * reformatting.
 */
@Composable
@JvmName("birthTimeChangedNotice")
fun BirthTimeChangedNotice(oldTime: String, newTime: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.accent().copy(alpha = 0.08f))
            .border(1.dp, AppColors.accent().copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // If newTime is blank, the arrow is followed by nothing.
        Text(
            text = "Birth time changing: $oldTime → $newTime",
            style = MaterialTheme.typography.titleSmall.copy(color = AppColors.accent())
        )
        Text(
            text = "This re-casts the whole chart — cusps, Sub-Lords and " +
                "significators all shift. Readings you already generated " +
                "stay in your History, but they were judged on the old " +
                "time, so treat them as out of date. Generate fresh ones " +
                "for anything you still care about.",
            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary())
        )
    }
}
