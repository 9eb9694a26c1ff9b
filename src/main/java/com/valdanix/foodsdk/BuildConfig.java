package com.valdanix.foodsdk;

public final class BuildConfig {
}
