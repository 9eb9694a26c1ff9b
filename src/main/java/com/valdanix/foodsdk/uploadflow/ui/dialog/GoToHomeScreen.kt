/*
 * Holds YesNoDialog, the shared question dialog of the upload flow, and GoToHomeScreen, which uses
 * it. A caller passes a title, a description, two callbacks and two composable button faces.
 * YesNoDialog puts the texts in a centred column inside a platform Dialog and places the faces
 * into two equal-width transparent Buttons. The first button is wired to onDismiss and the second
 * to onConfirm. GoToHomeScreen fills the slots with this file's private No and Yes faces.
 */
package com.valdanix.foodsdk.uploadflow.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fentarex.ui.theme.descriptionTextColor
import com.fentarex.ui.theme.highlightTextColor
import com.fentarex.ui.theme.titleTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationResultCallback
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

        /**
         * File-private, so it does not clash with the same-named values elsewhere in the package.
         * It gives a white face with highlight-coloured text, and fillMaxSize stretches it over
         * the whole button.
         */
        private val dismissButton: @Composable RowScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "No",
                        color = highlightTextColor,
                        fontSize = 14.sp,
                        fontFamily = poppinsSemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }

        /**
         * A primary-coloured face with white text. The Button's 8dp rounded shape clips the Box
         * background at its corners.
         */
        private val confirmButton: @Composable RowScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.primary)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Yes",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = poppinsSemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }

/**
 * Asks before leaving the results for home: "No" closes the dialog, "Yes" leaves the flow.
 */
@Composable
fun GoToHomeScreen(
    viewModel: UploadViewModel,
    setShowDialog: (Boolean) -> Unit,
    classificationResultCallback: ClassificationResultCallback
) {
    // The No button, back press and outside tap all end in setShowDialog(false). onConfirm only
    // calls onShootExit and never calls setShowDialog, so after Yes the dialog stays until the
    // caller stops composing GoToHomeScreen.
    YesNoDialog(
        title = stringResource(R.string.lose_progress),
        description = "Go back to home?",
        onDismiss = { setShowDialog(false) },
        onConfirm = { classificationResultCallback.onShootExit() },
        dismissButton = dismissButton,
        confirmButton = confirmButton
    )
}

/**
 * The upload flow's question dialog, laid out as LoseProgressScreen: a title, a description, and
 * the two given button slots side by side. Dismissing the dialog counts as the first button.
 */
@Composable
internal fun YesNoDialog(
    title: String,
    description: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissButton: @Composable RowScope.() -> Unit,
    confirmButton: @Composable RowScope.() -> Unit
) {
    // onDismiss serves as both the Dialog's dismiss request and the first button's click, so back
    // press, outside tap and that button all end the same way. The Dialog never hides itself; it
    // goes away only when the caller stops composing YesNoDialog.
    Dialog(onDismissRequest = onDismiss) {
        // The Box has no size modifier, so the Column's fillMaxWidth sets the card width within
        // the Dialog. The 12dp rounded white background is what the user sees as the dialog.
        Box(
            modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = title,
                    color = titleTextColor,
                    fontSize = 18.sp,
                    fontFamily = poppinsSemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                Spacer(Modifier.height(4.dp))
                // Unlike the title, no textAlign is set here. A one-line description is still
                // centred by the Column, but wrapped lines align to the start.
                Text(
                    text = description,
                    color = descriptionTextColor,
                    fontSize = 14.sp,
                    fontFamily = poppinsRegular,
                    style = MaterialTheme.typography.h2
                )
                Spacer(Modifier.height(32.dp))
                // weight(1f) on both buttons splits the space left after the unweighted 8dp
                // spacer. For example, a 300dp-wide dialog leaves 268dp inside the 16dp row
                // padding; minus 8dp that is 260dp, so each button is 130dp.
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // The transparent background and zero content padding let the slot's
                    // fillMaxSize Box paint the entire face. Elevation is 0dp at rest and when
                    // disabled, and 8dp while pressed.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.height(44.dp).weight(1f),
                        contentPadding = PaddingValues(),
                        elevation = ButtonDefaults.elevation(0.dp, 8.dp, 0.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        content = dismissButton
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.height(44.dp).weight(1f),
                        contentPadding = PaddingValues(),
                        elevation = ButtonDefaults.elevation(0.dp, 8.dp, 0.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        content = confirmButton
                    )
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
