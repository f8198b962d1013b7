/*
 * Builds and posts push notifications from a JSON payload: either one that carries a "transid"
 * key, or one converted from a CleverTap bundle after a duplicate check. showNotification gets the
 * NotificationManager and the channel. It then chooses a standard big-text or big-picture
 * notification, or, below API 31 when "pt_id" is set, a "basic" RemoteViews template built from an
 * expanded and a collapsed layout. When an image URL is present, posting is handed to a background
 * runnable, which calls back showBigPictureNotification or showImageNotification with the loaded
 * bitmap. The fields mNotificationManager, smallIcon and pt_meta_clr are shared across these
 * steps, so each must be set before the views are built or the callbacks run.
 */
package com.calnevia.indosat.care.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.Deeplinking;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.push.image.load.tasks.BitmapFetchRunnable;
import app.push.image.load.tasks.ImageLoadRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCreator {
    private final Context mContext;
    /**
     * Assigned in showNotification; every notify call, including those made from the image-loading
     * callbacks, depends on that having run first.
     */
    private NotificationManager mNotificationManager;
    /**
     * Metadata text colour from the current payload; setCustomContentViewBasicKeys reads it, so it
     * has to be assigned before the views are built.
     */
    private String pt_meta_clr;
    public static final String COLOURGREY = "#A6A6A6";
    public static final String GREYCOLOUR = "#808080";
    public static final String COLOURBLACK = "#000000";
    public static final String COLOURWHITE = "#FFFFFF";
    /**
     * Drawable id of the small icon, set by createBasicPushTemplate and read again by
     * showImageNotification on the loader thread.
     */
    private int smallIcon = 0;
    private final String pt_small_icon_clr = "#ed2324";
    /**
     * Tinted bitmaps; pt_small_icon stays null when tinting is skipped or fails, and
     * setCustomContentViewSmallIcon then falls back to the smallIcon resource.
     */
    private Bitmap pt_dot_sep, pt_small_icon;

    public NotificationCreator(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * CleverTap bundles are handled, or dropped, inside isClevertapMsg, which returns true so
     * render stops; other payloads are shown only when they contain "transid". Every failure is
     * logged and none is rethrown.
     */
    public void render(Bundle extras, JSONObject data) {
        try {
            if (isClevertapMsg(extras)) {
                return;
            }

            // Extras are passed as null here, so the tap intent carries no bundle and no
            // "isclevertab" flag.
            if (data.has("transid"))
                showNotification(data, null);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // ----------------------------------------- Default Notification -----------------------------------------------------

    private void createDefaultNotificationView(NotificationCompat.Builder builder, JSONObject data, Bundle extras) {
        // Fills a standard notification from the JSON: title and message, the message again as
        // expandable big text, a tap intent to Deeplinking and an optional badge number.
        try {
            builder.setColor(ContextCompat.getColor(mContext, R.color.pinkish_red));
            builder.setSmallIcon(R.drawable.ic_stat_my_im_3);
            builder.setShowWhen(true);
            builder.setContentText(data.optString("message"));
            builder.setContentTitle(data.optString("title"));
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setUsesChronometer(false);
            builder.setContentIntent(createContentIntent(data, extras));
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(data.optString("message"));
            builder.setStyle(style);
            updateBadgeCount(builder, data);
            String imageURL = null;
            // Only a "type" of "image" (in any case) sets an image path; optString returns "" when
            // "imagepath" is missing, which is still non-null and so still takes the async branch.
            if (data.optString("type").equalsIgnoreCase("image")) {
                imageURL = data.optString("imagepath");
            }
            if (imageURL != null) {
                // On this branch nothing is posted here; the runnable posts later through
                // showBigPictureNotification.
                fetchBitmapFromURLAsync(imageURL, data.optString("message"), builder);
            } else {
                // Text-only notifications are posted at once, with an id from getCustomSystemTime.
                mNotificationManager.notify(getCustomSystemTime(), builder.build());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // ----------------------------------------- FCM Notification -----------------------------------------------------
    private void showNotification(JSONObject data, Bundle extras) {
        // Shared by both payload sources; extras is non-null only on the CleverTap path.
        try {
            // optString returns "" for a missing key, so only a non-empty transid is reported, and
            // JSON built by readClevertapAttributes never has one.
            if (data.optString("transid").length() > 0) {
                updateMessageReceivedToServer(data.optString("transid"));
            }

            // Kept in a field because the async image callbacks post through it later.
            mNotificationManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            // From API 26 a notification needs a channel; creating the same channel id again is
            // allowed by the platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = createChannel();
                mNotificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(mContext, channel.getId()); // channelId
                builder.setChannelId(channel.getId());
            } else {
                builder = new NotificationCompat.Builder(mContext);
            }
            // PRIORITY_MAX matters on devices without channels; on API 26 and above the channel's
            // IMPORTANCE_HIGH decides.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            // A non-empty "pt_id" asks for the custom template, but on API 31 and above the
            // default style is used instead.
            if (data.optString("pt_id").length() > 0) {
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    // Default notification on 12 ie 31 or greater than 31
                    createDefaultNotificationView(builder, data, extras);
                } else {
                    createCustomNotificationView(builder, data, extras);
                }
            } else {
                createDefaultNotificationView(builder, data, extras);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Every notification uses the one channel with id "Notification"; once it exists on a device,
     * the platform keeps its existing lights, vibration and importance, so later edits here do not
     * change it there.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel createChannel() {
        NotificationChannel notificationChannel;
        notificationChannel = new NotificationChannel("Notification", "First Notification", NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.setName("Notification Channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableVibration(true);
        // Alternating off/on durations in milliseconds, starting with a 100 ms pause.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return notificationChannel;
    }

    /**
     * The tap opens Deeplinking with the whole payload serialised in the "data" extra. The request
     * code comes from getCustomSystemTime, so intents made in different seconds stay distinct,
     * while FLAG_UPDATE_CURRENT overwrites the extras of one made in the same second.
     */
    private PendingIntent createContentIntent(JSONObject data, Bundle extras) {
        // create an intent
        Intent intent;
        intent = new Intent(mContext, Deeplinking.class);

        // SINGLE_TOP reuses Deeplinking if it is already on top of the stack and delivers the
        // intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // On the CleverTap path the original bundle is forwarded, and "isclevertab" marks where it
        // came from.
        if (extras != null) {
            intent.putExtras(extras);
            intent.putExtra("isclevertab", true);
        }
        // put the whole json
        intent.putExtra("data", data.toString());

        // create a pending intent
        return PendingIntent.getActivity(mContext, getCustomSystemTime(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // ----------------------------------------- Custom Notification -----------------------------------------------------

    private void createCustomNotificationView(NotificationCompat.Builder builder, JSONObject data, Bundle extras) {
        // Big notification view
        // Template Id
        try {
            // Only the "basic" template id is rendered; any other pt_id posts nothing.
            if (data.optString("pt_id").equalsIgnoreCase("basic")) {
                // create Basic template
                createBasicPushTemplate(builder, data, extras);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private void createBasicPushTemplate(NotificationCompat.Builder builder, JSONObject data, Bundle extras) {
        // Builds the expanded and collapsed RemoteViews with the same text, colours and icon, then
        // either posts directly or hands posting to the image loader.
        try {
            smallIcon = R.drawable.ic_stat_my_im_3;
            try {
                // Tints the small icon; a failure leaves pt_small_icon null, so the plain resource
                // id is used instead.
                pt_small_icon = setBitMapColour(mContext, R.drawable.ic_stat_my_im_3, pt_small_icon_clr);
            } catch (NullPointerException e) {
                TraceUtils.logException(e);
            }
            // Must come before the setCustomContentViewBasicKeys calls, which read this field.
            pt_meta_clr = data.optString("pt_meta_clr");
            RemoteViews contentViewBig = new RemoteViews(mContext.getPackageName(), R.layout.custompush_expanded);
            setCustomContentViewBasicKeys(contentViewBig, mContext);
            RemoteViews contentViewSmall = new RemoteViews(mContext.getPackageName(), R.layout.custompush_collapsed);
            setCustomContentViewBasicKeys(contentViewSmall, mContext);

            setCustomContentViewTitle(contentViewBig, data.optString("title"));
            setCustomContentViewTitle(contentViewSmall, data.optString("title"));

            setCustomContentViewMessage(contentViewBig, data.optString("message"));
            setCustomContentViewMessage(contentViewSmall, data.optString("message"));

            // An empty colour string leaves the layout default; an unparsable one falls back
            // through getColour.
            setCustomContentViewExpandedBackgroundColour(contentViewBig, data.optString("pt_bg"));
            setCustomContentViewCollapsedBackgroundColour(contentViewSmall, data.optString("pt_bg"));

            setCustomContentViewTitleColour(contentViewBig, data.optString("pt_title_clr"));
            setCustomContentViewTitleColour(contentViewSmall, data.optString("pt_title_clr"));

            setCustomContentViewMessageColour(contentViewBig, data.optString("pt_msg_clr"));
            setCustomContentViewMessageColour(contentViewSmall, data.optString("pt_msg_clr"));

            setCustomContentViewSmallIcon(contentViewBig);
            setCustomContentViewSmallIcon(contentViewSmall);

            builder.setContentIntent(createContentIntent(data, extras));
            // A one-element pattern holds only the initial delay, so no vibration segment follows;
            // on API 26 and above the channel's pattern applies instead.
            builder.setVibrate(new long[]{0L});
            builder.setShowWhen(true);
            // The chronometer counts elapsed time from the setWhen value set just below.
            builder.setUsesChronometer(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            updateBadgeCount(builder, data);
            // True means the loader thread now owns posting, through showImageNotification, so the
            // steps below must not also post.
            if (setCustomContentViewBigImage(builder, contentViewBig, contentViewSmall, data.optString("imagepath"), data.optString("title"))) {
                return;
            }
            builder.setSmallIcon(smallIcon);
            builder.setColor(ContextCompat.getColor(mContext, R.color.pinkish_red));
            builder.setCustomContentView(contentViewSmall);
            builder.setCustomBigContentView(contentViewBig);
            builder.setContentTitle(data.optString("title"));
            mNotificationManager.notify(getCustomSystemTime(), builder.build());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Uses the tinted bitmap when one was made, otherwise the raw drawable resource.
     */
    private void setCustomContentViewSmallIcon(RemoteViews contentView) {
        if (pt_small_icon != null) {
            loadImageBitmapIntoRemoteView(R.id.small_icon, pt_small_icon, contentView);
        } else {
            loadImageRidIntoRemoteView(R.id.small_icon, smallIcon, contentView);
        }
    }

    /**
     * Writes the app name and current time into a layout and always hides the subtitle and its
     * separator. Metadata colours are applied only when pt_meta_clr is non-empty, falling back to
     * grey when it cannot be parsed.
     */
    private void setCustomContentViewBasicKeys(RemoteViews contentView, Context context) {
        try {
            contentView.setTextViewText(R.id.app_name, mContext.getString(R.string.app_name));
            contentView.setTextViewText(R.id.timestamp, getTimeStamp(context));
            contentView.setViewVisibility(R.id.subtitle, View.GONE);
            contentView.setViewVisibility(R.id.sep_subtitle, View.GONE);
            if (pt_meta_clr == null || pt_meta_clr.isEmpty()) {
                return;
            }
            contentView.setTextColor(R.id.app_name, getColour(pt_meta_clr, GREYCOLOUR));
            contentView.setTextColor(R.id.timestamp, getColour(pt_meta_clr, GREYCOLOUR));
            contentView.setTextColor(R.id.subtitle, getColour(pt_meta_clr, GREYCOLOUR));
            // Stores a separator bitmap tinted by setBitMapColour in pt_dot_sep.
            setDotSep(context);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private void setDotSep(Context context) {
        try {
            pt_dot_sep = setBitMapColour(context, R.drawable.pt_dot_sep, pt_meta_clr);
        } catch (NullPointerException e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns null for an empty colour so callers fall back to the plain icon. Otherwise it draws
     * the bitmap onto a mutable copy of itself through LightingColorFilter(mul, 1), where each
     * channel becomes c*mul/255+1, clamped. mul is the pinkish_red resource colour; colourString
     * only decides whether tinting happens. Example: a white channel of 255 with a mul channel of
     * 237 becomes 238.
     */
    private Bitmap setBitMapColour(Context context, int smallIcon, String colourString) throws NullPointerException {
        if (colourString == null || colourString.isEmpty()) {
            return null;
        } else {
            Drawable icon = ContextCompat.getDrawable(context, smallIcon);
            // A missing drawable throws a NullPointerException here, which every caller catches.
            Objects.requireNonNull(icon);
            // mutate keeps the tint from leaking into other users of the shared drawable state.
            Drawable mDrawable = icon.mutate();
            Bitmap bitmap = drawableToBitmap(mDrawable);
            // Copied because a BitmapDrawable's own bitmap may be shared and immutable, and the
            // Canvas below needs a mutable one.
            Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);
            Paint paint = new Paint();
            LightingColorFilter filter = new LightingColorFilter(ContextCompat.getColor(context, R.color.pinkish_red), 1);
            paint.setColorFilter(filter);
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawBitmap(mutableBitmap, 0, 0, paint);
            return mutableBitmap;
        }
    }

    /**
     * Background colour of the expanded layout; an unparsable value falls back to white.
     */
    private void setCustomContentViewExpandedBackgroundColour(RemoteViews contentViewBig, String pt_bg) {
        if (pt_bg == null || pt_bg.isEmpty()) {
            return;
        }
        contentViewBig.setInt(R.id.content_view_big, "setBackgroundColor", getColour(pt_bg, "#FFFFFF"));
    }

    /**
     * Used for both layouts; an unparsable value falls back to black.
     */
    private void setCustomContentViewTitleColour(RemoteViews contentViewBig, String pt_title_clr) {
        if (pt_title_clr == null || pt_title_clr.isEmpty()) {
            return;
        }
        contentViewBig.setTextColor(R.id.title, getColour(pt_title_clr, "#000000"));
    }

    /**
     * Colours both message views, because which one is visible is decided later by
     * setCustomContentViewBigImage.
     */
    private void setCustomContentViewMessageColour(RemoteViews contentViewBig, String pt_msg_clr) {
        if (pt_msg_clr == null || pt_msg_clr.isEmpty()) {
            return;
        }
        contentViewBig.setTextColor(R.id.msg, getColour(pt_msg_clr, "#000000"));
        contentViewBig.setTextColor(R.id.msg_single_line, getColour(pt_msg_clr, "#000000"));
    }

    /**
     * Background colour of the collapsed layout; an unparsable value falls back to white.
     */
    private void setCustomContentViewCollapsedBackgroundColour(RemoteViews contentViewSmall, String pt_bg) {
        if (pt_bg == null || pt_bg.isEmpty()) {
            return;
        }
        contentViewSmall.setInt(R.id.content_view_small, "setBackgroundColor", getColour(pt_bg, "#FFFFFF"));
    }

    /**
     * The title is parsed as HTML, so tags such as bold render; API 24 and above needs the
     * explicit legacy mode flag.
     */
    private void setCustomContentViewTitle(RemoteViews contentViewBig, String title) {
        if (title == null || title.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentViewBig.setTextViewText(R.id.title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentViewBig.setTextViewText(R.id.title, Html.fromHtml(title));
        }
    }

    /**
     * Both the multi-line and the single-line message views get the text.
     */
    private void setCustomContentViewMessage(RemoteViews contentViewBig, String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentViewBig.setTextViewText(R.id.msg, Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            contentViewBig.setTextViewText(R.id.msg_single_line, Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));

        } else {
            contentViewBig.setTextViewText(R.id.msg, Html.fromHtml(message));
            contentViewBig.setTextViewText(R.id.msg_single_line, Html.fromHtml(message));

        }
    }

    /**
     * Without an image the multi-line message shows and the image view is hidden. With one, the
     * single-line message shows and loading starts in the background, and true tells the caller
     * that posting is deferred.
     */
    private boolean setCustomContentViewBigImage(NotificationCompat.Builder builder, RemoteViews contentViewBig, RemoteViews contentViewSmall, String imagePath, String title) {
        if (imagePath == null || imagePath.isEmpty()) {
            contentViewBig.setViewVisibility(R.id.big_image, View.GONE);
            contentViewBig.setViewVisibility(R.id.msg_single_line, View.GONE);
            contentViewBig.setViewVisibility(R.id.msg, View.VISIBLE);
            return false;
        }
        loadImageURLIntoRemoteView(builder, R.id.big_image, imagePath, contentViewBig, contentViewSmall, title);
        contentViewBig.setViewVisibility(R.id.msg_single_line, View.VISIBLE);
        contentViewBig.setViewVisibility(R.id.msg, View.GONE);
        return true;
    }

    /**
     * Each image gets its own thread; the runnable gets this creator so it can call
     * showImageNotification when the bitmap arrives.
     */
    private void loadImageURLIntoRemoteView(NotificationCompat.Builder builder, int viewId, String url, RemoteViews contentView, RemoteViews contentViewSmall, String title) {
        try {
            Thread thread = new Thread(new ImageLoadRunnable(this, url, contentView, viewId, builder, contentViewSmall, title));
            thread.start();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Callback from the image loader thread: puts the bitmap into the expanded view, finishes the
     * builder as the text-only path does, and posts.
     */
    public void showImageNotification(RemoteViews contentView, int resource, Bitmap resourceImage, NotificationCompat.Builder builder, RemoteViews contentViewSmall, String title) {
        try {
            contentView.setImageViewBitmap(resource, resourceImage);
            builder.setSmallIcon(smallIcon);
            builder.setColor(ContextCompat.getColor(mContext, R.color.pinkish_red));
            builder.setCustomContentView(contentViewSmall);
            builder.setCustomBigContentView(contentView);
            builder.setContentTitle(title);
            mNotificationManager.notify(getCustomSystemTime(), builder.build());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private void loadImageBitmapIntoRemoteView(int resource, Bitmap resourceImage, RemoteViews contentView) {
        contentView.setImageViewBitmap(resource, resourceImage);
    }

    private void loadImageRidIntoRemoteView(int resource, int resoImgId, RemoteViews contentView) {
        contentView.setImageViewResource(resource, resoImgId);
    }

    // -------------------------------------------------- Notification Common ----------------------------------------------------------------
    private int getCustomSystemTime() {
        // Day, hour, minute and second as digits. Example: the 31st at 23:59:59 gives 31235959,
        // which fits in an int, and "05093012" parses to 5093012. Ids repeat within the same
        // second and across months, so notify replaces a showing notification with the same id.
        String now = new SimpleDateFormat("ddHHmmss", Locale.ENGLISH).format(new Date());
        return Integer.parseInt(now);
    }

    /**
     * Parses the first colour; if that throws, it parses the fallback. Example: ("#12", "#FFFFFF")
     * returns white. The fallback itself is not guarded.
     */
    private int getColour(String colourStr, String colourString) {
        try {
            return Color.parseColor(colourStr);
        } catch (Exception e) {
            return Color.parseColor(colourString);
        }
    }


    private String getTimeStamp(Context context) {
        // Time of day only, formatted by the device's 12- or 24-hour setting.
        return DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * A BitmapDrawable returns its own bitmap; any other drawable, such as a vector, is drawn into
     * a new ARGB_8888 bitmap at its intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) throws NullPointerException {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // ----------------------------------------- Big Image -----------------------------------------------------

    private void fetchBitmapFromURLAsync(String urlstr, String msg, NotificationCompat.Builder builder) {
        // The runnable gets this creator so it can call showBigPictureNotification with the
        // fetched bitmap.
        try {
            Thread thread = new Thread(new BitmapFetchRunnable(this, urlstr, msg, builder));
            thread.start();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Callback from the bitmap fetch thread: swaps the big-text style for a big-picture style,
     * keeping the message as the summary.
     */
    public void showBigPictureNotification(Bitmap image, String msg, NotificationCompat.Builder builder) {
        try {
            // bitmap
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(image);
            style.setSummaryText(msg);
            builder.setStyle(style);
            Notification notification = builder.build();
            // Assigning flags replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(getCustomSystemTime(), notification);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private void updateMessageReceivedToServer(String transId) {
    }

    /**
     * Returns true for any CleverTap bundle, so render stops there. A bundle without a non-blank
     * "nm" is dropped without being shown. Otherwise it is shown later on NotificationHelper's
     * queue, only if it is not already stored.
     */
    private boolean isClevertapMsg(Bundle extras) {
        try {
            NotificationInfo notificationInfo = CleverTapAPI.getNotificationInfo(extras);
            if (notificationInfo.fromCleverTap) {
                if (!extras.containsKey("nm"))
                    return true;
                if (extras.getString("nm", "").trim().length() == 0)
                    return true;
                NotificationHelper notificationHelper = NotificationHelper.getInstance(mContext.getApplicationContext());
                // The duplicate check, the display and the save run asynchronously, so this method
                // returns before anything is shown.
                notificationHelper.postAsyncSafely("Duplicate Check", () -> {
                    if (!notificationHelper.isNotificationPresent(extras)) {
                        try {
                            JSONObject jsonObject = readClevertapAttributes(extras);
                            showNotification(jsonObject, extras);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        // Saved even when showing threw, so the same bundle is not retried.
                        notificationHelper.saveNotification(extras);
                    }
                });
                return true;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Reached for bundles not from CleverTap, or when any step above throws, so render goes on
        // to check for "transid".
        return false;
    }

    /**
     * Converts CleverTap bundle keys into the JSON shape used by showNotification: "wzrk_bp"
     * becomes imagepath with type image, "nt" becomes the title (the app name by default), and
     * "nm" becomes the message.
     */
    private JSONObject readClevertapAttributes(Bundle input) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "text");

        if (input.containsKey("wzrk_bp")) {
            jsonObject.put("type", "image");
            jsonObject.put("imagepath", input.getString("wzrk_bp", "00000000"));
        }

        jsonObject.put("title", input.getString("nt", mContext.getResources().getString(R.string.app_name)));
        jsonObject.put("message", input.getString("nm", ""));
        jsonObject.put("url", input.getString("wzrk_dl", ""));
        // "wzrk_dl" wins as the url; "url" is used only when it is missing or empty.
        if (TextUtils.isEmpty(input.getString("wzrk_dl", ""))) {
            jsonObject.put("url", input.getString("url", ""));
        }
        jsonObject.put("external", input.getString("external", "false"));
        // Template keys are copied only when pt_id is present and not "-1", with white, black,
        // black and grey as the default colours.
        if (!input.getString("pt_id", "-1").equalsIgnoreCase("-1")) {
            jsonObject.put("pt_id", input.getString("pt_id", "-1"));
            jsonObject.put("pt_bg", input.getString("pt_bg", "#FFFFFF"));
            jsonObject.put("pt_title_clr", input.getString("pt_title_clr", "#000000"));
            jsonObject.put("pt_msg_clr", input.getString("pt_msg_clr", "#000000"));
            jsonObject.put("pt_meta_clr", input.getString("pt_meta_clr", "#808080"));
        }
        return jsonObject;
    }

    /**
     * Parses "badge" after trimming, so " 5 " gives 5, stores it under "badgeCount" and sets it as
     * the notification number. A value such as "3a" throws NumberFormatException, which is logged,
     * and no number is set.
     */
    private void updateBadgeCount(NotificationCompat.Builder builder, JSONObject data) {
        if (data.has("badge")) {
            try {
                String notBadge = data.optString("badge").trim();
                if (notBadge.length() > 0) {
                    int badgeCount = Integer.parseInt(notBadge);
                    AppPreferences.getInstance(mContext).addIntegerToStore("badgeCount", badgeCount, false);
                    builder.setNumber(badgeCount);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

}
