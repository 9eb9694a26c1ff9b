/*
 * Draws the storage-permission prompt as a white card with 20dp rounded corners. The card holds a
 * header row (icon, title and description), a row naming Files and Media, and a full-width button.
 * It is not wrapped in a Dialog, so whoever places it decides where and how it floats; Preview
 * shows it with no host at all. The Button itself stays transparent, and its visible face comes
 * from the file-private confirmButton lambda.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.descriptionTextColor
import com.fentarex.ui.theme.titleTextColor
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold

/**
 * Fills the button face with the primary colour. It reaches every edge because the Button passes
 * empty content padding, and the Button's 8dp rounded shape clips its corners.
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


/**
 * a Composable function that displays a screen prompting the user for external storage permissions.
 *
 * This function displays a screen with a header indicating that permissions are required,
 * a description of the file and media permission, and a button below it.
 *
 * @see Text
 * @see Column
 * @see Row
 * @see Spacer
 * @see Icon
 * @see Box
 * @see stringResource
 */

@Composable
fun ExternalStoragePermissionScreen() {
        // The Box has no size of its own and wraps the Column. The Column's fillMaxWidth makes the
        // card as wide as the parent's constraints allow.
        Box(modifier = Modifier
            .background(
                Color.White,
                RoundedCornerShape(20.dp)
            ), contentAlignment = Alignment.TopStart
        ){
            Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Spacer(modifier = Modifier.height(24.dp))

                Row (verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start) {

                    // A 16dp leading spacer indents only this row. The Files and Media row uses an
                    // 18dp start padding, and the button uses 16dp on each side.
                    Spacer(modifier = Modifier.width(16.dp))

                    // size comes before padding, so the icon keeps a 48dp box and the 3dp top
                    // padding is taken from inside it. The image gets 45dp of height and sits
                    // slightly lower, closer to the title's text line.
                    Icon(painter = painterResource(id = R.drawable.ic_featured_icon),
                        contentDescription = "",
                        modifier = Modifier.size(48.dp).padding(top = 3.dp))

                    // The start padding puts 12dp between the icon and the text. The end padding
                    // keeps a wrapped description 16dp away from the card's right edge.
                    Column(modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        // The explicit fontSize and fontFamily take precedence over the same
                        // fields in the h2 style. The style then only supplies attributes not
                        // given here.
                        Text(
                            text = "Permissions",
                            color = titleTextColor,
                            fontSize = 18.sp,
                            fontFamily = poppinsSemiBold,
                            style = MaterialTheme.typography.h2
                        )

                        // The description comes from a string resource, while the title and row
                        // label are literal strings.
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = stringResource(id = R.string.rant_file_and_media_permission),
                            color = descriptionTextColor,
                            fontSize = 14.sp,
                            fontFamily = poppinsRegular,
                            style = MaterialTheme.typography.h2
                        )
                    }
                }

                Row (modifier = Modifier.padding(start = 18.dp, top = 26.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start) {

                    Icon(painter = painterResource(id = R.drawable.ic_file_media),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp))

                    Text(modifier = Modifier.padding(start = 10.dp),
                        text = "Files and Media",
                        color = descriptionTextColor,
                        fontSize = 16.sp,
                        fontFamily = poppinsSemiBold,
                        style = MaterialTheme.typography.h2
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The order is fillMaxWidth, then height, then padding. The button's slot is the
                // full card width and 48dp tall, and the 16dp side padding comes from inside that
                // slot, so the visible button is 32dp narrower than the card. It is flat at rest
                // and rises to 8dp only while pressed.
                Button(
                    onClick = {  },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 8.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(),
                    content = confirmButton
                )

                Spacer(modifier = Modifier.height(16.dp))

            }
        }

}

/**
 * Renders the card alone for the IDE preview, with no dialog or backdrop behind the white card.
 */
@Composable
@Preview
fun Preview() {
    ExternalStoragePermissionScreen()

}
