/*
 * Shows a payment method's title, short description and list of long-description lines in a bottom
 * sheet that opens fully expanded. All content is read once in the constructor. The activity's
 * language code selects between top-level keys and a nested "id" object in both JSON inputs. The
 * sheet can be closed only with its close icon.
 */
package com.calnevia.indosat.care.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.PaymentLongDescriptionAdapter;
import com.calnevia.indosat.care.databinding.PaymentDescriptionDialogBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentLongDescriptionDialog extends BottomSheetDialog implements View.OnClickListener {

    public final MyIM3 activity;
    public PaymentDescriptionDialogBinding binding;
    public static final int DEFAULT_INT = 0;

    public JSONObject longDescription = new JSONObject();
    public JSONObject shortDescription = new JSONObject();
    public ArrayList<String> longDescriptionItems = new ArrayList<>();

    public PaymentLongDescriptionDialog(@NonNull MyIM3 activity, JSONObject shortDesc, JSONObject longDesc) {
        super(activity, R.style.CustomBottomSheetDialogTheme);

        // Open the sheet fully expanded
        setOnShowListener(dialogInterface -> {
            // design_bottom_sheet is the container that the Material BottomSheetDialog wraps its
            // content in; expanding its behavior shows the whole sheet without a half-open step.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        this.activity = activity;
        this.longDescription = longDesc;
        this.shortDescription = shortDesc;

        // Neither an outside touch nor back closes the sheet, so ivClose is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.payment_description_dialog, null, false);
        setContentView(binding.getRoot());

        binding.ivClose.setOnClickListener(this);
        // For "id", text is read from the nested "id" object, otherwise from top-level keys.
        // Without a nested "id" object, the Indonesian text is empty.
        JSONObject shortDescId = shortDescription.optJSONObject("id") != null ? shortDescription.optJSONObject("id") : new JSONObject();
        binding.tvTitle.setText(activity.getLCode().equalsIgnoreCase("id") ? shortDescId.optString("title") : shortDescription.optString("title"));
        binding.tvShortDescriptionTitle.setText(activity.getLCode().equalsIgnoreCase("id") ? shortDescId.optString("shortdesc_header") : shortDescription.optString("shortdesc_header"));
        binding.tvShortDescription.setText(activity.getLCode().equalsIgnoreCase("id") ? shortDescId.optString("shortdesc") : shortDescription.optString("shortdesc"));

        // In "id" mode a missing "id" key gives an empty header; otherwise the header comes from
        // the nested "id" object.
        binding.tvLongDescriptionTitle.setText(activity.getLCode().equalsIgnoreCase("id") ? ((!longDesc.has("id")) ? "" : longDesc.optJSONObject("id").optString("longdesc_header")) : longDesc.optString("longdesc_header"));
        // The list is built only when the top-level object has "longdesc", even in "id" mode,
        // where the array is then read from the nested "id" object. That nested object must then
        // exist, or optJSONObject returns null and the constructor throws.
        if (longDesc.has("longdesc")) {
            JSONArray arrayData = activity.getLCode().equalsIgnoreCase("id") ? longDesc.optJSONObject("id").optJSONArray("longdesc") : longDesc.optJSONArray("longdesc");
            binding.rvDescription.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            longDescriptionItems.clear();
            // Each element is added as its toString text, so a nested object or number shows as
            // its JSON text. The adapter is rebuilt on every pass, and the last one holds the full
            // list. An empty or missing array sets no adapter.
            for (int i = 0; arrayData != null && i < arrayData.length(); i++) {
                longDescriptionItems.add(arrayData.opt(i).toString());
                binding.rvDescription.setAdapter(new PaymentLongDescriptionAdapter(activity, longDescriptionItems));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is wired to this listener.
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }
}
