package com.valdanix.foodsdk.processedimages.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.foodsdk.databinding.ActivityProcessedImageBinding
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedViewModel

/**
 * Hosts the processed images of a SKU (ids in the intent) and, on a reshoot request, the picker of
 * the images to reshoot.
 */
class ProcessedImageActivity : AppCompatActivity() {

    lateinit var binding: ActivityProcessedImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessedImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewModelProvider(this)[ProcessedViewModel::class.java].reshoot
            .observe(this, SelectImagesCallback(this))

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContainer.id, ProcessedImagesFragment())
                .commit()
        }
    }
}
