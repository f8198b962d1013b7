/*
 * Shows a referral code that can be copied or shared, together with a title, an optional icon and
 * an embedded web page. onViewCreated copies the arguments into fields, fills the views, makes
 * this fragment the click listener of the copy and share controls and prepares the web view.
 * onClick then reads the code, message and title from those fields. onDetach releases the web view
 * through the binding made in onCreateView.
 */
package com.calnevia.indosat.care.modules.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.databinding.FragmentRewardInviteNewBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * The invite-a-friend screen: the referral code to copy or share, and the programme's page below.
 * Its arguments come from the rewards screen: code, url, msg, invitefriend_icon, invitefriend_title.
 */
public class InviteFragment extends BaseFragment {

    public FragmentRewardInviteNewBinding binding;
    /**
     * Each field starts as "", so a missing bundle or key leaves an empty value instead of null.
     */
    public String code = "", url = "", message = "", icon = "", title = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_invite_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            code = args.getString("code", "");
            url = args.getString("url", "");
            message = args.getString("msg", "");
            icon = args.getString("invitefriend_icon", "");
            title = args.getString("invitefriend_title", "");
        }

        binding.tvRefrralCode.setText(code);
        binding.tvInviteTitle.setText(title);
        // A blank icon or url is skipped, which leaves the image view or the web page untouched.
        if (!icon.trim().isEmpty()) {
            Glide.with(this).load(icon).into(binding.ivIcon);
        }
        // The fragment itself handles both clicks in onClick.
        binding.tvCopyCode.setOnClickListener(this);
        binding.btShareCode.setOnClickListener(this);

        try {
            // The web view gets its activity, fragment and progress bar before init, and init runs
            // before any URL is loaded. A failure here is only logged, so the code and buttons
            // above still work.
            binding.webview.setActivity(mActivity);
            binding.webview.setmFragment(this);
            binding.webview.setProgressBar(binding.pbBrowser);
            binding.webview.init();
            if (!url.trim().isEmpty()) {
                binding.webview.loadUrl(url);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            if (v.getId() == R.id.tvCopyCode) {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service the tap does nothing and no "copied" alert appears.
                if (clipboard == null) {
                    return;
                }
                clipboard.setPrimaryClip(ClipData.newPlainText("label", code));
                mActivity.showTopAlert("", mActivity.getResources().getString(R.string.copied));
            } else if (v.getId() == R.id.btShareCode) {
                // Shares the message as plain text through a chooser titled with the invite title;
                // an empty message still opens the chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(share, title));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // binding is null when the view was never created, so the web view is released only if
            // it exists.
            if (binding != null) {
                binding.webview.onDetach();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
