/*
 * Drives a form where the user picks a category, types a subject and description, and attaches up
 * to a configured number of images or PDFs before posting a case. Limits and texts come from a
 * terms JSON: it is reused from Constants.E2ETermsObj or fetched once through HTTPPostTask with
 * request code 1, and onFinish sends that reply to applyTermsResponse and the submit reply (code
 * 2) to handleSubmitResponse. Text watchers and the spinner listener call updateSubmitState, which
 * validates the inputs and copies them into the shared requestBody that the submit click posts.
 * Camera, gallery and file picks come back through onActivityResult into addAttachment. After a
 * successful submit, the collected files are uploaded in the background against the returned case
 * id.
 */
package com.calnevia.indosat.care.modules.e2e;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.dialogs.ImagePickerBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.BackgroundFileUploaderTask;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusImageUtil;

import app.helpers.AppHelpers;
import app.listeners.AttachmentRemoveListener;
import app.listeners.DescriptionTouchListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, dialog, HTTP and permission callback, so every async result re-enters
 * through the overridden methods below and reads the view fields bound in onViewCreated, which
 * stay null until that method has run.
 */
public class E2ESubmitCaseFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, IRequestHandler, PermissionManager.PermissionAskListener {

    /**
     * RC_CAMERA and RC_GALLERY are only passed to the permission manager and mapped back in
     * onPermissionGranted. RC_GET_CONTENT serves both as a permission code and as the activity
     * request code for file and gallery picks, while the camera intent itself uses the literal 1.
     */
    private static final int RC_CAMERA = 0;
    private static final int RC_GALLERY = 1;
    private static final int RC_GET_CONTENT = 2;
    /**
     * Index of the hint entry in the category spinner; the adapter disables it and
     * updateSubmitState treats any selection at or below it as no category.
     */
    public static final int defaultPosition = 0;
    public BaseFragment.OnFragmentInteractionListener mListener;
    /**
     * Defaults for upload retries, attachment count and description length bounds; each is
     * overwritten from the terms keys image_upload_retry, max_files, desc_limit_min and
     * desc_limit_max when terms are loaded.
     */
    public int imageUploadRetries = 3;
    public int maxFiles = 3;
    public int descMinLength = 20;
    public int descMaxLength = 1000;
    /**
     * Recomputed by validateAttachmentSizes; while false, addAttachment refuses new files, the
     * submit click sends nothing and uploadAttachments returns early.
     */
    public boolean attachmentsValid = true;
    public ViewGroup attachmentsLayout;
    public Spinner categorySpinner;
    public EditText subjectInput;
    public EditText descriptionInput;
    public TextView descCountText;
    public TextView attachmentsMsgText;
    public TextView addFileText;
    public TextView submitButton;
    /**
     * Files in the order they were added; the list size just before an add becomes the index
     * handed to that file's remove listener.
     */
    public final ArrayList<File> attachments = new ArrayList<>();
    /**
     * Shared by the spinner listener, which writes "code", and updateSubmitState, which writes the
     * remaining fields; the submit click posts whatever it holds at that moment.
     */
    public final JSONObject requestBody = new JSONObject();
    /**
     * Target for the camera app, set in launchCamera and read in onActivityResult; nulled once a
     * successful compression has deleted it.
     */
    public File cameraImageFile;
    public JSONObject termsJson = new JSONObject();
    /**
     * Last file produced by onActivityResult, either a compressed copy or the original when
     * compression is skipped or returns null.
     */
    public File compressedFile = null;

    public E2ESubmitCaseFragment() {
    }

    /**
     * Static and takes the fragment explicitly so the anonymous listeners can pass
     * E2ESubmitCaseFragment.this. Attachment sizes are checked first so that attachmentsValid is
     * current for the combined test. The button is enabled only when a real category is chosen,
     * the subject and description are non-empty and the description has at least descMinLength
     * characters; with descMinLength 20, a 19-character description keeps it disabled.
     */
    public static void updateSubmitState(E2ESubmitCaseFragment fragment) {
        fragment.validateAttachmentSizes();
        try {
            String categoryText = "";
            // Position 0 is the hint, so categoryText stays empty and fails the check.
            if (fragment.categorySpinner.getSelectedItemPosition() > 0) {
                categoryText = fragment.categorySpinner.getSelectedItem().toString();
            }

            final String subjectText = fragment.subjectInput.getText().toString();
            final String descriptionText = fragment.descriptionInput.getText().toString();
            final boolean allValid = fragment.attachmentsValid && descriptionText.length() >= fragment.descMinLength && !Utils.isNullOrEmpty(categoryText) && !Utils.isNullOrEmpty(subjectText) && !Utils.isNullOrEmpty(descriptionText);

            fragment.submitButton.setEnabled(allValid);

            // Fields are written only when every check passes, so after a later invalid edit
            // requestBody still holds the last valid values while the button is disabled.
            if (allValid) {
                fragment.requestBody.put("subject", subjectText);
                fragment.requestBody.put("priority", "High");
                fragment.requestBody.put("Origin", "MyIM3");
                fragment.requestBody.put("description", descriptionText);
                fragment.requestBody.put("type", categoryText);
            }
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * A null file is ignored silently, while an oversized one shows the size popup and is not
     * added.
     */
    public final void addAttachment(final File file) {
        if (file == null) return;

        // First, reject files larger than the allowed upload size
        if (FileUtils.isFileSizeGreaterThan(5.0, file)) {
            showFileSizeExceededPopup();
            return;
        }

        // Then, check if attachments are valid and the max attachment count is not reached
        if (!attachmentsValid || attachments.size() == maxFiles) {
            return;
        }

        try {
            // Captured before the add, so the first file gets index 0, the second 1, and so on.
            final int index = attachments.size();

            // Setup attachment preview layout from template
            View root = View.inflate(mActivity, R.layout.template_file_attachment, null);
            // Update attachment name
            TextView name = root.findViewById(R.id.tvFileName);
            name.setText(file.getName() + "");
            // Update attachment size
            TextView size = root.findViewById(R.id.tvFileSize);
            size.setText("- " + Utils.convertBytesToReadableFormat(file.length(), "bytes"));
            // Setup a click listener for removing attachment
            root.findViewById(R.id.ivClose).setOnClickListener(new AttachmentRemoveListener(this, index));
            // Add attachment preview layout to the container
            attachmentsLayout.addView(root);
            // Set index as a tag to view. This will be used while removing the attachment
            root.findViewById(R.id.ivClose).setTag(attachmentsLayout.getChildCount() - 1);
            // Add attachment to the queue
            attachments.add(file);
            // Update the attachment hint for the new attachment count
            updateAttachmentHint();
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * Does nothing when the activity is invalid or no terms are loaded. Each prepopulate_text
     * entry becomes a label followed by a colon; the first gets a blank line after it and the rest
     * a single newline, so ["Issue", "Steps"] gives "Issue:\n\nSteps:\n". The result replaces the
     * whole description and is rebuilt each time setupCategorySpinner runs.
     */
    public final void prefillDescription() {
        if (!Utils.isInValidContext(mActivity)) {
            if (termsJson == null || termsJson.length() == 0) {
                return;
            }
            JSONArray arr = mActivity.getJSONArray(termsJson, "prepopulate_text");
            if (arr.length() > 0) {
                String s = "";
                for (int i = 0; i < arr.length(); i++) {
                    s = s.concat(i == 0 ? arr.optString(i) + ":\n\n" : arr.optString(i) + ":\n");
                }
                // Setting the text fires the description watcher, which refreshes the counter and
                // the submit state.
                descriptionInput.setText(s);
            }
        }
    }

    /**
     * Create File for saving image from camera
     */
    public final File createImageFile() {
        // The timestamp uses Locale.US so its digits stay ASCII whatever the device language, and
        // createTempFile adds its own random part before ".jpg", so two calls in the same second
        // still get distinct names. If getExternalFilesDir returns null, createTempFile uses the
        // default temporary directory. Any failure is logged and null returned, which launchCamera
        // treats as a reason to do nothing.
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */);
        } catch (Exception exception) {
            TraceUtils.logException(exception);
            return null;
        }
    }

    /**
     * Second attempt at a filesystem path for a picked document, used when the direct DATA query
     * found nothing. The document id is split on ":" and the part after it is looked up as a
     * MediaStore image _ID, so an id of "image:42" queries _ID = 42. Returns "" when the query has
     * no row and null when the cursor is null; a non-document uri or an id without a colon throws,
     * is caught, and also yields null.
     */
    public final String getImagePathFromUri(Uri uriFromPath) {
        String imagePath = "";
        Uri uri;
        String[] projection;
        try {
            String wholeID = DocumentsContract.getDocumentId(uriFromPath);
            String id = wholeID.split(":")[1];

            projection = new String[]{MediaStore.Images.Media.DATA};
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = new String[]{id};
            Cursor cursor = mActivity.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(projection[0]);
                if (cursor.moveToFirst()) imagePath = cursor.getString(column_index);
                cursor.close();
                return imagePath;
            }
            return null;
        } catch (Exception exception) {
            TraceUtils.logException(exception);
            return null;
        }
    }

    /**
     * A terms reply is applied only when status is "0" and data is non-empty; anything else keeps
     * the current values. The data is also cached in Constants.E2ETermsObj so that later instances
     * pick it up in onViewCreated and skip the request. Limits are re-read, the counter text and
     * length filter refreshed, and the spinner rebuilt, which also re-runs prefillDescription.
     */
    public final void applyTermsResponse(JSONObject response) {
        try {
            if (response.optString("status").equalsIgnoreCase("0")) {
                JSONObject data = mActivity.getJSONObject(response, "data");
                if (data.length() > 0) {
                    termsJson = data;
                    Constants.E2ETermsObj.setE2ETermsObj(data);

                    maxFiles = termsJson.optInt("max_files", 3);
                    imageUploadRetries = termsJson.optInt("image_upload_retry", 3);
                    descMinLength = termsJson.optInt("desc_limit_min", 20);
                    descMaxLength = termsJson.optInt("desc_limit_max", 1000);

                    descCountText.setText(mActivity.getResources().getString(R.string.min_150_char, descMinLength + ""));
                    descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descMaxLength)});

                    setupCategorySpinner();
                }
            }
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * The response code "90112" is checked before status and shows the case-limit popup instead.
     * On status "0" the order is: success alert, analytics, attachment upload using data.id from
     * the response, a refresh of the resolution center list if that fragment is found, then
     * popping this fragment. Any other status only shows the server message.
     */
    public final void handleSubmitResponse(JSONObject response) {
        try {
            // Check if unable to submit case on terms conditions
            if (response.optString("code").equalsIgnoreCase("90112")) {
                showCaseLimitPopup();
            } else {
                if (response.optString("status").equalsIgnoreCase("0")) {
                    mActivity.showTopAlert(mActivity.getResources().getString(R.string.case_successfully_submitted),
                            response.optString("message"));
                    try {
                        JSONObject jsonParams = new JSONObject();
                        jsonParams.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                        jsonParams.put("category", "UI");
                        jsonParams.put("screen_name", "E2E Submit Case Page");
                        jsonParams.put("case_category", categorySpinner.getSelectedItem().toString());
                        jsonParams.put("attachment_count", attachments.size() + "");
                        AppAnalytic.getInstance(mActivity).logEventView("CreateCase", jsonParams);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    // The upload starts only when files exist; uploadAttachments also returns
                    // early when the case id is empty.
                    if (attachments.size() > 0) {
                        JSONObject data = mActivity.getJSONObject(response, "data");
                        final String caseId = data.optString("id");
                        uploadAttachments(caseId);
                    }

                    try {
                        // Looks the fragment up by its class name as tag; when none is found the
                        // refresh is skipped, and any exception is logged without blocking the pop
                        // below.
                        E2EResolutionCenterFragment fragment = (E2EResolutionCenterFragment) mActivity.getSupportFragmentManager().findFragmentByTag(E2EResolutionCenterFragment.class.getName());
                        if (fragment != null) fragment.getMyTickets();
                    } catch (Exception exception) {
                        TraceUtils.logException(exception);
                    }

                    mActivity.doFragmentPop();
                } else
                    mActivity.showTopAlert("", response.optString("message"));
            }
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * The image file is created first so the camera app can write into it through a FileProvider
     * uri whose authority is the package name plus ".provider". Request code 1 is the value
     * onActivityResult checks for camera results. If file creation fails nothing is launched, and
     * when no app handles the intent a toast is shown instead.
     */
    public final void launchCamera() {
        try {
            cameraImageFile = createImageFile();
            if (cameraImageFile != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoURI = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", cameraImageFile);
                // EXTRA_OUTPUT makes the camera app store the full image at photoURI, and the read
                // grant travels with the intent to the app that handles it.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // Verify that the intent will resolve to an activity
                if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, 1);
                } else
                    mActivity.showToast("Camera is Unavailable");
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * The wildcard type combined with EXTRA_MIME_TYPES narrows the chooser to images and PDFs, and
     * results arrive with RC_GET_CONTENT. If the activity cannot be started, the exception is
     * logged and the picker sheet is shown again.
     */
    public final void pickFile() {
        try {
            String[] mimeTypes = {"image/*", "application/pdf"};
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            startActivityForResult(intent, RC_GET_CONTENT);
        } catch (Exception e) {
            TraceUtils.logException(e);
            showImagePicker();
        }
    }

    /**
     * Uses RC_GET_CONTENT as its request code, so a gallery pick goes through the same path lookup
     * and compression branch in onActivityResult as a document pick.
     */
    public final void pickFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, RC_GET_CONTENT);
        } catch (Exception exception) {
            TraceUtils.logException(exception);
            mActivity.showToast(mActivity.getResources().getString(R.string.no_apps_installed));
        }
    }

    /**
     * Resets attachmentsValid to true when the list is empty. At or above maxFiles the add link is
     * hidden and max_files_msg is shown with every "XX" replaced by the count: "Up to XX files"
     * with maxFiles 3 becomes "Up to 3 files". Without that key, the local string is filled with
     * the count. Below the limit, the default hint and the add link return.
     */
    public final void updateAttachmentHint() {
        if (attachments.size() == 0)
            attachmentsValid = true;
        if (attachments.size() >= maxFiles) {
            // If maximum file count reached, show max_files_msg (if any).
            String maxFilesMsg = Utils.getString(termsJson, "max_files_msg");
            if (Utils.isNullOrEmpty(maxFilesMsg))
                maxFilesMsg = mActivity.getResources().getString(R.string.attachment_max_files_msg, maxFiles + "");
            else
                maxFilesMsg = maxFilesMsg.replace("XX", maxFiles + "");
            attachmentsMsgText.setText(maxFilesMsg);
            addFileText.setVisibility(View.GONE);
        } else {
            // Else, show the default hint
            AppHelpers.setStringResource(mActivity, R.string.attachment_hint, attachmentsMsgText);
            addFileText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the list as the hint at index 0 followed by the "category" text of each category_ids
     * entry, so spinner position p maps to categoryIds[p - 1]. Runs from onViewCreated and again
     * after terms arrive; each run replaces the adapter and listener and then prefills the
     * description.
     */
    public final void setupCategorySpinner() {
        try {
            final ArrayList<String> entries = new ArrayList<>();
            String selectHint = mActivity.getResources().getString(R.string.category_hint);
            entries.add(defaultPosition, selectHint);
            final JSONArray categoryIds = mActivity.getJSONArray(termsJson, "category_ids");

            for (int i = 0; i < categoryIds.length(); i++)
                entries.add(categoryIds.optJSONObject(i).optString("category"));

            // Position 0 is disabled so the hint cannot be picked from the dropdown; both the
            // closed view and the dropdown rows grey out the hint and darken real entries.
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_spinner_multiline, entries) {
                @Override
                public boolean isEnabled(int positionValue) {
                    return positionValue != defaultPosition;
                }

                @Override
                @NotNull
                public View getDropDownView(int position, View convertView, @NotNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    tv.setTypeface(AppFonts.getInstance(mActivity).getNotosanLight());

                    // Hint Text Color
                    if (position == 0)
                        // Set the hint text color gray
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish));
                    else
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
                    return view;
                }

                @Override
                @NonNull
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    tv.setTypeface(AppFonts.getInstance(mActivity).getNotosanLight());

                    // Hint Text Color
                    if (position == 0)
                        // Set the hint text color gray
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish));
                    else
                        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
                    return view;
                }
            };
            categoryAdapter.setDropDownViewResource(R.layout.row_spinner_multiline);
            categorySpinner.setAdapter(categoryAdapter);

            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 2 writes the "code" of categoryIds[1]; the hint and
                        // out-of-range positions leave any earlier code in requestBody. The
                        // keyboard is then hidden and the submit state rechecked.
                        if (position > 0 && position <= categoryIds.length())
                            requestBody.put("code", categoryIds.optJSONObject(position - 1).optString("code"));
                        mActivity.hideOnlySoftKeyboard();
                        updateSubmitState(E2ESubmitCaseFragment.this);
                    } catch (Exception exception) {
                        TraceUtils.logException(exception);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
            prefillDescription();
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * One-button popup with no callbacks, shared by addAttachment and validateAttachmentSizes.
     */
    public final void showFileSizeExceededPopup() {
        mActivity.showCustomPopUp(R.drawable.girl_fail,
                mActivity.getResources().getString(R.string.file_size_exceeded),
                mActivity.getResources().getString(R.string.file_size_exceeded_msg), 1,
                mActivity.getResources().getString(R.string.gotit),
                "", null, null);
    }

    /**
     * PDF choices are enabled in the sheet, which receives this fragment as its listener and is
     * shown only while the activity is valid.
     */
    public final void showImagePicker() {
        ImagePickerBottomSheetDialog dialog = new ImagePickerBottomSheetDialog(mActivity, this);
        dialog.showPdfFiles(true);
        if (!Utils.isInValidContext(mActivity)) dialog.showDialog();
    }

    /**
     * Sets the host toolbar to the back icon and the submit title; onHiddenChanged repeats the
     * same two calls when the fragment is shown again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                 mActivity.getResources().getString(R.string.submit_case),
                8, -1);
        mListener.onFragmentInteraction(0,
                0,
                R.color.white,
                8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored without a message.
        if (resultCode != Activity.RESULT_OK) return;

        try {
            // Camera result: the captured file is compressed, and if that yields a file the
            // original is deleted; otherwise the original itself is attached.
            if (requestCode == 1) {
                compressedFile = QiscusImageUtil.compressImage(cameraImageFile);
                if (compressedFile != null) {
                    try {
                        cameraImageFile.delete();
                        cameraImageFile = null;
                    } catch (Exception exception) {
                        TraceUtils.logException(exception);
                    }
                } else
                    compressedFile = cameraImageFile;

                addAttachment(compressedFile);
                return;
            } else if (requestCode == RC_GET_CONTENT) {
                // Tries the DATA column on the returned uri, then getImagePathFromUri, and finally
                // FileUtils.getFileFromUri; the first that yields a file is attached. Reaching the
                // end of this branch without one shows the invalid-path toast. When compressImage
                // returns null for a found path, the method returns without attaching and without
                // a toast.
                Uri selectedImage = data.getData();
                String imagePath = null;

                Cursor cursorImagePath = null;
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    cursorImagePath = mActivity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursorImagePath != null) {
                        int columnIndex = cursorImagePath.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // An empty cursor makes getString throw; the catch logs it and imagePath
                        // stays null, so the fallbacks below still run.
                        cursorImagePath.moveToFirst();
                        imagePath = cursorImagePath.getString(columnIndex);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                } finally {
                    if (cursorImagePath != null) cursorImagePath.close();
                }
                try {
                    if (Utils.isNullOrEmpty(imagePath))
                        imagePath = getImagePathFromUri(selectedImage);

                    if (!Utils.isNullOrEmpty(imagePath)) {
                        // For handling PDF files and any other non image format files compression should be skipped
                        if (!imagePath.toLowerCase().endsWith(".pdf"))
                            compressedFile = QiscusImageUtil.compressImage(new File(imagePath));
                        else
                            compressedFile = new File(imagePath);

                        if (compressedFile != null) addAttachment(compressedFile);
                        return;
                    }
                    // Fall back to resolving the file from the uri
                    compressedFile = FileUtils.getFileFromUri(mActivity, mActivity.getContentResolver(), selectedImage);
                    if (compressedFile != null) {
                        compressedFile.setWritable(true);
                        addAttachment(compressedFile);
                        return;
                    }
                } catch (Exception exception) {
                    TraceUtils.logException(exception);
                    mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
                    return;
                }
            }
            mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
        } catch (Exception exception) {
            TraceUtils.logException(exception);
            mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, otherwise this cast throws
     * ClassCastException at attach time.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    /**
     * Dispatches by view id. Each of the three source buttons asks for permissions only when the
     * permission manager says so and otherwise launches directly; after a grant,
     * onPermissionGranted maps the code back to the same launcher.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAddFile) {
            showImagePicker();
        } else if (v.getId() == R.id.tvSubmit) {
            validateAttachmentSizes();
            if (attachmentsValid) {
                try {
                    // Only attachment sizes are rechecked here; the other field checks take effect
                    // through the button being disabled by updateSubmitState. The reply comes back
                    // to onFinish as request 2.
                    new HTTPPostTask(mActivity, this).initRequest(2, "e2eaddcase", requestBody.toString());
                } catch (Exception exception) {
                    TraceUtils.logException(exception);
                }
            }
        } else if (v.getId() == R.id.tvPhoto) {
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                // The camera path asks for camera and storage write permissions, while file
                // picking asks for storage read and write.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                mActivity.getPermissionManager().checkPermission(mActivity, perms, this, RC_CAMERA);
            } else
                launchCamera();
        } else if (v.getId() == R.id.tvGallery) {
            if (mActivity.getPermissionManager().shouldAskPermission())
                mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, RC_GALLERY);
            else
                pickFromGallery();
        } else if (v.getId() == R.id.tvFile) {
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                mActivity.getPermissionManager().checkPermission(mActivity, perms, this, RC_GET_CONTENT);
            } else
                pickFile();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "E2E Submit Case Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_e2e_submit_case, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    /**
     * Network errors are ignored: the form stays as it was and no message is shown.
     */
    @Override
    public void onError(int requestCode, String errorMsg) {

    }

    /**
     * Request 1 is the terms fetch from onViewCreated and request 2 the case submit from onClick;
     * a result that is not a JSONObject fails the cast and is logged.
     */
    @Override
    public void onFinish(int requestCode, Object result, boolean fromCache) {
        try {
            JSONObject response = (JSONObject) result;
            if (requestCode == 1) {
                applyTermsResponse(response);
            } else if (requestCode == 2) {
                handleSubmitResponse(response);
            }
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * Re-applies the toolbar state when the fragment becomes visible again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                        mActivity.getResources().getString(R.string.submit_case),
                        8,
                        -1);
                mListener.onFragmentInteraction(0,
                        0,
                        R.color.white,
                        8);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    /**
     * Both dialog callbacks are empty, so closing the case-limit popup, which passes this fragment
     * as its callback, has no further effect.
     */
    @Override
    public void onOK(int requestCode, Object object) {

    }

    @Override
    public void onCancel(int requestCode, Object object) {

    }

    /**
     * Maps permission request codes back to the action that asked for them; RC_GET_CONTENT here
     * means the file picker, not the gallery.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == RC_CAMERA)
            launchCamera();
        else if (requestCode == RC_GALLERY)
            pickFromGallery();
        else if (requestCode == RC_GET_CONTENT)
            pickFile();
    }

    /**
     * Order matters: the language is applied before any string is read, cached terms are loaded
     * before the counter text and length filter use descMinLength and descMaxLength, and the views
     * are bound before the watchers and setupCategorySpinner touch them. Terms are requested only
     * when nothing was cached, and their reply later updates the same widgets.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set language before anything
        mActivity.changeLanguage(!AppHelpers.matchesPreference(mActivity, "language", "en") ? "id" : "en");

        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            jsonParams.put("category", "UI");
            jsonParams.put("screen_name", "E2E Submit Case Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_ticket_submit_case_form", jsonParams);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Terms cached by an earlier response make the network request at the end of this method
        // unnecessary.
        if (Constants.E2ETermsObj.getE2ETermsObj() != null && Constants.E2ETermsObj.getE2ETermsObj().length() > 0) {
            termsJson = Constants.E2ETermsObj.getE2ETermsObj();
            maxFiles = termsJson.optInt("max_files", 3);
            imageUploadRetries = termsJson.optInt("image_upload_retry", 3);
            descMinLength = termsJson.optInt("desc_limit_min", 20);
            descMaxLength = termsJson.optInt("desc_limit_max", 1000);
        }

        attachmentsLayout = view.findViewById(R.id.layoutAttachments);
        categorySpinner = view.findViewById(R.id.spinnerCategory);
        subjectInput = view.findViewById(R.id.etSubject);
        descriptionInput = view.findViewById(R.id.etDescription);
        descCountText = view.findViewById(R.id.tvDescTextCount);
        descCountText.setText(mActivity.getResources().getString(R.string.min_150_char, descMinLength + ""));
        attachmentsMsgText = view.findViewById(R.id.tvAttachmentsMsg);
        addFileText = view.findViewById(R.id.tvAddFile);
        addFileText.setOnClickListener(this);
        submitButton = view.findViewById(R.id.tvSubmit);
        submitButton.setOnClickListener(this);

        subjectInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState(E2ESubmitCaseFragment.this);
            }
        });

        descriptionInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The counter shows the current length against the minimum and uses the warning colour
            // while short; with descMinLength 20, 12 characters gives the tertiary colour and 20
            // or more the selection colour.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    descCountText.setText(mActivity.getResources().getString(R.string.min_15O_char,
                            s.length() + "", descMinLength + ""));
                    descCountText.setTextColor(mActivity.getResources().getColor(R.color.tab_selection_color));
                    if (s.length() < descMinLength) {
                        descCountText.setTextColor(mActivity.getResources().getColor(R.color.m3_tertiary_color));
                    }
                }
                updateSubmitState(E2ESubmitCaseFragment.this);
            }
        });

        // Caps typing at descMaxLength; applyTermsResponse replaces this filter when fresh terms
        // arrive.
        descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descMaxLength)});
        descriptionInput.setOnTouchListener(new DescriptionTouchListener(this));

        setupCategorySpinner();

        // The terms reply goes to onFinish with request code 1.
        if (termsJson == null || termsJson.length() == 0) {
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("type", "E2E_TERMS");
                new HTTPPostTask(mActivity, this).initRequest(1, "templatejson", jsonParams.toString());
            } catch (Exception exception) {
                TraceUtils.logException(exception);
            }
        }
    }

    /**
     * Title, subtitle and button text come from the terms JSON when present, and each falls back
     * to its own local string when empty. After the popup is shown, an analytics event records the
     * subtitle as the error message.
     */
    public final void showCaseLimitPopup() {
        try {
            String popUpTitle = "";
            String popUpSubText = "";
            String btnTitle = "";

            if (termsJson != null && termsJson.length() > 0) {
                // If terms json available, get text from it
                popUpTitle = termsJson.optString("case_max_reached_popup_title");
                popUpSubText = termsJson.optString("case_max_reached_popup_sub_title");
                btnTitle = termsJson.optString("got_it_button_title");
            }

            // If terms json does not contain text, use local translations
            if (Utils.isNullOrEmpty(popUpTitle)) popUpTitle = mActivity.getResources().getString(R.string.cant_submit_case);

            if (Utils.isNullOrEmpty(popUpSubText)) popUpSubText = mActivity.getResources().getString(R.string.cant_submit_case_msg);

            if (Utils.isNullOrEmpty(btnTitle)) btnTitle = mActivity.getResources().getString(R.string.gotit);

            mActivity.showCustomPopUp(R.drawable.girl_fail,
                    popUpTitle,
                    popUpSubText,
                    2, btnTitle, "", this, null);
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                jsonParams.put("category", "UI");
                jsonParams.put("screen_name", "E2E Case Details Page");
                jsonParams.put("error_message", popUpSubText);
                AppAnalytic.getInstance(mActivity).logEventView("ui_popup_cannot_submit_case", jsonParams);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Does nothing unless the attachments are valid and present and a case id exists. The upload
     * endpoint is the AppSettings property "e2eaddattachments". The task receives the list, the
     * case id and imageUploadRetries; handleSubmitResponse calls this just before popping the
     * fragment.
     */
    public final void uploadAttachments(String caseId) {
        if (!attachmentsValid || attachments.size() == 0 || Utils.isNullOrEmpty(caseId))
            return;
        try {
            BackgroundFileUploaderTask service = new BackgroundFileUploaderTask(mActivity,
                    AppSettings.getInstance().getPropertyValue("e2eaddattachments"));
            service.setAttachments(attachments);
            service.setCaseId(caseId);
            service.setMaxRetries(imageUploadRetries);
            service.startUploadInBackground();
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    /**
     * Resets the flag, then stops at the first file over the 5.0 threshold, so two oversized files
     * produce a single popup per call.
     */
    public final void validateAttachmentSizes() {
        // By default, set the attachmentsValid = true
        attachmentsValid = true;
        for (File file : attachments) {
            if (FileUtils.isFileSizeGreaterThan(5.0, file)) {
                attachmentsValid = false;
                showFileSizeExceededPopup();
                break;
            }
        }
    }
}
