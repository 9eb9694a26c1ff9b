package com.valdanix.foodsdk.uploadflow.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.highlightTextColor
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold

    /**
     * The icon is always drawn at 48.dp, whatever size the slot it is placed in allows. It is not
     * private, so callers outside this file can reuse it.
     */
    val iconImage : @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_exclamation_red),
            contentDescription = "",
            modifier = Modifier.size(48.dp)
        )
    }

    /**
     * The dismiss slot is labelled "Exit" and has the white fill. The confirm slot is labelled
     * "Wait" and has the primary fill. Callers must attach their handlers to match these labels.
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
                // The highlightTextColor text on a white fill matches the dismiss buttons in the
                // other dialogs of this package.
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

    /**
     * The Box fills the slot from the caller's row, and the inner Row only wraps the single label.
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
                // The explicit fontSize and fontFamily override body2, and whiteTextColor relies
                // on the primary fill behind it for contrast.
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
