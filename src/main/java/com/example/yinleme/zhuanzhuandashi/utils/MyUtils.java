/*
 * Static helpers for files, images and the system picker. getFileType and cheCkName provide the
 * naming that the other helpers rely on. GIF frames are split and joined by calling FFmpegKit
 * synchronously on numbered PNG files in a fresh folder under the image cache. pickImages starts
 * the picker, and getPickedImages turns its result into LocalMedia entries with readable local
 * paths. The FFmpeg calls and the content copy block the calling thread until they finish.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.example.yinleme.zhuanzhuandashi.App;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MyUtils {

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * isn't found.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The extension of a file name, as written ("plan.DWG" gives "DWG"); "" without one.
     */
    public static String getFileType(String name) {
        // lastIndexOf makes only the last dot count: "a.tar.gz" gives "gz", "plan." gives "", and
        // a null name gives "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * A name that no file in dir has yet: name itself, else "plan(1).zip", "plan(2).zip"...
     */
    public static String cheCkName(String name, String dir) {
        String type = getFileType(name);
        // Cuts the extension and its dot off, so "plan.zip" gives base "plan" and ext ".zip".
        String base = type.isEmpty() ? name : name.substring(0, name.length() - type.length() - 1);
        String ext = type.isEmpty() ? "" : "." + type;
        String free = name;
        // dir must end with "/", since the name is appended to it directly. The loop tries i = 1,
        // 2, ... until a name is free. If "plan.zip" and "plan(1).zip" both exist, the result is
        // "plan(2).zip". Numbering starts from the name as given, so "plan(1).zip" can yield
        // "plan(1)(1).zip".
        for (int i = 1; new File(dir + free).exists(); i++) {
            free = base + "(" + i + ")" + ext;
        }
        return free;
    }

    /**
     * A path in dir that no file has yet, for the file name given.
     */
    public static String getNewPath(String dir, String name) {
        return dir + cheCkName(name, dir);
    }

    /**
     * Each character is drawn from the 36 lowercase letters and digits; a length of 0 gives "".
     */
    public static String getRandomCode(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    public static void creatDirectory(String path) {
        // Creates any missing parent folders too and leaves an existing folder as it is.
        new File(path).mkdirs();
    }

    /**
     * Only logs the throwable, under the tag "delete".
     */
    public static void deleteError(Throwable t) {
        MyLogUtils.d("delete", String.valueOf(t));
    }

    /**
     * The frames of the image at path: one for a still image, each frame of a GIF.
     */
    public static List<Bitmap> createBitmaps(String path) {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (path == null) {
            return bitmaps;
        }
        // A file with any extension other than gif, in any case, is decoded as one still image. An
        // undecodable file gives an empty list.
        if (!"gif".equalsIgnoreCase(getFileType(path))) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
            return bitmaps;
        }
        // A fresh folder named by the current time keeps the frames of separate calls apart.
        String dir = App.APP_IMAGE_CACHE_PATH + "frames" + System.currentTimeMillis() + "/";
        creatDirectory(dir);
        // -vsync 0 passes each frame through without dropping or duplicating any. The pattern
        // numbers the frames frame_0001.png, frame_0002.png and so on.
        FFmpegKit.executeWithArguments(new String[]{"-i", path, "-vsync", "0", dir + "frame_%04d.png"});
        File[] frames = new File(dir).listFiles();
        if (frames != null) {
            // Sorting by path keeps frame order thanks to the zero padding: frame_0002 comes
            // before frame_0010.
            Arrays.sort(frames);
            for (File frame : frames) {
                bitmaps.add(BitmapFactory.decodeFile(frame.getAbsolutePath()));
                // Each frame file is deleted once decoded, and the emptied folder after the loop,
                // so only the bitmaps in memory remain.
                frame.delete();
            }
        }
        new File(dir).delete();
        return bitmaps;
    }

    /**
     * An animated GIF of the bitmaps, one frame each, in APP_DOWN_PATH under a free name; its path.
     */
    public static String makeGif2(List<Bitmap> bitmaps) {
        String dir = App.APP_IMAGE_CACHE_PATH + "gif" + System.currentTimeMillis() + "/";
        creatDirectory(dir);
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                // Frames are written from frame_0001.png upward, the sequence that FFmpeg's -i
                // pattern below starts at. try-with-resources closes each stream.
                try (FileOutputStream out = new FileOutputStream(String.format("%sframe_%04d.png", dir, i + 1))) {
                    bitmaps.get(i).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (IOException e) {
            // A write error stops the remaining frames from being written, and the GIF is still
            // built from the frames already written.
            MyLogUtils.d("gif", String.valueOf(e));
        }
        // The output is named "<millis>.gif" from the current time, and cheCkName adds a number if
        // that name is taken.
        String path = App.APP_DOWN_PATH + cheCkName(System.currentTimeMillis() + ".gif", App.APP_DOWN_PATH);
        // -framerate 2 shows each frame for half a second, and -y overwrites any file at the
        // output path.
        FFmpegKit.executeWithArguments(new String[]{"-framerate", "2", "-i", dir + "frame_%04d.png", "-y", path});
        return path;
    }

    /**
     * The gallery folder that saved images go to, ending in "/".
     */
    public static String getSaveImagePath() {
        // Uses the shared Pictures folder and creates it when it is missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static void updateGallery(Context context, String path) {
        // Asks the media scanner to index the file so it appears in the gallery. No callback is
        // given, so this returns before scanning ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Opens the system picker for one or more images; the result comes to the activity's
     * onActivityResult with requestCode.
     */
    public static void pickImages(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // With several items chosen, the picker returns them in ClipData, which getPickedImages
        // reads first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The images of the picker's result, each with its real path: a file's own, or a copy of the
     * content in the image cache.
     */
    public static ArrayList<LocalMedia> getPickedImages(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData, and a single pick may come only through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris) {
            // A file URI already has a usable path, and any other scheme is copied into the image
            // cache. A null path means the copy failed, and that item is skipped.
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyContent(context, uri);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                // path keeps the original URI string, while realPath holds the local file.
                media.setPath(uri.toString());
                media.setRealPath(path);
                list.add(media);
            }
        }
        return list;
    }

    private static String copyContent(Context context, Uri uri) {
        String name = null;
        // Queries the display name so the copy keeps the picked file's own name and extension.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // Without a name or an extension, a random name such as "image_a1b2c3.jpg" is used.
        if (name == null || getFileType(name).isEmpty()) {
            name = "image_" + getRandomCode(6) + ".jpg";
        }
        creatDirectory(App.APP_IMAGE_CACHE_PATH);
        // getNewPath avoids overwriting an earlier copy that has the same name.
        String path = getNewPath(App.APP_IMAGE_CACHE_PATH, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return path;
        } catch (IOException | SecurityException e) {
            MyLogUtils.d("picker", String.valueOf(e));
            return null;
        }
    }
}
