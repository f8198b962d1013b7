package app.push.image.load.tasks;

import androidx.core.app.NotificationCompat;

import com.calnevia.indosat.care.common.NotificationCreator;

/** Downloads a push's big picture off the main thread, then posts the notification with it and the message as its summary. */
public class BitmapFetchRunnable implements Runnable {
    private final NotificationCreator creator;
    private final String url;
    private final String msg;
    private final NotificationCompat.Builder builder;

    public BitmapFetchRunnable(NotificationCreator creator, String url, String msg, NotificationCompat.Builder builder) {
        this.creator = creator;
        this.url = url;
        this.msg = msg;
        this.builder = builder;
    }

    @Override
    public void run() {
        // Posted also when the picture can't be read, so the message is not lost.
        creator.showBigPictureNotification(ImageLoadRunnable.fetch(url), msg, builder);
    }
}
