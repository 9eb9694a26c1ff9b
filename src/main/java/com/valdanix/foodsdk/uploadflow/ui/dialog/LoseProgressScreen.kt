/*
 * Shows the exit confirmation as a platform Dialog: a red exclamation icon, the lose-progress
 * title, a question, and a Yes and No pair of buttons with red text. Yes calls
 * ClassificationCallback.onShootExit. No, back press and outside tap all go through
 * setShowDialog(false), so the caller controls visibility. The buttons are laid out directly in
 * this file rather than through YesNoDialog.
 */
package com.valdanix.foodsdk.uploadflow.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.fentarex.ui.theme.descriptionTextColor
import com.fentarex.ui.theme.highlightTextColor
import com.fentarex.ui.theme.redBoder
import com.fentarex.ui.theme.titleTextColor
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold
import com.valdanix.foodsdk.ui.theme.ui.ubuntuMedium
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationCallback
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

    /**
     * A public top-level value, so any file in the package can draw the same 48dp exclamation
     * image. Here it is placed inside a flat Card.
     */
    val iconImage : @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_exclamation_red),
            contentDescription = "",
            modifier = Modifier.size(48.dp)
        )
    }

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
                    text = "Exit",
                    color = highlightTextColor,
                    fontSize = 14.sp,
                    fontFamily = poppinsSemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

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
                    text = "Wait",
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
 * The Dialog stays in composition until the caller stops calling this composable. Declining
 * reports false through setShowDialog. Confirming makes onShootExit the only call to
 * classificationCallback and does not touch setShowDialog.
 */
@Composable
fun LoseProgressScreen(
    viewModel: UploadViewModel,
    setShowDialog: (Boolean) -> Unit,
    classificationCallback: ClassificationCallback
) {
    // Both DialogProperties flags are set to true, the same as their defaults. Back press and a
    // tap outside the card therefore call onDismissRequest and behave exactly like the No button.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The Box has no size modifier, so the Column's fillMaxWidth makes the card span the
        // Dialog's width.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))

                // Zero elevation keeps the Card flat, so it casts no shadow around the icon. The
                // Card's default theme shape and surface colour still sit behind the image.
                Card(
                    elevation = 0.dp
                ) {
                    iconImage()
                }

                Spacer(Modifier.height(20.dp))

                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.lose_progress),
                    color = titleTextColor,
                    fontSize = 18.sp,
                    fontFamily = poppinsSemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                Spacer(Modifier.height(4.dp))

                // No textAlign is set, so a single line is centred by the Column, but wrapped
                // lines would align to the start.
                Text(
                    modifier = Modifier,
                    text = "Are you sure you want to exit?",
                    color = descriptionTextColor,
                    fontSize = 14.sp,
                    fontFamily = poppinsRegular,
                    style = MaterialTheme.typography.h2
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The row has no padding of its own. Each button carries its outer 16dp inset in
                // its own modifier, so the two halves mirror each other.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Yes has a 1dp redBoder outline on a transparent fill. In its modifier,
                    // padding comes before weight, but weight only sets the button's share of the
                    // row, so order does not change that share. For example, in a 300dp card,
                    // 292dp remain after the 8dp spacer, giving 146dp per button. The 16dp start
                    // padding then comes from inside that half, leaving 130dp visible.
                    Button(
                        onClick = {
                            classificationCallback.onShootExit()
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 8.dp,
                            disabledElevation = 0.dp
                        ),
                        contentPadding = PaddingValues(0.dp, 0.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, redBoder),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent
                        ),
                        modifier = Modifier
                            .height(44.dp)
                            .padding(start = 16.dp)
                            .weight(1f),

                        ) {
                        // The explicit fontSize, fontFamily and colour override the same fields of
                        // the h2 style. The label comes from a string resource.
                        Text(
                            modifier = Modifier,
                            text = stringResource(R.string.yes),
                            style = MaterialTheme.typography.h2,
                            fontSize = 16.sp,
                            fontFamily = ubuntuMedium,
                            color = redBoder
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))

                    // No reports false through setShowDialog, the same path as back press and
                    // outside tap. It has no border, so only its red text shows against the white
                    // card. weight comes first here and padding comes from inside the 146dp half,
                    // so the 16dp end inset mirrors the start inset of Yes.
                    Button(
                        onClick = {
                            setShowDialog(false)
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 8.dp,
                            disabledElevation = 0.dp
                        ),
                        contentPadding = PaddingValues(0.dp, 0.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .padding(end = 16.dp)
                    ) {
                        Text(
                            modifier = Modifier,
                            text = stringResource(R.string.no),
                            style = MaterialTheme.typography.h2,
                            fontSize = 16.sp,
                            fontFamily = ubuntuMedium,
                            color = redBoder
                        )
                    }
                }

                // Matches the 24dp top spacer, giving even margins above the icon and below the
                // buttons.
                Spacer(Modifier.height(24.dp))
            }

        }

    }
}
