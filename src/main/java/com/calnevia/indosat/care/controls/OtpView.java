package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The code entry field of the legacy OTP and PIN screens: a number-only edit text (as com.selvifen.controls.OtpView). */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public interface OnOtpChangedListener {
        void onOtpChanged(String otp);
    }

    /** The listener hears the whole code after every change of the text. */
    public void setOtpChangedListener(final OnOtpChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onOtpChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The box background of the code field, e.g. a red outline on a wrong code. */
    public void setItemBackground(Drawable background) {
        setBackground(background);
    }

    /** The width of one of the code's six cells: the field is six cells wide. */
    public void setItemWidth(float width) {
        setMinWidth((int) (width * 6));
    }

    /** The height of the code's cells: the field's height. */
    public void setItemHeight(float height) {
        setMinHeight((int) height);
    }
}
