package com.github.sytaFen;

public final class BuildConfig {
}
