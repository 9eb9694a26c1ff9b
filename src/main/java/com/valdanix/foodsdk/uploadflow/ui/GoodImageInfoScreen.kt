/*
 * Shows a full-width dialog with details for one uploaded image: a close handle, the image in a
 * card and a list of classifier findings. GoodImageInfoScreen picks the viewModel.imageList entry
 * whose uuid equals viewModel.tapUuid. It loads that entry's classificationPath with Coil and
 * parses its classificationResult JSON with Gson into ClassifierResponseV2. Each element of
 * data.result is drawn by InfoDialog. A back press, a tap outside, a tap on the close icon and a
 * downward drag past the threshold all call setShowDialog(false), so the caller owns whether the
 * dialog stays shown.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.fentarex.ui.theme.blackTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold
import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

@Composable
fun GoodImageInfoScreen(
    viewModel: UploadViewModel,
    setShowDialog: (Boolean) -> Unit
) {
    // Running drag distance in pixels, remembered across recompositions so the pointerInput lambda
    // below keeps adding to the same value between drag events.
    val offset = remember { mutableStateOf(Offset.Zero) }

    // usePlatformDefaultWidth = false lets the content span the screen width. onDismissRequest
    // handles both back press and outside taps, because both flags are true.
    Dialog(
        onDismissRequest = {
            setShowDialog(false)
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The 60.dp top padding leaves a transparent gap above the sheet, where outside taps reach
        // the dialog's dismiss handling.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(top = 60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Spacer(
                    Modifier
                        .width(100.dp)
                        .background(Color.Transparent)
                )
                // Only the top corners are rounded, which gives the content a bottom-sheet shape.
                Box(
                    modifier = Modifier
                        .background(
                            Color.White,
                            RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Dismiss the dialog once it has been dragged down far enough
                        val boxModifier = Modifier
                            .pointerInput(Unit) {
                                // The running offset is reset when each drag starts, so only
                                // the current gesture counts toward dismissal. Upward drags
                                // subtract from the total.
                                detectDragGestures(onDragStart = { offset.value = Offset.Zero }) { change, dragAmount ->

                                    change.consumeAllChanges()

                                    // Sums every dragAmount since the drag started. For example,
                                    // moves of +40, -10 and +75 in y give 105, which passes the
                                    // check below.
                                    offset.value = offset.value + dragAmount

                                    // The threshold is 100 raw pixels, not dp, so the physical
                                    // distance needed to dismiss changes with screen density.
                                    if (offset.value.y > 100) {
                                        // Later drag events in the same gesture still pass this
                                        // check, so setShowDialog(false) can be called more than
                                        // once before the dialog leaves composition.
                                        setShowDialog(false)
                                    }

                                }
                            }
                        // The icon is both the drag handle and a close button. pointerInput comes
                        // before padding, so its touch area includes the 10/20.dp padding.
                        // clickable comes after padding, so it covers only the inner area.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_dialog_line),
                            contentDescription = "",
                            modifier = boxModifier
                                .padding(top = 10.dp, bottom = 20.dp)
                                .clickable {
                                    setShowDialog(false)
                                }
                                .width(48.dp)

                        )

                        // These values stay at their initial values when imageList is null or no
                        // entry matches tapUuid.
                        var classificationPath = ""
                        var classificationResult = ""

                        // The loop does not stop at the first match, so if several entries share
                        // the uuid, the last one wins. toString() turns a null field into the text
                        // "null".
                        viewModel.imageList.value?.forEach {
                            if (it.uuid == viewModel.tapUuid) {
                                classificationPath = it.classificationPath.toString()
                                classificationResult =
                                    it.classificationResult.toString()
                            }
                        }

                        // Card content is stacked, so the Row below is drawn over the image and
                        // puts the check icon at its top-left corner.
                        Card(
                            modifier = Modifier
                                .width(307.dp)
                                .height(178.dp),
                            shape = RoundedCornerShape(6.dp),
                            elevation = 2.dp
                        ) {
                            // ContentScale.Fit keeps the whole image visible inside the fixed
                            // 307x178 card, letterboxing it when the aspect ratios differ.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    model = classificationPath
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize(), contentScale = ContentScale.Fit
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Spacer(modifier = Modifier.width(12.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_completed),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .height(20.dp)
                                        .width(20.dp)
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }

                        Spacer(modifier = Modifier.height(25.dp))

                        // Parsing runs again on every recomposition. Malformed JSON makes Gson
                        // throw, and nothing here catches it. A null result, data or result falls
                        // through the safe calls to a null list.
                        val classifierResultNew = Gson().fromJson(
                            classificationResult,
                            ClassifierResponseV2::class.java
                        )
                        val list = classifierResultNew?.data?.result
                        // A null or empty list draws no list at all, so the 25.dp spacer is
                        // followed directly by the 40.dp bottom spacer.
                        if (!list.isNullOrEmpty()) {
                            // weight(1f) gives the list the Column's remaining height, so long
                            // result lists scroll inside the dialog instead of pushing the bottom
                            // spacer off screen.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(19.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                itemsIndexed(list) { index, item ->
                                    InfoDialog(
                                        item,
                                        index,
                                        viewModel
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one classifier finding as a check icon beside a bold title and a regular description, with
 * a 4.dp gap between title and description. A null title or description is shown as empty text.
 */
@Composable
fun InfoDialog(
    item: ClassifierResponseV2.Data.Result,
    index: Int,
    viewModel: UploadViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxWidth()
            .padding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 5.dp top padding moves the 14.dp icon down so it lines up with the first line of the
        // 16.sp title rather than its top edge.
        Image(
            painter = painterResource(id = R.drawable.ic_completed),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 5.dp)
                .height(14.dp)
                .width(14.dp)
        )
        Spacer(modifier = Modifier.width(11.dp))
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // TextAlign.Center only works within the Text's own width, so a one-line title looks
            // left-aligned and only wrapped lines are centred.
            Text(
                text = item.title ?: "",
                color = blackTextColor,
                fontSize = 16.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The description keeps the default start alignment, so its wrapped lines stay flush
            // left, unlike a wrapped title.
            Text(
                text = item.description ?: "",
                color = blackTextColor,
                fontSize = 14.sp,
                fontFamily = poppinsRegular,

                style = MaterialTheme.typography.body2
            )
        }
    }
}
