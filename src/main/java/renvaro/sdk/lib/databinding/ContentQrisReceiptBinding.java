/*
 * Wraps one inflated receipt layout and hands callers direct, typed references to its 59 child
 * views plus the root, so nothing needs repeated findViewById calls. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up every child by resource id in a fixed
 * order and fails fast on the first one that is absent. If all are found, it builds an instance
 * whose final fields point at the live views. Callers then keep the instance for as long as they
 * use that view tree and read or update the screen through its fields.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

/**
 * Holds references only and adds no behaviour of its own. Every field is final and set once in the
 * constructor, so an instance stays tied to the single view tree it was bound to; inflating the
 * layout again needs a new instance.
 */
public final class ContentQrisReceiptBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, and the same object getRoot returns; the
     * other fields are all descendants of it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    /**
     * Declared as a LinearLayout rather than a Button, so handling code can rely only on
     * LinearLayout and View methods such as setOnClickListener.
     */
    @NonNull
    public final LinearLayout btnRefresh;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CardView cvIdTransactionWrapper;

    @NonNull
    public final CardView cvReceipt;

    /**
     * A Guideline, which only positions other views inside its ConstraintLayout and draws nothing,
     * so changing it affects layout, not content.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivPaymethodlogo;

    /**
     * Typed as a FrameLayout despite the prefix it shares with llSuccess, which is a
     * ConstraintLayout; code that casts either one must use these types.
     */
    @NonNull
    public final FrameLayout llStatus;

    @NonNull
    public final ConstraintLayout llSuccess;

    @NonNull
    public final TextView noref;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final ImageView statusCheckSuccess;

    @NonNull
    public final TextView tvAdminFee2;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBanknotice;

    @NonNull
    public final TextView tvBiyylynn;

    @NonNull
    public final TextView tvByrMerchant;

    @NonNull
    public final TextView tvByrMerchantReceipt;

    @NonNull
    public final TextView tvCallCenter;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCustomerPan;

    @NonNull
    public final TextView tvCustomerPanValue;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIdTransaction;

    @NonNull
    public final TextView tvIssuing;

    @NonNull
    public final TextView tvIurReceipt2;

    @NonNull
    public final TextView tvIurReceiptTitle;

    @NonNull
    public final TextView tvJenisTransaksi;

    @NonNull
    public final TextView tvLabelTotalPembayaran;

    @NonNull
    public final TextView tvLastBalance;

    @NonNull
    public final TextView tvLokasi;

    @NonNull
    public final TextView tvLokasiFee;

    @NonNull
    public final TextView tvMerchantLocation;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvMerchantPanValue;

    @NonNull
    public final TextView tvNameMerchant;

    @NonNull
    public final TextView tvNameMerchantValue;

    @NonNull
    public final TextView tvNorefValue;

    @NonNull
    public final TextView tvPan;

    @NonNull
    public final TextView tvPaymethod;

    @NonNull
    public final TextView tvPaymethodTitle;

    @NonNull
    public final TextView tvPengakuisisi;

    @NonNull
    public final TextView tvPengakuisisiValue;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvSubTitleReceipt;

    /**
     * Typed as a plain View, unlike its neighbouring tv fields, so setText and other TextView
     * methods are not available without a cast; bind also accepts any view type under this id.
     */
    @NonNull
    public final View tvTerminalID;

    @NonNull
    public final TextView tvTerminalIDValue;

    @NonNull
    public final TextView tvTipLabel;

    @NonNull
    public final TextView tvTipReceipt;

    @NonNull
    public final TextView tvTotalPembayaran;

    @NonNull
    public final TextView tvTypeTransaction;

    @NonNull
    public final TextView tvWaktu;

    @NonNull
    public final TextView tvc;

    /**
     * viewLine and viewLine2 are plain Views with no text or image API; only View-level properties
     * such as visibility or background apply to them.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final LinearLayout xx;

    @NonNull
    public final RelativeLayout zx;

    /**
     * Stores the references it is given without any checks; the NonNull annotations help tools but
     * are not enforced at runtime, so bind is the path that guarantees every argument is present.
     * All parameters are positional and most share the TextView type, so swapping two of them
     * would still compile and would silently point fields at the wrong views.
     */
    public ContentQrisReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
            @NonNull LinearLayout btnRefresh, @NonNull ConstraintLayout clContent,
            @NonNull CardView cvIdTransactionWrapper, @NonNull CardView cvReceipt,
            @NonNull Guideline guideline2, @NonNull ImageView ivArrow, @NonNull ImageView ivCopy,
            @NonNull ImageView ivPaymethodlogo, @NonNull FrameLayout llStatus,
            @NonNull ConstraintLayout llSuccess, @NonNull TextView noref,
            @NonNull RelativeLayout rl, @NonNull ImageView statusCheckSuccess,
            @NonNull TextView tvAdminFee2, @NonNull TextView tvBalance,
            @NonNull TextView tvBanknotice, @NonNull TextView tvBiyylynn,
            @NonNull TextView tvByrMerchant, @NonNull TextView tvByrMerchantReceipt,
            @NonNull TextView tvCallCenter, @NonNull TextView tvCopy,
            @NonNull TextView tvCustomerPan, @NonNull TextView tvCustomerPanValue,
            @NonNull TextView tvDate, @NonNull TextView tvIdTransaction,
            @NonNull TextView tvIssuing, @NonNull TextView tvIurReceipt2,
            @NonNull TextView tvIurReceiptTitle, @NonNull TextView tvJenisTransaksi,
            @NonNull TextView tvLabelTotalPembayaran, @NonNull TextView tvLastBalance,
            @NonNull TextView tvLokasi, @NonNull TextView tvLokasiFee,
            @NonNull TextView tvMerchantLocation, @NonNull TextView tvMerchantName,
            @NonNull TextView tvMerchantPanValue, @NonNull TextView tvNameMerchant,
            @NonNull TextView tvNameMerchantValue, @NonNull TextView tvNorefValue,
            @NonNull TextView tvPan, @NonNull TextView tvPaymethod,
            @NonNull TextView tvPaymethodTitle, @NonNull TextView tvPengakuisisi,
            @NonNull TextView tvPengakuisisiValue, @NonNull TextView tvStatusValue,
            @NonNull TextView tvSubTitleReceipt, @NonNull View tvTerminalID,
            @NonNull TextView tvTerminalIDValue, @NonNull TextView tvTipLabel,
            @NonNull TextView tvTipReceipt, @NonNull TextView tvTotalPembayaran,
            @NonNull TextView tvTypeTransaction, @NonNull TextView tvWaktu, @NonNull TextView tvc,
            @NonNull View viewLine, @NonNull View viewLine2, @NonNull LinearLayout xx,
            @NonNull RelativeLayout zx) {
        // Each field receives the very object passed in, so writes made through the binding show
        // up directly in the view tree on screen.
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnRefresh = btnRefresh;
        this.clContent = clContent;
        this.cvIdTransactionWrapper = cvIdTransactionWrapper;
        this.cvReceipt = cvReceipt;
        this.guideline2 = guideline2;
        this.ivArrow = ivArrow;
        this.ivCopy = ivCopy;
        this.ivPaymethodlogo = ivPaymethodlogo;
        this.llStatus = llStatus;
        this.llSuccess = llSuccess;
        this.noref = noref;
        this.rl = rl;
        this.statusCheckSuccess = statusCheckSuccess;
        this.tvAdminFee2 = tvAdminFee2;
        this.tvBalance = tvBalance;
        this.tvBanknotice = tvBanknotice;
        this.tvBiyylynn = tvBiyylynn;
        this.tvByrMerchant = tvByrMerchant;
        this.tvByrMerchantReceipt = tvByrMerchantReceipt;
        this.tvCallCenter = tvCallCenter;
        this.tvCopy = tvCopy;
        this.tvCustomerPan = tvCustomerPan;
        this.tvCustomerPanValue = tvCustomerPanValue;
        this.tvDate = tvDate;
        this.tvIdTransaction = tvIdTransaction;
        this.tvIssuing = tvIssuing;
        this.tvIurReceipt2 = tvIurReceipt2;
        this.tvIurReceiptTitle = tvIurReceiptTitle;
        this.tvJenisTransaksi = tvJenisTransaksi;
        this.tvLabelTotalPembayaran = tvLabelTotalPembayaran;
        this.tvLastBalance = tvLastBalance;
        this.tvLokasi = tvLokasi;
        this.tvLokasiFee = tvLokasiFee;
        this.tvMerchantLocation = tvMerchantLocation;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantPanValue = tvMerchantPanValue;
        this.tvNameMerchant = tvNameMerchant;
        this.tvNameMerchantValue = tvNameMerchantValue;
        this.tvNorefValue = tvNorefValue;
        this.tvPan = tvPan;
        this.tvPaymethod = tvPaymethod;
        this.tvPaymethodTitle = tvPaymethodTitle;
        this.tvPengakuisisi = tvPengakuisisi;
        this.tvPengakuisisiValue = tvPengakuisisiValue;
        this.tvStatusValue = tvStatusValue;
        this.tvSubTitleReceipt = tvSubTitleReceipt;
        this.tvTerminalID = tvTerminalID;
        this.tvTerminalIDValue = tvTerminalIDValue;
        this.tvTipLabel = tvTipLabel;
        this.tvTipReceipt = tvTipReceipt;
        this.tvTotalPembayaran = tvTotalPembayaran;
        this.tvTypeTransaction = tvTypeTransaction;
        this.tvWaktu = tvWaktu;
        this.tvc = tvc;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.xx = xx;
        this.zx = zx;
    }

    /**
     * Returns the same rootView instance every time, which lets a host such as an Activity or
     * Fragment pass it to setContentView or return it as its content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout params from a
     * parent; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ContentQrisReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the receipt layout and binds it, optionally adding the root to parent. When
     * attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ContentQrisReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. With true, LayoutInflater.inflate would return
        // the parent instead of the layout's root, and bind needs the root. A non-null parent is
        // still passed here so the root gets layout params that suit that container.
        View root = inflater.inflate(R.layout.content_qris_receipt, parent, false);
        // Attachment is done by hand after inflating. A null parent with attachToParent true
        // reaches addView on null and throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any id missing from the inflated layout surfaces here as the exception thrown by bind,
        // so inflate never returns a partly filled binding.
        return bind(root);
    }

    /**
     * Accepts a view inflated from the receipt layout, or any view whose subtree carries the same
     * ids. The root must be a LinearLayout, because the constructor call casts it. Returns a new
     * binding on success; it never returns null and never reuses an earlier instance.
     */
    @NonNull
    public static ContentQrisReceiptBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing breaks out
        // with its id, which is reported in the exception below.
        int id;
        // The labelled block lets every failed lookup jump past the return to the error code
        // below, with no flag or nested ifs. Because id is assigned just before each lookup, it
        // still holds the failing id when control leaves the block.
        missingId: {
            // Lookups run in the alphabetical order of the field names, so only the first absent
            // id is reported. For example, if both tv_date and tv_pan are missing, tv_date is
            // checked earlier and is the one named in the exception; tv_pan is never reached.
            id = R.id.btn_done;
            // ViewBindings.findChildViewById searches the root's descendants rather than the root
            // itself. Its generic result is cast to the declared local type at assignment, so a
            // view with this id but a different class throws ClassCastException instead of
            // reaching the null check.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cv_id_transaction_wrapper;
            CardView cvIdTransactionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (cvIdTransactionWrapper == null) {
                break missingId;
            }

            id = R.id.cv_receipt;
            CardView cvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (cvReceipt == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_paymethodlogo;
            ImageView ivPaymethodlogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymethodlogo == null) {
                break missingId;
            }

            id = R.id.ll_status;
            FrameLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_success;
            ConstraintLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.noref;
            TextView noref = ViewBindings.findChildViewById(rootView, id);
            if (noref == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.status_check_success;
            ImageView statusCheckSuccess = ViewBindings.findChildViewById(rootView, id);
            if (statusCheckSuccess == null) {
                break missingId;
            }

            id = R.id.tv_admin_fee2;
            TextView tvAdminFee2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminFee2 == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_banknotice;
            TextView tvBanknotice = ViewBindings.findChildViewById(rootView, id);
            if (tvBanknotice == null) {
                break missingId;
            }

            id = R.id.tv_biyylynn;
            TextView tvBiyylynn = ViewBindings.findChildViewById(rootView, id);
            if (tvBiyylynn == null) {
                break missingId;
            }

            id = R.id.tv_byr_merchant;
            TextView tvByrMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvByrMerchant == null) {
                break missingId;
            }

            id = R.id.tv_byr_merchant_receipt;
            TextView tvByrMerchantReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvByrMerchantReceipt == null) {
                break missingId;
            }

            // Id names keep their mixed casing, such as tv_callCenter and tvCopy, while the Java
            // field names use camel case. A lookup uses the id exactly as written, so renaming one
            // side alone breaks the match.
            id = R.id.tv_callCenter;
            TextView tvCallCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCallCenter == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_customer_pan;
            TextView tvCustomerPan = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerPan == null) {
                break missingId;
            }

            id = R.id.tv_customer_pan_value;
            TextView tvCustomerPanValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerPanValue == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_id_transaction;
            TextView tvIdTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvIdTransaction == null) {
                break missingId;
            }

            id = R.id.tv_issuing;
            TextView tvIssuing = ViewBindings.findChildViewById(rootView, id);
            if (tvIssuing == null) {
                break missingId;
            }

            id = R.id.tv_iur_receipt2;
            TextView tvIurReceipt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIurReceipt2 == null) {
                break missingId;
            }

            id = R.id.tv_iur_receipt_title;
            TextView tvIurReceiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIurReceiptTitle == null) {
                break missingId;
            }

            id = R.id.tv_jenisTransaksi;
            TextView tvJenisTransaksi = ViewBindings.findChildViewById(rootView, id);
            if (tvJenisTransaksi == null) {
                break missingId;
            }

            id = R.id.tv_label_total_pembayaran;
            TextView tvLabelTotalPembayaran = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTotalPembayaran == null) {
                break missingId;
            }

            id = R.id.tv_last_balance;
            TextView tvLastBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvLastBalance == null) {
                break missingId;
            }

            id = R.id.tv_lokasi;
            TextView tvLokasi = ViewBindings.findChildViewById(rootView, id);
            if (tvLokasi == null) {
                break missingId;
            }

            id = R.id.tv_lokasi_fee;
            TextView tvLokasiFee = ViewBindings.findChildViewById(rootView, id);
            if (tvLokasiFee == null) {
                break missingId;
            }

            id = R.id.tv_merchant_location;
            TextView tvMerchantLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantLocation == null) {
                break missingId;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            // Looked up under tv_merchantPan_value, whose casing differs from the other merchant
            // ids; the field tvMerchantPanValue maps to this id, not to a lower-case variant.
            id = R.id.tv_merchantPan_value;
            TextView tvMerchantPanValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantPanValue == null) {
                break missingId;
            }

            id = R.id.tv_name_merchant;
            TextView tvNameMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvNameMerchant == null) {
                break missingId;
            }

            id = R.id.tv_name_merchant_value;
            TextView tvNameMerchantValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNameMerchantValue == null) {
                break missingId;
            }

            id = R.id.tv_noref_value;
            TextView tvNorefValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNorefValue == null) {
                break missingId;
            }

            id = R.id.tv_pan;
            TextView tvPan = ViewBindings.findChildViewById(rootView, id);
            if (tvPan == null) {
                break missingId;
            }

            id = R.id.tv_paymethod;
            TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymethod == null) {
                break missingId;
            }

            id = R.id.tv_paymethod_title;
            TextView tvPaymethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymethodTitle == null) {
                break missingId;
            }

            id = R.id.tv_pengakuisisi;
            TextView tvPengakuisisi = ViewBindings.findChildViewById(rootView, id);
            if (tvPengakuisisi == null) {
                break missingId;
            }

            id = R.id.tv_pengakuisisi_value;
            TextView tvPengakuisisiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPengakuisisiValue == null) {
                break missingId;
            }

            id = R.id.tv_status_value;
            TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusValue == null) {
                break missingId;
            }

            id = R.id.tv_sub_title_receipt;
            TextView tvSubTitleReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitleReceipt == null) {
                break missingId;
            }

            id = R.id.tv_terminalID;
            // Looked up as a plain View, so this step passes whatever view class carries
            // tv_terminalID, unlike the TextView lookups around it.
            View tvTerminalID = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalID == null) {
                break missingId;
            }

            id = R.id.tv_terminalID_value;
            TextView tvTerminalIDValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalIDValue == null) {
                break missingId;
            }

            id = R.id.tv_tip_label;
            TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTipLabel == null) {
                break missingId;
            }

            id = R.id.tv_tip_receipt;
            TextView tvTipReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvTipReceipt == null) {
                break missingId;
            }

            id = R.id.tv_total_pembayaran;
            TextView tvTotalPembayaran = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPembayaran == null) {
                break missingId;
            }

            id = R.id.tv_type_transaction;
            TextView tvTypeTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTransaction == null) {
                break missingId;
            }

            id = R.id.tv_waktu;
            TextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
            if (tvWaktu == null) {
                break missingId;
            }

            id = R.id.tvc;
            TextView tvc = ViewBindings.findChildViewById(rootView, id);
            if (tvc == null) {
                break missingId;
            }

            // A plain View lookup cannot fail on class, only on a missing id, so the null check is
            // the only thing that can stop binding at this step.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.xx;
            LinearLayout xx = ViewBindings.findChildViewById(rootView, id);
            if (xx == null) {
                break missingId;
            }

            id = R.id.zx;
            RelativeLayout zx = ViewBindings.findChildViewById(rootView, id);
            if (zx == null) {
                break missingId;
            }

            // Reached only after all 59 lookups found a view. The cast of rootView to LinearLayout
            // is the last check, so a root of another type throws ClassCastException even though
            // every child was present.
            return new ContentQrisReceiptBinding((LinearLayout) rootView, btnDone, btnRefresh,
                    clContent, cvIdTransactionWrapper, cvReceipt, guideline2, ivArrow, ivCopy,
                    ivPaymethodlogo, llStatus, llSuccess, noref, rl, statusCheckSuccess,
                    tvAdminFee2, tvBalance, tvBanknotice, tvBiyylynn, tvByrMerchant,
                    tvByrMerchantReceipt, tvCallCenter, tvCopy, tvCustomerPan, tvCustomerPanValue,
                    tvDate, tvIdTransaction, tvIssuing, tvIurReceipt2, tvIurReceiptTitle,
                    tvJenisTransaksi, tvLabelTotalPembayaran, tvLastBalance, tvLokasi, tvLokasiFee,
                    tvMerchantLocation, tvMerchantName, tvMerchantPanValue, tvNameMerchant,
                    tvNameMerchantValue, tvNorefValue, tvPan, tvPaymethod, tvPaymethodTitle,
                    tvPengakuisisi, tvPengakuisisiValue, tvStatusValue, tvSubTitleReceipt,
                    tvTerminalID, tvTerminalIDValue, tvTipLabel, tvTipReceipt, tvTotalPembayaran,
                    tvTypeTransaction, tvWaktu, tvc, viewLine, viewLine2, xx, zx);
        }
        // Turns the numeric id left in id into its full resource name, of the form
        // package:id/entry, for example ending in id/tv_date, so the message names the missing
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException rather than by returning null.
        // Callers that want to recover from a layout without one of these ids must catch that
        // exception type around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
