package app.upload.async.jobs.runners;

import android.widget.Toast;

import com.calnevia.indosat.care.tasks.FileUploader;

/** Shows the uploader's message as a short toast (posted to the main thread). */
public class ToastRunnable implements Runnable {

    private final FileUploader uploader;
    private final String message;

    public ToastRunnable(FileUploader uploader, String message) {
        this.uploader = uploader;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(uploader.context, message, Toast.LENGTH_SHORT).show();
    }
}
