/*
 * Shows a dialog explaining why an uploaded image was judged bad. BadImageInfoScreen finds the
 * entry in the view model's image list whose uuid equals viewModel.tapUuid, loads its
 * classification picture with Coil and parses its classification result JSON with Gson into
 * ClassifierResponseV2. Each entry of data.result becomes one row drawn by BadImageInfoDialog,
 * marked with a check icon when its status is "passed" and an exclamation icon otherwise. The
 * caller owns the visibility flag: every way of closing reports through
 * setShowBadInfoDialog(false), whether from back press, an outside tap, a tap on the handle icon
 * or a downward drag on it.
 */
package com.valdanix.foodsdk.uploadflow.ui.dialog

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * Builds the bottom-sheet-style dialog for the image the user tapped, reading the image list and
 * tapUuid from viewModel each time this body runs.
 */
@Composable
fun BadImageInfoScreen(
    viewModel: UploadViewModel,
    setShowBadInfoDialog: (Boolean) -> Unit,
) {

    // Running drag total for the handle icon, kept across recompositions by remember so that it
    // can build up over the events of one gesture.
    var offset by remember { mutableStateOf(Offset.Zero) }
    // usePlatformDefaultWidth = false lets the content span the full window width, and both back
    // press and outside taps dismiss through the same callback.
    Dialog(
        onDismissRequest = { setShowBadInfoDialog(false) },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {

        // The 60dp top padding leaves a transparent strip above the white sheet, so the sheet
        // appears to hang below the top of the screen.
        Box(
            Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .padding(top = 60.dp),
            contentAlignment = Alignment.TopStart
        ){
            Column {
                Spacer(
                    Modifier
                        .width(100.dp)
                        .background(Color.Transparent)
                )
                // Only the top corners are rounded and the bottom ones stay square, giving the
                // sheet its attached-to-bottom look.
                Box(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                                shape = RoundedCornerShape(
                                    topStart = 8.dp,
                                    topEnd = 8.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                        )
                ){
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_dialog_line),
                            contentDescription = "",
                            modifier = Modifier
                                .pointerInput(Unit) {
                                    // The offset is reset when each drag starts, so once the current
                                    // gesture's downward drag passes 100 px the dialog closes.
                                    // Upward drags lower the total.
                                    detectDragGestures(onDragStart = { offset = Offset.Zero }) { change, dragAmount ->
                                        change.consumeAllChanges()
                                        offset += dragAmount
                                        // This check runs on every drag event, so once the total
                                        // passes 100 each further event in the same gesture calls
                                        // the dismiss callback again.
                                        if (offset.y > 100)
                                            setShowBadInfoDialog(false)
                                    }
                                }
                                .padding(top = 10.dp, bottom = 20.dp)
                                .clickable { setShowBadInfoDialog(false) }
                                .width(48.dp)
                        )

                        // Both paths start empty and keep that value when no entry matches tapUuid
                        // or the list value is null.
                        var imagePath = ""
                        var imagePathResult = ""
                        // find the classification image and result of the tapped image
                        viewModel.imageList.value.let {
                            it?.forEach {
                                // If several entries share the tapped uuid, the last match in list
                                // order wins because the loop does not stop early.
                                if (it.uuid == viewModel.tapUuid) {
                                    // imagePathResult takes the classificationPath and is loaded
                                    // as a picture below, while imagePath takes the
                                    // classificationResult text and is parsed as JSON.
                                    imagePathResult = it.classificationPath.toString()
                                    imagePath = it.classificationResult.toString()
                                }
                            }
                        }
                        // The declared type is nullable, and every later use goes through safe
                        // calls, so a missing result simply yields an empty list of rows.
                        val classificationResult: ClassifierResponseV2? =
                            Gson().fromJson(
                                imagePath,
                                ClassifierResponseV2::class.java
                            )

                        Card(
                            modifier = Modifier
                                .width(307.dp)
                                .height(178.dp),
                            shape = RoundedCornerShape(6.dp),
                            elevation = 2.dp
                        ) {
                            // The picture is fitted inside the 307 by 178 dp card without
                            // cropping, and the Row below is drawn over it at the top.
                            Image(
                                painter = rememberAsyncImagePainter(imagePathResult),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                            // The 12dp spacer and the 10dp top padding place the exclamation badge
                            // near the card's top-left corner, and the weighted spacer fills the
                            // rest of the row.
                            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                                Spacer(modifier = Modifier.width(12.dp))

                                Image(
                                    painter = painterResource(id = R.drawable.ic_bad_image_exclamation),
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


                        // weight(1f) gives the list the height left between the card and the
                        // bottom spacer, so long result lists scroll instead of pushing the 40dp
                        // spacer off the sheet.
                        LazyColumn(

                            modifier  = Modifier.weight(1f),
                            contentPadding = PaddingValues(
                                19.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ){
                            // Falls back to an empty list when the parsed response, its data or
                            // its result is null, so the list then shows no rows.
                            itemsIndexed(classificationResult?.data?.result ?: listOf()){i, items ->
                                BadImageInfoDialog(item = items, i, viewModel = viewModel)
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
 * Draws one classification result as an icon followed by a bold title and a regular-weight
 * description, each null text shown as an empty string.
 */
@Composable
fun BadImageInfoDialog(
    item: ClassifierResponseV2.Data.Result,
    index: Int,
    viewModel: UploadViewModel
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the exact status "passed" gets the check icon; every other value, including null,
        // gets the exclamation icon.
        Image(
            painter = if(item.status == "passed") painterResource(id = R.drawable.ic_completed) else painterResource(
                                                                                 id = R.drawable.ic_bad_image_exclamation
                                                                                    ),
            contentDescription = "",
            modifier = Modifier.padding(top = 1.59.dp)
                .height(14.dp)
                .width(14.dp)
        )
        Spacer(modifier = Modifier.width(11.dp))
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = item.title ?: "",
                color = blackTextColor,
                fontSize = 16.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(4.dp))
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
