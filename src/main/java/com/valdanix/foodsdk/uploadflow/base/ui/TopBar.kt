/*
 * Draws a white header bar 57dp tall with a clickable back icon on the left and a bold title
 * centred in the rest of the row. The caller supplies the title text and the back action, and the
 * composable keeps no state of its own.
 */
package com.valdanix.foodsdk.uploadflow.base.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsBold

@Composable
fun TopBar(
    centerText:String,
    onBackButtonClick:()->Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20dp gap and the 16dp icon take 36dp on the left, which the 36dp spacer at the
            // end of the row balances.
            Spacer(modifier = Modifier.width(20.dp))
            Icon(painter = painterResource(
                id = R.drawable.ic_back_icon),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onBackButtonClick() }
                    .size(16.dp)
            )

            // This weighted spacer and the one after the title share the leftover width equally,
            // so the title sits midway between the icon and the right-hand padding.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = centerText,
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = poppinsBold,
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(36.dp))
        }
    }
}
