/*
 * Renders the classification step of the upload flow as Compose UI driven by the LiveData of an
 * UploadViewModel. ClassificationScreen observes the image list and two one-shot event flags. It
 * shows a progress card, then either a spinner or a two-column grid of image tiles, and it
 * overlays good-image, bad-image and lose-progress dialogs whose visibility is kept in remembered
 * boolean states. ClassifyingProgressCount counts the classified images and posts continueEnable
 * once every image has a status, while ContinueButton draws a button that is enabled by its flag
 * argument and calls showClassifierResults. Tiles write the tapped image's uuid to the view model
 * before opening a dialog, so that view model is the state shared by these composables and the
 * dialogs.
 */
package com.valdanix.foodsdk.uploadflow.ui

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.fentarex.ui.theme.*
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.shoot.repository.model.image.Image as FoodImage
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold
import com.valdanix.foodsdk.uploadflow.base.ui.TopBar
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationCallback
import com.valdanix.foodsdk.uploadflow.ui.dialog.BadImageInfoScreen
import com.valdanix.foodsdk.uploadflow.ui.dialog.LoseProgressScreen
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel
import java.io.File

@Composable
fun ClassificationScreen(
    viewModel: UploadViewModel,
    classificationCallback: ClassificationCallback
) {
    val continueEnable = viewModel.continueEnable.observeAsState()
    // The list stays null until the view model first emits; a null list and an empty list both
    // show the spinner below.
    val classificationList = viewModel.classificationList.observeAsState().value

    // Each dialog flag survives recomposition; each dialog composable gets a callback that writes
    // the new value back, which is how it closes itself.
    val showGoodImageInfoDialog = remember { mutableStateOf(false) }
    val showBadImageInfoDialog = remember { mutableStateOf(false) }
    val showLoseProgressDialog = remember { mutableStateOf(false) }


    // A counter that is bumped once per progress event; passing a new Int value gives the progress
    // card and each tile a changed argument, so Compose cannot skip them on the next
    // recomposition.
    val invalidations = remember {
        mutableStateOf(0)
    }

    val updateProgress = viewModel.updateProgress.observeAsState().value
    // updateProgress acts as a one-shot event: when it is true, the counter is bumped and the flag
    // is reset to false at once, so the next recomposition does not count the same event again.
    // Example: counter 3 with the flag true becomes counter 4 with the flag false.
    if (updateProgress == true) {
        invalidations.value = invalidations.value + 1
        viewModel.updateProgress.value = false
    }


    val onBackPressedClassification = viewModel.onBackPressedClassification.observeAsState().value
    // The same one-shot pattern handles a back press forwarded by the view model: it opens the
    // lose-progress dialog and clears the flag, so from then on the dialog state, not the event,
    // keeps the dialog open.
    if (onBackPressedClassification == true) {
        showLoseProgressDialog.value = true
        viewModel.onBackPressedClassification.value = false
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBgColor),
        contentAlignment = Alignment.TopStart
    ){
        // Each dialog is in composition only while its flag is true; when its callback sets the
        // flag to false, the dialog is removed on the next recomposition.
        if (showGoodImageInfoDialog.value) {
            GoodImageInfoScreen(viewModel) {
                showGoodImageInfoDialog.value = it
            }
        }

        if (showBadImageInfoDialog.value) {
            BadImageInfoScreen(viewModel){
                showBadImageInfoDialog.value = it
            }
        }

        if (showLoseProgressDialog.value){
            // Unlike the two info dialogs, the lose-progress dialog also receives the
            // classification callback.
            LoseProgressScreen(
                viewModel = viewModel,
                { showLoseProgressDialog.value = it },
                classificationCallback = classificationCallback
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The top bar's back action sets the same flag as a forwarded back press, so both
            // paths show the same dialog.
            TopBar(centerText = "Classifying") {
                showLoseProgressDialog.value = true
            }


            // The progress card sits above both the spinner and the grid, so it shows even while
            // the list is still null.
            ClassifyingProgressCount(classificationList, invalidations.value, viewModel)

            // weight(1f) lets the spinner box take all the height left under the progress card.
            if (classificationList.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ){
                    CircularProgressIndicator(modifier = Modifier.size(64.dp), Color.Blue, strokeWidth = 6.dp)
                }

            } else {
                Log.d("classificationTAG", "list created: ")

                // Two fixed columns; weight(1f) confines the grid to the remaining height, so it
                // scrolls within that space while the progress card stays in place above it.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(start = 17.dp, top = 10.dp, end = 17.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ){
                    // Tiles receive the dialog states themselves rather than callbacks, so a tap
                    // sets this screen's flags directly.
                    itemsIndexed(classificationList ?: listOf()) { index, item ->
                        Log.d("classificationTAG", "item created: $index isselected ${item.isSelected}")

                        ClassificationImageItem(
                            item = item,
                            index = index,
                            invalidations = invalidations.value,
                            viewModel = viewModel,
                            showGoodImageInfoDialog = showGoodImageInfoDialog,
                            showBadImageInfoDialog = showBadImageInfoDialog
                        )
                    }
                }
            }


            }


        }
    }


/**
 * Shows the share of images whose classificationStatus is set, as a bar and an n/total label, and
 * raises the continue flag once every image has a status.
 */
@Composable
fun ClassifyingProgressCount(
    list: List<FoodImage>?,
    invalidations: Int,
    viewModel: UploadViewModel
) {

    // For a null list, totalSize stays null, which leaves the ratio null and skips the continue
    // check. Example: 4 images with 3 statuses set give a count of 3, a ratio of 0.75 and the
    // label 3/4.
    val totalSize = list?.size
    val currentSuccessSize = list?.count {
        it.classificationStatus != null
    } ?: 0
    val classifyingCompletionPer = totalSize?.let { currentSuccessSize.toFloat() / it }

    // postValue runs on every recomposition in which the counts match, not only on the first one.
    // An empty list gives 0 == 0, so it also posts true.
    if (totalSize != null) {
        if (totalSize == currentSuccessSize) {
            viewModel.continueEnable.postValue(true)
        }
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 17.dp, bottom = 0.dp)
            .background(color = Color.White, shape = RoundedCornerShape(size = 12.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = "Classification is in progress",
                style = MaterialTheme.typography.body2,
                color = titleTextColor,
                fontSize = 14.sp,
                fontFamily = poppinsSemiBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.weight(1f))


        }
        
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = stringResource(id = R.string.dont_exit_classifying_screen),
            style = MaterialTheme.typography.body2,
            color = descriptionTextColor,
            fontSize = 12.sp,
            fontFamily = poppinsRegular,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The bar row is hidden for a null or empty list, which also keeps the 0/0 ratio (NaN) of
        // an empty list off the screen.
        if (!list.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Spacer(modifier = Modifier.width(12.dp))
                // The 0 fallback covers a null ratio, although inside this branch the list is
                // non-null and the ratio is set.
                LinearProgressIndicator(
                    progress = classifyingCompletionPer ?: 0.0f,
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp),
                    color = progressColor,
                    backgroundColor = progressBgColor
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    modifier = Modifier,
                    text ="$currentSuccessSize/$totalSize",
                    style = MaterialTheme.typography.body2,
                    color = descriptionTextColor,
                    fontSize = 10.sp,
                    fontFamily = poppinsRegular,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Renders only the empty container while the flag is null, so the button appears only after
 * continueEnable has a value.
 */
@Composable
fun ContinueButton(
    continueEnable: Boolean?,
    viewModel: UploadViewModel
) {
    Column(
        modifier = Modifier
            .height(84.dp)
            .fillMaxWidth()
            .background(whiteBgColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        Log.d("classificationTAG", "continue enable(b): $continueEnable")
        if (continueEnable != null) {
            // The button's background is transparent and its content padding is zero, so the inner
            // Box fills the whole button and paints the primary or disabled color chosen from the
            // same flag.
            Button(
                onClick = {
                    viewModel.showClassifierResults()
                },

                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(start = 16.dp, end = 16.dp),
                enabled = continueEnable,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 8.dp,
                    disabledElevation = 0.dp
                ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = PaddingValues()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (continueEnable) primary else primaryDisable),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier,
                            text = "Continue",
                            style = MaterialTheme.typography.body2,
                            color = whiteTextColor,
                            fontSize = 16.sp,
                            fontFamily = poppinsSemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

    }
}

/**
 * Draws one 167 dp tile: the image at full opacity with a status badge once it is classified, the
 * image dimmed to 20% while it is pending, and a dark overlay when it is selected.
 */
@Composable
fun ClassificationImageItem(
    item: FoodImage,
    index: Int,
    invalidations: Int,
    viewModel: UploadViewModel,
    showGoodImageInfoDialog: MutableState<Boolean>,
    showBadImageInfoDialog: MutableState<Boolean>
) {
    Log.d("classificationTAG", "item updated:index: $index, isSelected ${item.isSelected}")

    Card(
        modifier = Modifier
            .size(167.dp),
        shape = RoundedCornerShape(4.dp),
        elevation = 2.dp
    ){
        if (item.classificationStatus != null) {

            // The bitmap is decoded synchronously from classificationPath during composition, each
            // time the tile recomposes; a missing file yields a null bitmap, which is what the
            // painter receives.
            val file = File(item.classificationPath)
            val bitMap = if (file.exists()) BitmapFactoryInstrumentation.decodeFile(file.absolutePath) else null

            Image(
                painter = rememberAsyncImagePainter(bitMap),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){

                // Only "passed" and "warning" count as good; any other non-null status gets the
                // bad badge and, on tap, the bad-image dialog.
                Image(
                    painter = if (item.classificationStatus == "passed" || item.classificationStatus == "warning")  painterResource(id = com.valdanix.foodsdk.R.drawable.ic_good_image_background) else painterResource(
                        id = com.valdanix.foodsdk.R.drawable.ic_bad_image_background),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            // The uuid is stored on the shared view model before the flag flips,
                            // so it is already set when the dialog composes with that same view
                            // model.
                            viewModel.tapUuid = item.uuid
                            if (item.classificationStatus == "passed" || item.classificationStatus == "warning") {
                                showGoodImageInfoDialog.value = true
                            } else {
                                showBadImageInfoDialog.value = true
                            }
                        }
                        .background(Color.Transparent)
                        .height(40.dp)
                        .width(40.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
            }

        } else {
            // An unclassified tile loads the same file, but at alpha 0.2 and without a badge, so
            // it has nothing to tap and cannot open a dialog.
            val file = File(item.classificationPath)
            val bitMap = if (file.exists()) BitmapFactoryInstrumentation.decodeFile(file.absolutePath) else null

            Image(
                painter = rememberAsyncImagePainter(bitMap),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                alpha = .2f
            )
        }

        // Card stacks its children, so the Column and the overlay that follow are drawn on top of
        // the image and the badge.
        if (item.isSelected) {

            // A weighted spacer pushes an empty, bordered, rounded card down until it sits 10 dp
            // above the tile's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.weight(1f))

                Card(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .background(Color.Transparent),
                    border = BorderStroke(1.dp, classifyingProgressCardBoder),
                    shape = RoundedCornerShape(21.dp),
                ) {


                }

                Spacer(modifier = Modifier.height(10.dp))

            }

            // This full-size blackSixty box is composed last in the tile, so it dims everything
            // beneath it, including the bordered card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(blackSixty)
            )


        }
    }
}
