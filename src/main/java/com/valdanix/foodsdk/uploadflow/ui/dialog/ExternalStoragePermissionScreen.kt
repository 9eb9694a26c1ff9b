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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold

/**
 * The Box fills the slot from the caller's row and centres the label. The inner Row only wraps the
 * single Text, so Arrangement.Start has no visible effect.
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
            // fontSize and fontFamily here override the same fields in body2. White text relies on
            // the R.color.primary fill behind it for contrast.
            Text(
                text = "Give Permission",
                color = whiteTextColor,
                fontSize = 14.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
