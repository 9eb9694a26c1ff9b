package com.valdanix.foodsdk.shoot.repository.model.project

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * The projects on this device. ProjectDao_Impl is its Room code, written in the style of the
 * generated DAOs beside it.
 */
@Dao
interface ProjectDao {

    @Insert
    fun insertProject(project: Project): Long

    @Query("select * from project where uuid = :uuid")
    fun getProject(uuid: String): Project?

    /**
     * The oldest project not yet created on the server, with its SKUs; null when there is none.
     */
    @Transaction
    @Query("select * from project where isCreated = :isCreated order by createdAt limit 1")
    fun getProjectWithSkus(isCreated: Boolean = false): ProjectWithSku?

    @Query("select COUNT(*) from project where isCreated = :isCreated")
    fun getPendingProjects(isCreated: Boolean = false): Int

    /**
     * Stores projects read from the server, as created there; a project already stored is kept
     * as it is.
     */
    @Transaction
    fun insertWithCheck(projects: ArrayList<Project>) {
        projects.filter { getProject(it.uuid) == null }.forEach {
            it.isCreated = true
            insertProject(it)
        }
    }

    @Query("update project set projectId = :projectId, isCreated = :isCreated where uuid = :uuid")
    fun updateProjectServerId(uuid: String, projectId: String, isCreated: Boolean = true): Int

    @Query("update project set skuCount = :skuCount where uuid = :uuid")
    fun updateProjectSkuCount(uuid: String, skuCount: Int): Int
}
