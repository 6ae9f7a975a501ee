/*
 * Hands capture to the system camera app, asking it to write the photo at the outputFilePath extra
 * through a file Uri. It finishes with RESULT_OK or RESULT_CANCELED when the camera returns, with
 * no result data; the photo is only in that file.
 */
package com.galnovex.cip.ocr.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照：用系统相机把照片写到 extra "outputFilePath"，成功时返回RESULT_OK。
 * extra "contentType"（如 "general"）是识别类型，拍照本身不用它。
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CODE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时相机已经打开，不再重复启动
        if (savedInstanceState == null) {
            // outputFilePath must be present, because new File(null) throws NullPointerException.
            File outputFile = new File(getIntent().getStringExtra("outputFilePath"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A file Uri is passed to another app here; MyApplication relaxes the StrictMode VM
            // policy so this does not throw on newer Android.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE) {
            // Any other result code from the camera is reported as RESULT_CANCELED.
            setResult(resultCode == RESULT_OK ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
