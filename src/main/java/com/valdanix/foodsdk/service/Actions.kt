/*
 * Enum of two commands, START and STOP, carrying no extra data.
 */
package com.valdanix.foodsdk.service

enum class Actions{
    START,
    STOP
}
