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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.highlightTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold

        /**
         * This is private, so only this file can use it. The Box fills the slot from the caller's
         * row and centres the label, and the white fill spans that whole slot.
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
                    // "No" sits on white and uses highlightTextColor. The "Yes" button beside it
                    // puts white text on the primary fill.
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
         * The fill is read from R.color.primary through colorResource on every composition, so a
         * resource or theme-level override of that colour applies here.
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
                    // This label uses Color.White directly rather than whiteTextColor, so a change
                    // to that theme value does not reach this button.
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
