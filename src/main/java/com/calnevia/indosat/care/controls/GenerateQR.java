/*
 * generateQRAsync puts the views into a loading state on the calling thread and encodes on a new
 * thread. It then posts the result back through a main-looper Handler, because views may only be
 * changed on the main thread. It should be called on the main thread. Each call starts its own
 * thread, and overlapping calls each post their result as they finish.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calnevia.indosat.care.utils.TraceUtils;
import com.selvifen.utils.QRUtils;

/**
 * Builds a QR code image off the main thread and shows it, with a progress bar meanwhile and a
 * failure view when encoding fails.
 */
public class GenerateQR {

    private static final int QR_SIZE_DP = 250;

    public final Context context;

    public GenerateQR(Context context) {
        this.context = context;
    }

    public void generateQRAsync(final String text, final ImageView imageView, final ProgressBar progressBar, final ViewGroup failureView) {
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift when
        // the code appears.
        imageView.setVisibility(View.INVISIBLE);
        failureView.setVisibility(View.GONE);
        // 250dp in pixels, e.g. 750px at density 3; this is the size handed to the encoder.
        final float size = QR_SIZE_DP * context.getResources().getDisplayMetrics().density;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Any encoding exception leaves bitmap null, which selects the failure view below.
                try {
                    bitmap = new QRUtils().getQrAsBitmap(text, size);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                final Bitmap qrBitmap = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        if (qrBitmap != null) {
                            imageView.setImageBitmap(qrBitmap);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            failureView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }
}
