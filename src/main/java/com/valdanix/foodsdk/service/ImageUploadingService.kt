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
import com.valdanix.foodsdk.base.network.ProjectApiClient
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.allDataSynced
import com.valdanix.foodsdk.checkPendingDataSync
import com.valdanix.foodsdk.getDelay
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectWithSku
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Pushes what the flows queued in Room to the server in the foreground, outside any screen: the
 * projects still pending there are created and their ids mapped, the SKUs that are ready are sent
 * for processing, and each due image of a SKU the server knows gets a presigned URL, is PUT to the
 * storage that URL names, and is marked uploaded there and done here.
 * A failed SKU or image waits its retry delay (Int.getDelay) and is taken up by a later pass. It
 * reports to itself as the DataSyncListener, shown on its notification, and stops when nothing is
 * left (allDataSynced) or the connection is lost.
 */
class ImageUploadingService : Service(), DataSyncListener {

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
            checkPendingDataSync()
            val syncType = intent?.getSerializableExtra(AppConstants.SYNC_TYPE) as? ServerSyncTypes
                ?: ServerSyncTypes.UPLOAD
            scope.launch { sync(syncType) }
        }
        return START_NOT_STICKY
    }

    /**
     * Passes over the queue until nothing is left, waiting RETRY_POLL_MS between passes for the
     * retry delays of what failed.
     */
    private suspend fun sync(syncType: ServerSyncTypes) {
        while (true) {
            if (allDataSynced()) return onCompleted("All photos uploaded", syncType)
            if (!isInternetActive()) return onConnectionLost("Waiting for internet", syncType)
            inProgress("Uploading photos", syncType)
            createProjects()
            processSkus()
            uploadImages()
            if (!allDataSynced()) delay(RETRY_POLL_MS)
        }
    }

    /**
     * Creates each project still pending on the server with its SKUs not yet created, and maps the
     * server's ids onto the project, its SKUs and their images. A failure leaves the rest to the
     * next pass.
     */
    private suspend fun createProjects() {
        val db = AppDatabase.getInstance(this)
        val projectApi = ProjectApiClient().getClient()
        while (true) {
            val project = db.projectDao().getProjectWithSkus()?.takeIf { it.project != null } ?: return
            try {
                val created = projectApi.createProject(projectBody(project)).data
                db.projectDao().updateProjectServerId(project.project!!.uuid, created.projectId)
                created.skusList.forEach {
                    db.shootDao().updateSkuAndImageIds(created.projectId, it.localId, it.skuId)
                }
                log("Created project ${created.projectId}")
            } catch (e: Exception) {
                log("Creating project ${project.project?.uuid} failed: ${e.message}")
                return
            }
        }
    }

    private fun projectBody(projectWithSku: ProjectWithSku): ProjectBody {
        val project = projectWithSku.project!!
        val rid = Utilities.getPreference(this, AppConstants.RID)
        return ProjectBody(
            projectData = ProjectBody.ProjectData(
                categoryId = project.categoryId.toString(),
                uuid = project.uuid,
                projectId = project.projectId,
                projectName = project.projectName.toString(),
                rid = project.entityId,
                source = project.shootType ?: "shoot_flow",
                dynamicLayout = ProjectBody.ProjectData.DynamicLayout(project.dynamicLayout),
                locationData = ProjectBody.ProjectData.LocationData(project.locationData)
            ),
            skuData = projectWithSku.skus.orEmpty().filter { !it.isCreated }.map {
                ProjectBody.SkuData(
                    skuId = it.skuId,
                    imagePresent = it.imagePresent,
                    frameCount = it.initialFrames,
                    uuid = it.uuid,
                    categoryId = it.categoryId,
                    subcategoryId = it.subcategoryId ?: "prod_foodplate",
                    skuName = it.skuName.toString(),
                    imageFrameCount = it.totalFrames,
                    videoPresent = it.videoPresent,
                    skuMetaData = it.skuMetaData,
                    source = it.shootType ?: "shoot_flow",
                    rid = rid
                )
            },
            clientMetaData = ProjectBody.ClientMetaData(
                rid = rid,
                swiggySource = Utilities.getPreference(this, AppConstants.SWIGGY_SOURCE),
                sessionId = Utilities.getPreference(this, AppConstants.SWIGGY_SESSION_ID),
                swiggyUserId = Utilities.getPreference(this, AppConstants.SWIGGY_USER_ID),
                swiggyItemId = Utilities.getPreference(this, AppConstants.SWIGGY_ITEM_ID),
                foreignSkuId = SdkHolder.spyne?.foreignSkuId
            )
        )
    }

    /**
     * Asks the server to process each due SKU that has its background; a failed one waits its
     * retry delay.
     */
    private suspend fun processSkus() {
        val skuDao = AppDatabase.getInstance(this).skuDao()
        val clipperApi = ClipperApiClient().getClient()
        while (true) {
            val sku = skuDao.getProcessAbleSku() ?: return
            try {
                clipperApi.processSku(
                    hashMapOf(
                        "skuId" to sku.skuId.toString(),
                        "prodSubCatId" to sku.subcategoryId.toString(),
                        "backgroundId" to sku.backgroundId,
                        "auth_key" to Utilities.getPreference(this, AppConstants.AUTH_KEY).toString()
                    )
                )
                skuDao.updateSkuIsprocessed(sku.uuid)
                log("Processed ${sku.skuId}")
            } catch (e: Exception) {
                log("Processing of ${sku.skuId} failed: ${e.message}")
                skuDao.skipSku(sku.uuid, System.currentTimeMillis() + sku.retryCount.getDelay())
            }
        }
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

    override fun inProgress(title: String, serverSyncTypes: ServerSyncTypes) = showNotification(title)

    override fun onCompleted(title: String, serverSyncTypes: ServerSyncTypes) = stop(title)

    override fun onConnectionLost(title: String, serverSyncTypes: ServerSyncTypes) = stop(title)

    private fun stop(title: String) {
        showNotification(title)
        setServiceState(this, ServiceState.STOPPED)
        stopSelf()
    }

    private fun showNotification(title: String) {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, notification(title))
    }

    private fun notification(title: String = "Uploading photos"): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Photo uploads", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(title)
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
        const val RETRY_POLL_MS = 1000L
    }
}
