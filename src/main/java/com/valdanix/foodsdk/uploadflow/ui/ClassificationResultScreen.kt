/*
 * Builds the screen shown after images are classified: a tab switch between the view model's good
 * and bad image lists, a count card, a grid or list of image tiles, and a bottom continue button.
 * All screen state lives in UploadViewModel. The root composable observes its LiveData fields, and
 * the child composables write back to it with postValue to switch tabs, or call its methods to
 * continue or reupload. One-shot flags such as updateProgress and onBackPressed are used up during
 * composition by setting them back to false. Each bad-image tile parses that image's stored
 * classifier JSON and lists its non-passed results as chips.
 */
package com.valdanix.foodsdk.uploadflow.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.chipBgColor
import com.fentarex.ui.theme.chipTextColor
import com.fentarex.ui.theme.descriptionTextColor
import com.fentarex.ui.theme.primary
import com.fentarex.ui.theme.primaryDisable
import com.fentarex.ui.theme.primaryLight
import com.fentarex.ui.theme.screenBgColor
import com.fentarex.ui.theme.whiteBgColor
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.ui.theme.ui.poppinsLight
import com.valdanix.foodsdk.ui.theme.ui.poppinsRegular
import com.valdanix.foodsdk.ui.theme.ui.poppinsSemiBold
import com.valdanix.foodsdk.uploadflow.base.ui.TopBar
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationResultCallback
import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2
import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2.Data.Result
import com.valdanix.foodsdk.uploadflow.ui.dialog.BadImageInfoScreen
import com.valdanix.foodsdk.uploadflow.ui.dialog.GoToHomeScreen
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel
import java.io.File

/**
 * Root of the screen; the callback is only handed on to GoToHomeScreen. Before the first LiveData
 * emission every observed value is null, and each check below compares with true, so null acts as
 * false. For example, showGoodImages still null shows the bad tab.
 */
@Composable
fun ClassificationResultScreen(
    viewModel: UploadViewModel,
    classificationResultCallback: ClassificationResultCallback) {

    // showGoodImages is the tab selector: true means the good tab, false means the bad tab. It is
    // not a list of images.
    var goodImages = viewModel.showGoodImages.observeAsState().value
    // These three flags are local UI state owned by this composable. The dialogs and buttons below
    // only flip them through the lambdas or MutableState they are given.
    val showGoodImageInfoDialog = remember { mutableStateOf(false) }
    val showBadImageInfoDialog = remember { mutableStateOf(false) }
    val showGotToHome = remember { mutableStateOf(false) }
    // While this is null, ContinueToSelectBgButton draws its white bar with no button in it.
    val continueWithGoodImagesEnable = viewModel.continueWithGoodImagesEnable.observeAsState().value
    val onBackPressed = viewModel.onBackPressed.observeAsState().value
    // Counter whose only job is to force the image lists to recompose; its value is never shown.
    var updateCount = remember { mutableStateOf(0) }
    var updateProgress = viewModel.updateProgress.observeAsState().value

    // updateProgress is treated as a one-shot event. Each true from the view model bumps the
    // counter once, and resetting it to false right away keeps the next composition from counting
    // the same event again. It uses .value rather than postValue, so the reset happens at once on
    // the composing thread.
    if (updateProgress == true){
        updateCount.value += 1
        viewModel.updateProgress.value = false
    }

    // Same one-shot pattern as updateProgress: a back press from outside opens the go-home dialog,
    // and clearing the flag stops the dialog from reopening on every recomposition after it is
    // dismissed.
    if (onBackPressed == true){
        showGotToHome.value = true
        viewModel.onBackPressed.value = false
    }

    // Checked on each composition. This only ever turns the continue button on; nothing in this
    // file posts false, so any disabling has to happen inside the view model.
    if (!viewModel.goodImages.isNullOrEmpty()){
        viewModel.continueWithGoodImagesEnable.postValue(true)
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(screenBgColor)
    ) {

        //Dialog box for good Image Info
        if (showGoodImageInfoDialog.value)
            // Each dialog gets a lambda that writes its Boolean back, so the dialog can close
            // itself by passing false.
            GoodImageInfoScreen(viewModel){ showGoodImageInfoDialog.value = it }

        //Dialog box for bad Image info
        if (showBadImageInfoDialog.value)
            BadImageInfoScreen(viewModel){ showBadImageInfoDialog.value = it }

        //Dialog box for going back to home
        if (showGotToHome.value)
            // The back-arrow in the top bar and an external back press both lead here, through the
            // same showGotToHome flag.
            GoToHomeScreen(viewModel,{ showGotToHome.value = it },classificationResultCallback)

        // The column stacks tabs, count card, list and continue button. The list is weighted, so
        // it takes all leftover height and keeps the button pinned at the bottom.
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //top bar with title
            TopBar("Classifying") {
                showGotToHome.value = true
            }

            //good Bad image selection button
            GoodAndBadImageButton(viewModel,goodImages)
            //cardview for showing title no. of good/bad images
            ImagesCountCard(viewModel,goodImages)

            //reading the counter recomposes the lists after a progress update
            updateCount.value
            // goodImages here is the tab flag, not the list. Only exactly true picks the
            // two-column grid; false or null picks the single-column bad list.
            if (goodImages == true) {
                //creating lazy two column grid for display good images item
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .weight(1f),
                    contentPadding = PaddingValues(horizontal = 17.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The view model's goodImages and badImages are read directly rather than
                    // through observeAsState, so reading updateCount above is what makes this
                    // section recompose when they change. A null list renders as an empty grid.
                    itemsIndexed(viewModel.goodImages ?: emptyList()) { index, item ->
                        GoodImageItem(item, index, viewModel, showGoodImageInfoDialog)
                    }
                }
            }
            else
            //creating lazy column for display bad images items
                LazyColumn(
                    modifier = Modifier
                        .weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Same null-to-empty fallback as the good grid, so a missing bad list shows no
                    // rows instead of failing.
                    itemsIndexed(viewModel.badImages ?: emptyList()) { index, item ->
                        BadImageItem(item, index, viewModel, showBadImageInfoDialog)
                    }
                }

            //button for continue wih good images
            ContinueToSelectBgButton(viewModel,continueWithGoodImagesEnable)
        }
    }
}

/**
 * Bottom action bar. Clicking it calls updateSkuDetails on the view model; what happens next is
 * decided there.
 */
@Composable
fun ContinueToSelectBgButton(
    viewModel: UploadViewModel,
    continueWithGoodImagesEnable: Boolean?
) {
    // The 84dp white bar is always drawn, even while the enable flag is null, so the layout height
    // does not jump once the flag arrives.
    Column(
        Modifier
            .fillMaxWidth()
            .height(84.dp)
            .background(whiteBgColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Null means the view model has not emitted yet, so the button is left out rather than
        // shown in a guessed state.
        if (continueWithGoodImagesEnable != null){
            // The button's own background is transparent and its content padding is zero. That
            // lets the inner Box fill it edge to edge and supply the color itself.
            Button(
                onClick = {
                    viewModel.updateSkuDetails()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(start = 16.dp, end = 16.dp),
                enabled = continueWithGoodImagesEnable,
                contentPadding = PaddingValues(),
                elevation = ButtonDefaults.elevation(0.dp,8.dp,0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                )
            )
            {
                // The color is picked by hand from the same flag passed to enabled: primary when
                // enabled, primaryDisable otherwise. This keeps the look in step with
                // clickability.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            if (continueWithGoodImagesEnable) primary
                            else primaryDisable
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Continue with Good Images",
                            color = whiteTextColor,
                            fontSize = 16.sp,
                            fontFamily = poppinsSemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

//good and bad image selection Button
@Composable
fun GoodAndBadImageButton(
    viewModel: UploadViewModel,
    goodImages: Boolean?
) {
    // Segmented control of two equal-weight buttons. A click only posts the new tab value to
    // showGoodImages, and the highlight changes when that LiveData comes back through
    // ClassificationResultScreen.
    Column(
        Modifier
            .height(56.dp)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .background(
                Color.White,
                RoundedCornerShape(8.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Both buttons use weight(1f), so each gets half the row width minus the 4dp spacer and
        // the outer 4dp paddings.
        Row(
            Modifier
                .fillMaxWidth()
                .background(whiteBgColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            //good Image button
            Button(
                onClick = { viewModel.showGoodImages.postValue(true) },
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .padding(start = 4.dp),
                contentPadding = PaddingValues(),
                elevation = ButtonDefaults.elevation(0.dp,8.dp,0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                )
            )
            {
                // The good tab is highlighted only when the flag is exactly true.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(if (goodImages == true) primaryLight else Color.Transparent),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Good Images",
                            color = primary,
                            fontSize = 16.sp,
                            fontFamily = poppinsSemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }

            // Small gap so the two highlighted backgrounds never touch.
            Spacer(modifier = Modifier.width(4.dp))

            //bad Image button
            Button(
                onClick = { viewModel.showGoodImages.postValue(false) },
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .padding(end = 4.dp),
                contentPadding = PaddingValues(),
                elevation = ButtonDefaults.elevation(0.dp,8.dp,0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                )
            )
            {
                // Mirror of the good tab: highlighted for both false and null. This matches the
                // screen, which shows the bad list in both cases.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(if (goodImages == true) Color.Transparent else primaryLight),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Bad Images",
                            color = descriptionTextColor,
                            fontSize = 16.sp,
                            fontFamily = poppinsSemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }

        }
    }
}

//card view which show title and No. of good/bad images
@Composable
fun ImagesCountCard(
    viewModel: UploadViewModel,
    goodImages: Boolean?
) {
    // Row with a label on the left and a count on the right. The weighted Spacer between them
    // pushes the count to the right edge.
    Row(
        modifier = Modifier
            .height(46.dp)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .background(
                Color.White,
                RoundedCornerShape(6.dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Fixed 16dp inner margin on each side, matching the trailing Spacer at the end of the
        // row.
        Spacer(modifier = Modifier.width(16.dp))
        //title text
        Text(text = if (goodImages == true) "No. of good images" else "No. of bad images",
            color = blackTextColor,
            fontSize = 16.sp,
            fontFamily = poppinsSemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )

        // Takes all free width, so the label and count sit at opposite ends whatever their text
        // lengths.
        Spacer(modifier = Modifier.weight(1f))

        //No. of good/bad images
        Text(text = if (goodImages == true) "${viewModel.goodImages?.size}/${viewModel.imageList.value?.size}"
                    else "${viewModel.badImages?.size}/${viewModel.imageList.value?.size}",
            color = descriptionTextColor,
            fontSize = 14.sp,
            fontFamily = poppinsSemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )

        // Trailing margin, paired with the leading 16dp Spacer.
        Spacer(modifier = Modifier.width(16.dp))
    }
}

//Good Image item
@Composable
fun GoodImageItem(
    item: Image, index: Int, viewModel: UploadViewModel,
    showGoodImageInfoDialog: MutableState<Boolean>
) {

    // Square 167dp tile. Card stacks its children, so the Row of the badge drawn after the photo
    // overlays the photo's top-left corner.
    Card(
        Modifier.size(167.dp),
        shape = RoundedCornerShape(4.dp),
        elevation = 2.dp
    ){
    // The file is checked and decoded on every recomposition of this item, on the composing
    // thread. If no file exists at classificationPath, the bitmap is null and the painter gets a
    // null model.
    val imgFile = File(item.classificationPath)
    val myBitmap: Bitmap? = if (imgFile.exists()){
        BitmapFactory.decodeFile(imgFile.absolutePath)
    } else null

    //showing image from bitmap to coil
    val painter = rememberAsyncImagePainter(myBitmap)
    // FillBounds stretches the bitmap to the square tile, ignoring its aspect ratio.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )

    // This Row exists only to pin the 40dp badge to the top-left corner of the tile.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
            //Image background for good image
        Image(
            painter = painterResource(id = R.drawable.ic_good_image_background),
            contentDescription = "",
            Modifier
                .clickable { goodImageClick(viewModel, item, showGoodImageInfoDialog) }
                    .background(Color.Transparent)
                    .height(40.dp)
                    .width(40.dp)
            )
        // Pushes nothing visible; it just takes up the rest of the row width beside the badge.
        Spacer(modifier = Modifier.weight(1f))
        }
    }
}

//Bad image item
@Composable
fun BadImageItem(
    item: Image,
    index: Int,
    viewModel: UploadViewModel,
    showBadImageInfoDialog: MutableState<Boolean>
) {
    // Each bad item is a row: the image tile on the left, then a column with title, failure-reason
    // chips and a Reupload button.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same tile as GoodImageItem, with the bad-image badge and its own click handler.
        Card(
            Modifier.size(167.dp),
            shape = RoundedCornerShape(4.dp),
            elevation = 2.dp
        ){
            // Decoded from the file at classificationPath on each recomposition; missing files
            // give a null bitmap, as in GoodImageItem.
            val imgFile = File(item.classificationPath)
            val myBitmap: Bitmap? = if (imgFile.exists()){
                BitmapFactory.decodeFile(imgFile.absolutePath)
            } else null

            //showing image from bitmap to coil
            val painter = rememberAsyncImagePainter(myBitmap)
            // Stretched to fill the square tile, like the good tile.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // Positions the 40dp badge in the tile's top-left corner, over the photo.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //Image background for bad image
                Image(
                    painter = painterResource(id = R.drawable.ic_bad_image_background),
                    contentDescription = "",
                    Modifier
                        .clickable { badImageClick(viewModel, item, showBadImageInfoDialog) }
                        .background(Color.Transparent)
                        .height(40.dp)
                        .width(40.dp)
                )
                // Fills the rest of the badge row so the badge stays at the start.
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Gap between the tile and the text column.
        Spacer(modifier = Modifier.width(8.dp))

        // Fixed at the tile's 167dp height. That bounded height lets the weighted chip list scroll
        // inside it and keeps Reupload aligned with the tile's bottom.
        Column(
            Modifier.height(167.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Title text
            Text(
                text = "Bad image",
                modifier = Modifier
                    .padding(top = 4.dp),
                color = blackTextColor,
                fontSize = 16.sp,
                fontFamily = poppinsRegular,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            //Description Text
            Text(
                text = "Failure Reasons",
                modifier = Modifier
                    .padding(top = 4.dp),
                color = descriptionTextColor,
                fontSize = 10.sp,
                fontFamily = poppinsLight,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // A new Gson is created and the image's classifier JSON is parsed on every
            // recomposition of this item. The parsed response is only used to build the chip list
            // below.
            val gson = Gson()
            val classifierResponse = gson.fromJson(item.classificationResult, ClassifierResponseV2::class.java)

            // With no results, a weighted Spacer takes the chip list's place, so the Reupload
            // button still sits at the bottom of the column.
            if (classifierResponse.data.result.isNullOrEmpty()){
                Spacer(modifier = Modifier.weight(1f))
            }else{
                // Only results whose status is not exactly "passed" become chips. For example,
                // statuses passed, failed and blurry give two chips, while an all-passed result
                // gives an empty list with no chips.
                val list = classifierResponse.data.result.filter { it.status != "passed" }.toMutableList()
                // The weight lets the chips take the space between the title texts and the button,
                // and scroll when there are more than fit in 167dp.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f),
                    contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Chips are built by position in the filtered list; the index passed to Chip
                    // is that filtered position, not the one in the original results.
                    items(list.size) { index ->
                        Chip(list[index],index,viewModel)
                    }
                }
            }
            // The uuid is stored on the view model before the flag is posted. Any observer of
            // onReuploadClicked can then read reuploadUuid and know which image to replace.
            Button(
                onClick = {
                    viewModel.reuploadUuid = item.uuid
                    viewModel.onReuploadClicked.postValue(true)
                },
                modifier = Modifier
                    .height(33.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(),
                elevation = ButtonDefaults.elevation(0.dp,8.dp,0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                )
            )
            {
                // Text only, on a transparent button, so it reads as a link-style action.
                Text(
                    text = "Reupload",
                    color = primary,
                    fontSize = 14.sp,
                    fontFamily = poppinsSemiBold,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

//Chip to represent failure reason
@Composable
fun Chip(
    item: Result,
    index: Int,
    viewModel: UploadViewModel
) {
    // Rounded pill holding one failure reason. Its width follows the title text.
    Card(
        modifier = Modifier
            .padding(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = chipBgColor
    ) {
        // A null title shows as an empty pill. Long titles are cut to one line with an ellipsis,
        // so every chip keeps the same height in the list.
        Text(
            text = item.title ?: "",
            modifier = Modifier
                .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
            color = chipTextColor,
            fontSize = 12.sp,
            fontFamily = poppinsRegular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}
