/*
 * Declares an API interface with no endpoint methods.
 */
package com.valdanix.foodsdk.base.network

interface SpyneApi {
}
