/*
 * Downloads a video to external storage and then shares it through an ACTION_SEND intent,
 * optionally aimed at WhatsApp or Instagram. AsyncTask fixes the order: onPreExecute shows a
 * blocking spinner, doInBackground runs downloadVideo off the main thread, and onPostExecute
 * passes its message to shareVideo. The two methods share the videoFile field and agree on a
 * result string, where a "Downloaded at: " prefix means success.
 */
package full.status.video.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadVideoShareAsync extends AsyncTask {
    private ProgressDialog progressDialog;
    private Activity activity;
    private String urlvideo;
    private String fileName, folder, from;
    private File videoFile;
    private File directory;

    /**
     * A from value of "Whatsapp" or "Insta" picks the receiving app. Any other value lets the
     * system choose.
     */
    public DownloadVideoShareAsync(Activity activity, String from, String url) {
        this.activity = activity;
        this.from = from;
        this.urlvideo = url;
    }

    protected String downloadVideo(String... aurl) {
        try {
            // Bytes are fetched from the backup host, but the file name comes from the original
            // URL's last path segment, for example ".../videos/clip.mp4" gives "clip.mp4".
            URL url = new URL(urlvideo.replace("primarymediahost", "backupmediahost"));
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            fileName = urlvideo.substring(urlvideo.lastIndexOf('/') + 1, urlvideo.length());
            folder = Environment.getExternalStorageDirectory() + File.separator + "4status/";
            directory = new File(folder);
            videoFile = new File(folder + fileName);
            if (!directory.exists()) {
                directory.mkdirs();//If there is no folder it will be created.
            }
            // An existing file with that name is reused without downloading. Two URLs ending in
            // the same name therefore share one file.
            if (videoFile.exists()) {
                input.close();
                return "Downloaded at: " + folder + fileName;
            }
            // written under a temporary name, so that an interrupted download is never taken as the video
            File partFile = new File(folder + fileName + ".part");
            OutputStream output = new FileOutputStream(partFile);
            try {
                // Copies in 1 KB chunks until read returns -1 at end of stream. The finally block
                // closes both streams even if a write fails.
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            } finally {
                output.close();
                input.close();
            }
            // The rename runs only after the whole stream was copied.
            partFile.renameTo(videoFile);
            return "Downloaded at: " + folder + fileName;
        } catch (Exception e) {
            Log.e("Error: ", "" + e.getMessage());
        }
        // Any exception above ends here. shareVideo then only shows this text, so a videoFile left
        // unset is never shared.
        return "Something went wrong";
    }

    /**
     * Relies on onPreExecute having created the dialog and on downloadVideo having set videoFile.
     * The dialog is dismissed first so it closes on both paths.
     */
    protected void shareVideo(String message) {
        progressDialog.dismiss();
        // This prefix test is the only success signal, so it must match the strings returned by
        // downloadVideo.
        if (!message.startsWith("Downloaded at: ")) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        if (from.equals("Whatsapp")) {
            share.setPackage("com.whatsapp");
        }
        if (from.equals("Insta")) {
            share.setPackage("com.instagram.android");
        }
        Uri videoUri = null;
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android N, file URIs cannot be passed to other apps, so a FileProvider content URI
        // is built with the package name as the authority. The read grant lets the receiver open
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            videoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), videoFile);
        } else {
            videoUri = Uri.fromFile(videoFile);
        }
        share.putExtra(Intent.EXTRA_STREAM, videoUri);
        activity.startActivity(share);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return downloadVideo();
    }

    @Override
    protected void onPostExecute(Object result) {
        shareVideo((String) result);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloding...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so it stays until shareVideo dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


}
