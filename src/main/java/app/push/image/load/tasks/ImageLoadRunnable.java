package app.push.image.load.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.calnevia.indosat.care.common.NotificationCreator;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a push template's picture off the main thread, then posts the notification with it in the given view (without it when it can't be read). */
public class ImageLoadRunnable implements Runnable {
    private final NotificationCreator creator;
    private final String url;
    private final RemoteViews contentView;
    private final int viewId;
    private final NotificationCompat.Builder builder;
    private final RemoteViews contentViewSmall;
    private final String title;

    public ImageLoadRunnable(NotificationCreator creator, String url, RemoteViews contentView, int viewId, NotificationCompat.Builder builder, RemoteViews contentViewSmall, String title) {
        this.creator = creator;
        this.url = url;
        this.contentView = contentView;
        this.viewId = viewId;
        this.builder = builder;
        this.contentViewSmall = contentViewSmall;
        this.title = title;
    }

    /** The picture at the url, or null when it can't be read. */
    public static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void run() {
        // Posted also when the picture can't be read, so the message is not lost.
        creator.showImageNotification(contentView, viewId, fetch(url), builder, contentViewSmall, title);
    }
}
