package app.ui.form

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The form controls the screens share: fields, buttons, links and messages, in the app's palette. */
object FormComponents {
    /**
     * Always full width and single line. isPassword masks the text and forces the Password
     * keyboard, overriding any keyboardType passed in.
     */
    @Composable
    @JvmStatic
    fun TextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        placeholder: String = "",
        keyboardType: KeyboardType = KeyboardType.Text,
        imeAction: ImeAction = ImeAction.Next,
        isPassword: Boolean = false,
        isError: Boolean = false,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = { Text(placeholder, color = AppColors.hintTextColor()) },
            singleLine = true,
            isError = isError,
            enabled = enabled,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isPassword) KeyboardType.Password else keyboardType,
                imeAction = imeAction,
            ),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.fieldTextColor(),
                unfocusedTextColor = AppColors.fieldTextColor(),
                focusedBorderColor = AppColors.accent(),
                unfocusedBorderColor = AppColors.border(),
                focusedLabelColor = AppColors.accent(),
                unfocusedLabelColor = AppColors.textSecondary(),
            ),
        )
    }

    /**
     * isLoading disables the button whatever enabled says, so onClick cannot fire again while work
     * is under way. loadingText defaults to text, so the label stays the same unless a separate
     * one is given.
     */
    @Composable
    @JvmStatic
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        loadingText: String = text,
    ) {
        Button(
            onClick = onClick,
            enabled = enabled && !isLoading,
            modifier = modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.accent(),
                contentColor = AppColors.BG,
                disabledContainerColor = AppColors.track(),
                disabledContentColor = AppColors.mutedText(),
            ),
        ) {
            if (isLoading) {
                // Loading always means disabled, so the spinner uses mutedText to match
                // disabledContentColor.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = AppColors.mutedText())
                    Spacer(Modifier.width(10.dp))
                    Text(loadingText, fontWeight = FontWeight.SemiBold)
                }
            } else {
                Text(text, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * Inside this object the call below still reaches the material3 button, because this function
     * has no shape, colors or content parameters. Adding such parameters here would make it call
     * itself.
     */
    @Composable
    @JvmStatic
    fun OutlinedButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.accent()),
        ) { Text(text) }
    }

    @Composable
    @JvmStatic
    fun TextLink(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // Uses AppColors.Link directly rather than one of the colour functions the other controls
        // call.
        TextButton(onClick = onClick, modifier = modifier) { Text(text, color = AppColors.Link) }
    }

    /**
     * Nullable so a screen can pass an optional error straight in.
     */
    @Composable
    @JvmStatic
    fun ErrorMessage(message: String?) = Message(message, AppColors.error())

    @Composable
    @JvmStatic
    fun SuccessMessage(message: String?) = Message(message, AppColors.success())

    /** Nothing shows while [message] is null or blank. */
    @Composable
    private fun Message(message: String?, color: Color) {
        // Blank includes whitespace-only text. Returning early emits nothing, so no 8 dp top gap
        // is left behind either.
        if (message.isNullOrBlank()) return
        Text(
            message,
            color = color,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}
