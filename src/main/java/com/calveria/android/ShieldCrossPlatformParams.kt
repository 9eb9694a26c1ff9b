package com.calveria.android

// data class gives us toString(), equals(), hashCode() for free
data class ShieldCrossPlatformParams(
    /** Name */
    val name: String,
    /** Version */
    val version: String
  ) {
  }
