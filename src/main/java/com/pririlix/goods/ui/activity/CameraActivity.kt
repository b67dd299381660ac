/*
 * Lets the user choose a picture source and turns the answer into a local JPEG path. The buttons
 * start the camera or the content picker, each with its own request code. onActivityResult routes
 * on that code: it either compresses the returned Bitmap or streams the picked Uri into a new file
 * from newPictureFile(). Only a non-null path becomes a RESULT_OK result; a non-OK result from
 * either source just returns, so this screen stays open for another try.
 */
package com.pririlix.goods.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.alibaba.android.arouter.facade.annotation.Route
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.goods.R

import kotlinx.android.synthetic.main.activity_camera.*

import org.jetbrains.anko.toast

import java.io.File
import java.io.FileOutputStream

/**
 * Gets one picture from the system camera or picker, keeps it as a file in cacheDir and returns
 * RESULT_OK with its path in the String array extra "result_data_get_picture".
 */
@Route(path = "/goodsCenter/camera")
class CameraActivity : BaseActivity() {

    /**
     * Request codes that onActivityResult uses to tell the two sources apart, so they must differ.
     */
    private val REQUEST_CAMERA = 1
    private val REQUEST_ALBUM = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        mTakePhotoBtn.onClick {
            // No EXTRA_OUTPUT: the camera returns a thumbnail Bitmap in "data", saved below.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        }
        mAlbumBtn.onClick {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
        }
        mCancelBtn.onClick {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Any other request code returns from the whole function, so an unrelated result sets
        // nothing and shows no toast.
        val path = when (requestCode) {
            // A null data Intent or a missing "data" extra yields a null path, which ends in the
            // failure toast below.
            REQUEST_CAMERA -> data?.getParcelableExtra<Bitmap>("data")?.let { saveBitmap(it) }
            // data.data is the picked Uri; if it is null the path is null too.
            REQUEST_ALBUM -> data?.data?.let { copyToCache(it) }
            else -> return
        }
        if (path == null) {
            toast("获取图片失败")
            return
        }
        // The path goes out as a one-element String array, so a receiver must read an array extra,
        // not a plain String.
        setResult(Activity.RESULT_OK, Intent().putExtra("result_data_get_picture", arrayOf(path)))
        finish()
    }

    private fun newPictureFile(): File = File(cacheDir, "picture_${System.currentTimeMillis()}.jpg")

    private fun saveBitmap(bitmap: Bitmap): String {
        val file = newPictureFile()
        // JPEG at quality 90 of 100; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    private fun copyToCache(uri: Uri): String? {
        val file = newPictureFile()
        // A null stream makes the whole method return null, which onActivityResult reports as a
        // failure.
        val input = contentResolver.openInputStream(uri) ?: return null
        // use closes both streams, the output first and then the input.
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file.absolutePath
    }
}
