// Stand-in for YImagePicker (not served by the registry): picks images through the system's picker (ACTION_GET_CONTENT), copies each into the app's
// cache as a file, and crops to the given ratio by re-encoding the centre part.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {

    private static final int REQUEST_PICK = 0x1f01;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void pick(Activity activity, IPickerPresenter presenter, int maxCount, Set<MimeType> mimeTypes,
                            OnImagePickCompleteListener2 listener) {
        if (!(activity instanceof FragmentActivity)) {
            listener.onPickFailed(PickerError.OTHER);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.type;
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        PickFragment fragment = new PickFragment();
        fragment.intent = intent;
        fragment.maxCount = maxCount;
        // The presenter is used here only for tip messages, while the library also draws its
        // picker pages and loads thumbnails through it.
        fragment.presenter = presenter;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "image_picker").commitNow();
    }

    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig config, String path,
                            OnImagePickCompleteListener2 listener) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            listener.onPickFailed(PickerError.CROP_EXCEPTION);
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Only the ratio of the config is used, and the centre is cut without a screen, unlike the
        // library, which lets the user move and zoom the crop area and honours the config's other
        // settings such as a circle crop.
        int cropWidth = Math.min(width, height * config.getRatioX() / config.getRatioY());
        int cropHeight = Math.min(height, cropWidth * config.getRatioY() / config.getRatioX());
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        File out = new File(dir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            presenter.tip(activity, e.getMessage());
            listener.onPickFailed(PickerError.CROP_EXCEPTION);
            return;
        }
        ImageItem item = new ImageItem();
        item.setPath(path);
        item.setCropUrl(out.getAbsolutePath());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        listener.onImagePickComplete(items);
    }

    private static File dir(Context context) {
        File dir = new File(context.getCacheDir(), "picker");
        dir.mkdirs();
        return dir;
    }

    /** Starts the system picker for its activity and reads the answer. */
    public static class PickFragment extends Fragment {
        Intent intent;
        int maxCount;
        IPickerPresenter presenter;
        OnImagePickCompleteListener2 listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Recreated by the system without its caller: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                listener.onPickFailed(PickerError.CANCEL);
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker can't cap the count, so picks past maxCount are dropped here
                // without notice, while the library's own grid stops the user at maxCount.
                for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            try {
                for (Uri uri : uris) {
                    items.add(copy(uri));
                }
            } catch (IOException e) {
                presenter.tip(requireContext(), e.getMessage());
                listener.onPickFailed(PickerError.MEDIA_NOT_FOUND);
                return;
            }
            if (items.isEmpty()) {
                listener.onPickFailed(PickerError.MEDIA_NOT_FOUND);
            } else {
                listener.onImagePickComplete(items);
            }
        }

        private ImageItem copy(Uri uri) throws IOException {
            File out = new File(dir(requireContext()), "pick_" + System.nanoTime() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream stream = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, read);
                }
            }
            // Only the path of the cached copy is set, and it is always named .jpg, unlike the
            // library, whose items also carry the media's size, type and URI.
            ImageItem item = new ImageItem();
            item.setPath(out.getAbsolutePath());
            return item;
        }
    }
}
