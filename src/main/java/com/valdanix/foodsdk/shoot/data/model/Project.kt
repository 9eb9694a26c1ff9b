/*
 * An empty class with no properties, constructor parameters or behavior.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class Project
