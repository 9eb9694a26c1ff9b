package com.valdanix.foodsdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.GCPApiClient
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.getDelay
import com.valdanix.foodsdk.needs.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Pushes the upload queue to the server in the foreground, outside any screen: each due image of a
 * SKU the server knows gets a presigned URL, is PUT to the storage that URL names, and is marked
 * uploaded there and done here. A failed image waits its retry delay (Int.getDelay) and is taken
 * up by a later run; the service stops when no image is due.
 */
class ImageUploadingService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var running = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, notification())
        if (intent?.action == Actions.STOP.name) {
            stopSelf()
        } else if (!running) {
            running = true
            setServiceState(this, ServiceState.STARTED)
            log("Upload started by ${intent?.getStringExtra(AppConstants.SERVICE_STARTED_BY)}")
            scope.launch {
                uploadImages()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private suspend fun uploadImages() {
        val imageDao = AppDatabase.getInstance(this).imageDao()
        val clipperApi = ClipperApiClient().getClient()
        val gcpApi = GCPApiClient().getClient()
        while (true) {
            val image = imageDao.getOldestImage() ?: return
            try {
                if (!image.isUploaded) {
                    if (image.preSignedUrl == AppConstants.DEFAULT_PRESIGNED_URL) {
                        val preSigned = clipperApi.getPreSignedUrl(image.name).data
                        image.preSignedUrl = preSigned.presignedUrl
                        image.imageId = preSigned.imageId
                        imageDao.updateImage(image)
                    }
                    gcpApi.uploadFileToGcp(
                        image.preSignedUrl,
                        File(image.path).asRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                    imageDao.markUploaded(image.uuid)
                }
                clipperApi.markUploaded(image.imageId.toString())
                imageDao.markDone(image.uuid)
                log("Uploaded ${image.name}")
            } catch (e: Exception) {
                log("Upload of ${image.name} failed: ${e.message}")
                imageDao.skipImage(image.uuid, System.currentTimeMillis() + image.retryCount.getDelay())
            }
        }
    }

    private fun notification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Photo uploads", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle("Uploading photos")
            .build()
    }

    override fun onDestroy() {
        scope.cancel()
        setServiceState(this, ServiceState.STOPPED)
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "image_uploads"
        const val NOTIFICATION_ID = 1001
    }
}
