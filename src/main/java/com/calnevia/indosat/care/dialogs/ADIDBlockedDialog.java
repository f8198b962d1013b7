/*
 * Builds a blocking information dialog entirely from its argument Bundle. The Bundle supplies an
 * optional image URL or drawable, an HTML title and message, a second message with a highlighted
 * part that dials that text when tapped, and OK and cancel labels. `onCreateView` reads each key
 * with a default and hides the view of any empty text. Both buttons get listeners carrying the
 * `requestId` from the Bundle. The dialog cannot be dismissed by touch or cancel, and back-key
 * handling goes to `BackKeyListener`. `show` and `closeDialog` both tolerate state loss and log
 * rather than throw.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.IntentUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.outline.helpers.AppHelpers;
import app.care.ui.common.dialogs.BackKeyListener;
import app.care.ui.common.dialogs.CancelClickListener;
import app.care.ui.common.dialogs.OkClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ADIDBlockedDialog extends DialogFragment
{
    public static final int        DEFAULT_ID            = 0;
    /**
     * Holds any object handed in through `setObject`; nothing else in this class reads it.
     */
    public               Object     payload;
    /**
     * Holds the callback set through `setIDialogListener`; nothing else in this class reads it.
     */
    public               IDialogCallbacks listener;

    public static ADIDBlockedDialog newInstance(Bundle args)
    {
        ADIDBlockedDialog f = new ADIDBlockedDialog();
        f.setArguments(args);
        return f;
    }

    /**
     * Uses `dismissAllowingStateLoss` so closing still works after the host saved its state. Any
     * exception is logged and the dialog stays open.
     */
    public void closeDialog()
    {
        try
        {
            dismissAllowingStateLoss();
        } catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The window exists only once the dialog is created. Width and height are therefore forced
        // to full width and content height on every resume.
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Applies the stored language before inflating: "en" in any case selects "en", any other
        // value selects "id". Any exception here, such as from the `BaseActivity` cast, is logged
        // and the dialog still builds.
        try
        {
            ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        } catch (Exception ex)
        {
            TraceUtils.logException(ex);
        }

        Bundle       args     = getArguments();
        View         view     = inflater.inflate(R.layout.popup_adid_blocked_dialog, container, false);
        ImageView    ivIcon;
        TextView     tvTitle, tvMessage, tvMessage1, tv_cancel, tvOKButton;
        // `requestId` defaults to 0 and every string key defaults to "". A missing key therefore
        // ends up hiding its view below.
        final int    requestId = Utils.getBundleInt("requestId", args, 0);
        final String title     = Utils.getBundleString("title", args, "");
        String message = Utils.getBundleString("message", args, "");
        String message1 = Utils.getBundleString("message1", args, "");
        String message1Span = Utils.getBundleString("message1_span", args, "");
        String okButton = Utils.getBundleString("positiveBut", args, "");
        String cancelButton = Utils.getBundleString("negativeBut", args, "");
        if (getDialog() != null)
        {
            Window window = getDialog().getWindow();
            if (window != null)
            {
                // Sets the open and close animation on the window attributes returned by
                // `prepareWindowAttributes`.
                AppHelpers.prepareWindowAttributes(window, 1, 0).windowAnimations = R.style.DialogAnimation;
            }

            // Touching outside and cancel are both disabled, so only the buttons or
            // `BackKeyListener` can end the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(BackKeyListener.INSTANCE);
        }

        ivIcon = view.findViewById(R.id.ivIcon);
        try
        {
            // A non-blank "image" is loaded through Glide, with `drawableId` (default `girl_fail`)
            // as both placeholder and error image. Otherwise that drawable is shown directly.
            // Failures are logged and leave the icon as laid out.
            if(!Utils.getBundleString("image",args,"").trim().isEmpty())
            {
                Glide.with(ivIcon.getContext())
                        .load(Utils.getBundleString("image", args, ""))
                        .placeholder(Utils.getBundleInt("drawableId", args, R.drawable.girl_fail))
                        .error(Utils.getBundleInt("drawableId", args, R.drawable.girl_fail))
                        .into(ivIcon);
            }else
            {
                ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(Utils.getBundleInt("drawableId", args, R.drawable.girl_fail));
            }
        }catch (Exception e)
        {
            TraceUtils.logException(e);
        }

        // Title and message are parsed as HTML. `message1` below is not; it is used as plain text
        // so spans can be placed on its character positions.
        if (Utils.isNullOrEmpty(title))
        {
            view.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        }
        else
        {
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(Html.fromHtml(title));
        }

        if (Utils.isNullOrEmpty(message))
        {
            view.findViewById(R.id.tvMessage).setVisibility(View.GONE);
        }
        else
        {
            tvMessage = view.findViewById(R.id.tvMessage);
            tvMessage.setText(Html.fromHtml(message));
        }

        if (Utils.isNullOrEmpty(message1))
        {
            view.findViewById(R.id.tvMessage1).setVisibility(View.GONE);
        }
        else
        {
            tvMessage1 = view.findViewById(R.id.tvMessage1);
            SpannableString sp = new SpannableString(message1);
            final Context context;
            // Prefers the fragment's context, then the activity, else null. With an invalid
            // context the styling step is skipped, but `message1` is still shown unstyled.
            if (getContext() != null)
            {
                context = getContext();
            }
            else if (getActivity() != null)
            {
                context = getActivity();
            }
            else
            {
                context = null;
            }
            if (!Utils.isInValidContext(context))
            {
                try
                {
                    // Finds the highlight literally first. Example: `message1` "Call 185 now" with
                    // span "185" gives start 5 and end 8.
                    int indexOfImportantText = message1.indexOf(message1Span);
                    int importantTextEnd = indexOfImportantText + message1Span.length();
                    Typeface typeface;
                    typeface = AppFonts.getInstance(context).getNotosanLight();
                    // Not found literally: fall back to a regex search, keeping the last match
                    if (indexOfImportantText < 0)
                    {
                        // A span string that is not a valid pattern throws here. The catch below
                        // then leaves the text unstyled. Example: "\d+" over "Call 185 or 100"
                        // ends at the last match, 12 to 15.
                        Pattern p = Pattern.compile(message1Span);
                        Matcher m = p.matcher(message1);
                        while (m.find())
                        {
                            indexOfImportantText = m.start();
                            importantTextEnd = m.end();
                        }
                    }
                    // Still negative means neither search matched, and no span is added.
                    if (indexOfImportantText >= 0)
                    {
                        // The style applied is whatever style the light NotoSans typeface reports,
                        // not a fixed bold.
                        StyleSpan       boldSpan      = new StyleSpan(typeface.getStyle());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pinkish_red));
                        UnderlineSpan   underlineSpan = new UnderlineSpan();
                        // The matched text is copied into a final local so the click handler can
                        // dial exactly what is highlighted.
                        final String dialText = message1.substring(indexOfImportantText, importantTextEnd);
                        sp.setSpan(boldSpan, indexOfImportantText, importantTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Tapping the highlighted text dials the highlighted text itself.
                        sp.setSpan(new ClickableSpan()
                        {
                            @Override
                            public void onClick(@NonNull View widget)
                            {
                                IntentUtils.openDial(context, dialText);
                            }
                        }, indexOfImportantText, importantTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Colour and underline cover the same range as the click span, so the
                        // whole tappable area is marked.
                        sp.setSpan(colorSpan, indexOfImportantText, importantTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(underlineSpan, indexOfImportantText, importantTextEnd, 0);
                    }
                } catch (Exception e)
                {
                    TraceUtils.logException(e);
                }
            }

            // `LinkMovementMethod` is what delivers taps to the `ClickableSpan`; without it the
            // highlighted text would not dial.
            tvMessage1.setText(sp);
            tvMessage1 = view.findViewById(R.id.tvMessage1);
            tvMessage1.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // An empty label hides the button, but the listeners below are still attached to the
        // hidden views.
        if (Utils.isNullOrEmpty(okButton))
        {
            view.findViewById(R.id.tvOK).setVisibility(View.GONE);
        }
        else
        {
            tvOKButton = view.findViewById(R.id.tvOK);
            tvOKButton.setText(okButton);
        }

        if (Utils.isNullOrEmpty(cancelButton))
        {
            view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
        else
        {
            tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_cancel.setText(cancelButton);
        }

        // The same `requestId` goes to both listeners, so they can tell which request the dialog
        // answers.
        view.findViewById(R.id.tvOK).setOnClickListener(new OkClickListener(this, requestId));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this, requestId));

        return view;
    }

    public void setIDialogListener(IDialogCallbacks listener)
    {
        this.listener = listener;
    }

    public void setObject(Object object)
    {
        payload = object;
    }

    /**
     * Adds the fragment with `commitAllowingStateLoss` instead of the default `show`, so showing
     * after state save does not throw. Any other exception is logged and the dialog is not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag)
    {
        try
        {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }
}
