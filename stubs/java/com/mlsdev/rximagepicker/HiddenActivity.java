// Stand-in for the RxImagePicker library (com.mlsdev.rximagepicker): an invisible activity that
// launches the system gallery (ACTION_PICK, image/*) or camera (ACTION_IMAGE_CAPTURE writing to a
// new MediaStore content Uri), hands the result to RxImagePicker and finishes itself.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

public class HiddenActivity extends Activity {
    static final String EXTRA_SOURCE = "com.mlsdev.rximagepicker.source";
    private static final String STATE_CAMERA_URI = "com.mlsdev.rximagepicker.cameraUri";
    private static final int REQUEST_PICK = 1001;
    private static final String TAG = "HiddenActivity";

    private Sources source;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_SOURCE);
        source = Sources.CAMERA.name().equals(name) ? Sources.CAMERA : Sources.GALLERY;
        if (savedInstanceState != null) {
            // Recreated while the picker was open: the request is already running.
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        try {
            Intent intent;
            if (source == Sources.CAMERA) {
                cameraUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                if (cameraUri == null) {
                    throw new IllegalStateException("could not create a MediaStore entry");
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            Log.w(TAG, "image request failed", e);
            done(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            result = source == Sources.CAMERA ? cameraUri : (data != null ? data.getData() : null);
        } else if (cameraUri != null) {
            // Cancelled camera shot: drop the empty MediaStore entry made for it.
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (Exception e) {
                Log.w(TAG, "could not delete " + cameraUri, e);
            }
        }
        done(result);
    }

    private void done(Uri uri) {
        RxImagePicker.finishPending(uri);
        finish();
    }
}
