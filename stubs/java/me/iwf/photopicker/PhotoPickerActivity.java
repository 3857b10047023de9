// Stands in for PhotoPicker's picking screen (me.iwf.photopicker, not served): hands the pick to the system gallery
// (ACTION_GET_CONTENT) and, when the camera is asked for, the camera (MediaStore.ACTION_IMAGE_CAPTURE); copies what
// comes back into files under the app's cache dir and returns their paths under "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private static final String TAG = "PhotoPicker";
    private static final int REQUEST_PICK = 1;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9) > 1);
        if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (cameraUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        boolean fromCamera = false;
        if (resultCode == RESULT_OK) {
            int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
            try {
                if (data != null && data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && paths.size() < max; i++) {
                        paths.add(copy(data.getClipData().getItemAt(i).getUri()));
                    }
                } else if (data != null && data.getData() != null) {
                    paths.add(copy(data.getData()));
                } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                    File file = newFile(".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    paths.add(file.getAbsolutePath());
                } else if (cameraUri != null) {
                    fromCamera = true;
                    paths.add(copy(cameraUri));
                }
            } catch (IOException e) {
                Log.e(TAG, "could not read the picked image", e);
            }
        }
        if (cameraUri != null && !fromCamera) {
            getContentResolver().delete(cameraUri, null, null);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private String copy(Uri uri) throws IOException {
        File file = newFile(".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private File newFile(String extension) {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photopicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + dir.list().length + extension);
    }
}
