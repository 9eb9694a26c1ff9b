/*
 * Shows the bad-image question through YesNoDialog and hides it by itself. A remembered flag
 * starts true, and while it is true the dialog is composed. Both callbacks set the flag to false,
 * so any answer, back press or outside tap removes the dialog. The two lambdas at the top of the
 * file fill YesNoDialog's button slots: the left is white with primary text, and the right is
 * primary with white text.
 */
package com.valdanix.foodsdk.uploadflow.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.primary
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold

/**
 * Private at top level, so only this file sees it; other files in the package can keep values of
 * the same name without a clash. The Box fills the whole button face because YesNoDialog gives its
 * buttons zero content padding and a transparent background.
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
                text = "View bad images",
                color = primary,
                fontSize = 14.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Not private, so the whole package can see it. The Box paints the primary colour resource, and
 * the Button's rounded shape clips its corners.
 */
val confrimButton: @Composable RowScope.() -> Unit = {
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
                color = whiteTextColor,
                fontSize = 14.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Asks whether to go on although some images are bad; either answer closes it.
 */
@Composable
fun ContinueWithBadImageScreen() {
    // remember keeps the flag through recompositions, but the flag is lost when this composable
    // leaves composition. If it is added again, the flag starts at true and the dialog shows
    // again.
    val show = remember { mutableStateOf(true) }
    // YesNoDialog sends back press, outside tap and the first button to onDismiss, and the second
    // button to onConfirm. Both do the same thing here, so nothing records which answer was
    // chosen.
    if (show.value) YesNoDialog(
        title = "Continue with bad images?",
        description = "Some of your images did not pass the checks.",
        onDismiss = { show.value = false },
        onConfirm = { show.value = false },
        dismissButton = dismissButton,
        confirmButton = confrimButton
    )
}
