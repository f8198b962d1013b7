/*
 * Spinner adapter for the security-question lists that treats the entry at the fragment's static
 * defaultIndex as a placeholder: it cannot be chosen from the drop-down and is drawn grey, while
 * every other entry is drawn dark. The closed spinner view and each drop-down row get the same
 * light typeface.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SecurityQuestionsAdapter extends ArrayAdapter<String> {
    public final MyAgentSecurityQuestionsSelectFragment fragment;

    public SecurityQuestionsAdapter(MyAgentSecurityQuestionsSelectFragment fragment, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled(int position) {
        // A disabled entry cannot be tapped in the drop-down, so the placeholder can be shown but
        // not picked.
        return position != MyAgentSecurityQuestionsSelectFragment.defaultIndex;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NotNull ViewGroup parent) {
        // Views are recycled, so the color is set on both branches; otherwise a reused row could
        // keep the other entry's color.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        tv.setTypeface(AppFonts.getInstance(this.fragment.mActivity).getNotosanLight());
        if (position == MyAgentSecurityQuestionsSelectFragment.defaultIndex) {
            tv.setTextColor(ContextCompat.getColor(this.fragment.mActivity, R.color.greyish));
        } else {
            tv.setTextColor(ContextCompat.getColor(this.fragment.mActivity, R.color.dark));
        }
        return view;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The closed spinner uses the same grey for the placeholder, so an unanswered row reads as
        // a hint.
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view;
        tv.setTypeface(AppFonts.getInstance(this.fragment.mActivity).getNotosanLight());
        if (position == MyAgentSecurityQuestionsSelectFragment.defaultIndex) {
            tv.setTextColor(ContextCompat.getColor(this.fragment.mActivity, R.color.greyish));
        } else {
            tv.setTextColor(ContextCompat.getColor(this.fragment.mActivity, R.color.dark));
        }
        return view;
    }
}
