/*
 * Lets the user edit their name, email, birth date and referral code, and replace their profile
 * picture. Profile data comes in through postUpdateProfile, which fills the form and keeps the
 * loaded values as originals, and a text watcher re-checks the form on each edit. Saving sends
 * only the fields that differ from those originals as request 3, after a confirmation popup when
 * the email changed. Pictures come from the camera or gallery, are compressed in onActivityResult
 * and uploaded as request 2, with the outcome arriving in onStateChange. The same small integers
 * serve as request codes for activity results, HTTP calls, dialogs and permissions, and mean
 * different things on each channel.
 */
package com.calnevia.indosat.care.modules.more;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IFileUploadCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.controls.customcalander.CalendarUtils;
import com.calnevia.indosat.care.databinding.FragmentProfileEditBinding;
import com.calnevia.indosat.care.dialogs.CustomDatePickerDialog;
import com.calnevia.indosat.care.dialogs.ImagePickerBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.FileUploader;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusImageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class ProfileEditFragment extends BaseFragment implements IFileUploadCallback, View.OnClickListener,
        IDialogCallbacks, PermissionManager.PermissionAskListener, ProfileDataUpdates.OnProfileRefresh {

    public static final int DEFAULT_VALUE = 0;
    public OnFragmentInteractionListener fragmentListener;
    public FragmentProfileEditBinding binding;
    public FileUploader fileUploader;
    /**
     * Temp file the camera app writes into; it is set by openCamera and read back in
     * onActivityResult for request code 1, so it must survive between the two calls.
     */
    public File pendingCameraFile;
    /**
     * Compressed image waiting to upload; onStateChange deletes it and clears it once the upload
     * reports response code 0.
     */
    public File selectedImageFile = null;
    /**
     * Values last loaded by postUpdateProfile; submitProfileUpdate and the Save click compare the
     * trimmed field text against them so unchanged fields are not sent.
     */
    public String originalFullName = "";
    public String originalEmail = "";
    public String originalBirthDate = "";
    /**
     * Filled from the "aCustType" argument in onCreate, or from the "custtype" field of the
     * customerprofile response when no argument was given; updateEmailVisibility reads it.
     */
    public String customerType = "";
    /**
     * Both come from the update response ("voce" and its nested "apprating"); a non-empty rating
     * object is shown in preference to the feedback object.
     */
    public JSONObject appRatingData;
    public JSONObject csatFeedbackData;

    /**
     * Builds the prefix "JPEG_" plus a yyyyMMdd_HHmmss timestamp and lets createTempFile add a
     * unique part and ".jpg" in the app's external pictures folder; returns null on any failure,
     * which openCamera checks before launching the camera.
     */
    public final File createImageFile() {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format( new Date() );
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = mActivity.getExternalFilesDir( Environment.DIRECTORY_PICTURES );
            return File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* storage location */
            );
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    /**
     * Resolves a document URI to a file path by taking the part of the document ID after the colon
     * as a MediaStore _ID and querying the DATA column; for example, the ID "image:42" queries row
     * 42.
     */
    public final String getPathFromUri(Uri uri) {
        try {
            String docId = DocumentsContract.getDocumentId(uri);
            // An ID with no colon makes split[1] throw; the catch logs it and the method returns
            // null.
            String[] split = docId.split(":");
            String id = split[1];
            String[] column = { MediaStore.Images.Media.DATA };
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = new String[] { id };

            Cursor cursor = mActivity.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, selection, selectionArgs, null );
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(column[0]);
                String path = "";
                // An empty cursor yields "" rather than null; null comes only from a null cursor
                // or an exception.
                if (cursor.moveToFirst())
                    path = cursor.getString(columnIndex);
                cursor.close();
                return path;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    /**
     * Checks fields in order and stops at the first failure, moving focus to that field and
     * showing the message in errorView; an empty name or email passes, since each format check
     * runs only on non-empty text.
     */
    public final boolean isFormValid() {
        try {
            if (!Utils.isEmpty( Objects.requireNonNull( binding.etFullname.getText() ).toString() )
                    && !Utils.isValidName( Objects.requireNonNull( binding.etFullname.getText() ).toString() )) {
                binding.errorView.setText( mActivity.getResources().getString( R.string.minimum_characters_name ) );
                binding.ctilFullName.setErrorEnabled( true );
                // A single space turns on the field's error state without text under the field,
                // because the message itself goes to errorView.
                binding.ctilFullName.setError(" ");
                binding.etFullname.requestFocus();
                return false;
            } else binding.ctilFullName.setErrorEnabled( false );

            if (!Utils.isEmpty( binding.etEmail.getText().toString().trim() )
                    && !Utils.isValidEmail( Objects.requireNonNull( binding.etEmail.getText() ).toString().trim() )) {
                binding.errorView.setText(mActivity.getResources().getString( R.string.einv ) );
                binding.ctilEmail.setErrorEnabled( true );
                binding.ctilEmail.setError( " " );
                binding.etEmail.requestFocus();
                return false;
            } else {
                binding.ctilEmail.setErrorEnabled( false );
                // Clearing the referral error here resets the state that onFinish sets when the
                // server rejects a referral code.
                binding.ctilReferal.setErrorEnabled( false );
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return true;
    }

    /**
     * Shows a shimmer while the image loads, then either the picture or a text placeholder built
     * from the first name.
     */
    public final void bindProfileImage(JSONObject data) {
        String profileUrl = data.optString( "imagelocation" );
        final String firstName = data.optString( "firstname" );

        binding.tvNamePlaceHolder.setVisibility( View.GONE );
        binding.shimmerLayout.setVisibility( View.VISIBLE );
        binding.shimmerLayout.startShimmer();
        mActivity.loadProfileImage( binding.ivProfilepic, profileUrl, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Shows up to two initials taken from the first name, or "NA" when there is none.
                binding.tvNamePlaceHolder.setText( Utils.isNullOrEmpty( firstName ) ? "NA" : Utils.getFirstLettersOfWords( firstName, 2 ) );
                binding.tvNamePlaceHolder.setVisibility( View.VISIBLE );
                hideShimmer();
                // Returning false from a Glide listener lets Glide go on with its usual handling
                // of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return hidePlaceholder();
            }

            boolean hidePlaceholder() {
                binding.tvNamePlaceHolder.setText( "" );
                binding.tvNamePlaceHolder.setVisibility( View.GONE );
                hideShimmer();
                return false;
            }
        } );
    }

    /**
     * Sends a UI click event named "ui_edit_profile", tagged with the clicked item and this
     * screen's name.
     */
    public final void logClickEvent(String clickName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put( "click", clickName );
            obj.put( "category", "UI" );
            obj.put( "screen_name", "Edit Profile Page" );
            AppAnalytic.getInstance( mActivity ).logEventView( "ui_edit_profile", obj );
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Logged after a successful profile update in onFinish, with the user's msisdn attached.
     */
    public final void logEditProfileView() {
        try {
            JSONObject obj = new JSONObject();
            obj.put( "msisdn", mActivity.getProfileProperty( "msisdn" ) );
            obj.put( "category", "UI" );
            obj.put( "screen_name", "Edit Profile Page" );
            AppAnalytic.getInstance( mActivity ).logEventView("Edit_Profile", obj );
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Does nothing without a selected file; otherwise starts the shimmer and posts the file as
     * request 2 to the URL under the "uploadphoto" setting, and the result comes back through
     * onStateChange.
     */
    public final void uploadProfilePicture() {
        if (selectedImageFile == null) return;
        binding.shimmerLayout.setVisibility( View.VISIBLE );
        binding.shimmerLayout.startShimmer();
        try {
            // The uploader is created once and reused; onDestroy cancels it and clears it.
            if (fileUploader == null)
                fileUploader = new FileUploader( mActivity, this );
            fileUploader.setFileName( "image" );
            fileUploader.userRequest( 2, AppSettings.getInstance().getPropertyValue( "uploadphoto" ),
                    selectedImageFile.getAbsolutePath(), "" );
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Skips when the activity is gone or closing, because starting an activity or building a
     * FileProvider URI needs a live context.
     */
    public final void openCamera() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return;
        try {
            pendingCameraFile = createImageFile();
            if (pendingCameraFile != null) {
                Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                // The authority, package name plus ".provider", must match the FileProvider
                // declared for the app, or getUriForFile throws and the catch only logs it.
                Uri photoURI = FileProvider.getUriForFile( mActivity, mActivity.getPackageName() + ".provider", pendingCameraFile );
                // Lets the camera app use the URI; the photo is written straight to
                // pendingCameraFile, not returned in the result intent.
                intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
                intent.putExtra( MediaStore.EXTRA_OUTPUT, photoURI );
                if (intent.resolveActivity( mActivity.getPackageManager() ) != null)
                    startActivityForResult( intent, 1 );
                else
                    mActivity.showToast( "Camera is Unavailable" );
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Opens a picker for images and uses request code 2, which onActivityResult treats as the
     * gallery branch.
     */
    public final void openGallery() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return;
        Intent i = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        i.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*" );
        String[] mimetypes = { "image/png", "image/jpg", "image/jpeg" };
        i.putExtra( Intent.EXTRA_MIME_TYPES, mimetypes );
        if (i.resolveActivity( mActivity.getPackageManager() ) != null) {
            startActivityForResult( i, 2 );
        } else
            mActivity.showToast( mActivity.getResources().getString( R.string.no_apps_installed ) );
    }

    /**
     * Builds a JSON body holding only fields that are non-empty and differ from their originals
     * after trimming; for example, an original name "Ana" and typed "Ana " count as unchanged and
     * are left out.
     */
    public final void submitProfileUpdate() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!Utils.isEmpty( binding.etFullname.getText().toString() )
                && !originalFullName.trim().equals( binding.etFullname.getText().toString().trim() ))
                jsonObject.put( "name", binding.etFullname.getText().toString() );

            if (!Utils.isEmpty( binding.etBirthDate.getText().toString() )
                && !originalBirthDate.trim().equals( binding.etBirthDate.getText().toString().trim() ))
                jsonObject.put( "dob", binding.etBirthDate.getText().toString() );

            if (!Utils.isEmpty( binding.etEmail.getText().toString() )
                && !originalEmail.trim().equals( binding.etEmail.getText().toString().trim() ))
                jsonObject.put( "email", binding.etEmail.getText().toString() );

            // The referral code has no original to compare against, so any non-empty value is
            // always sent.
            if (!Utils.isEmpty( binding.etReferral.getText().toString() ))
                jsonObject.put( "referralcode", binding.etReferral.getText().toString() );

            // When nothing changed, no request is made and the screen goes back as if the back key
            // were pressed.
            if (!jsonObject.keys().hasNext()) {
                mActivity.onKeyDown( KeyEvent.KEYCODE_BACK, null );
                return;
            }

            String data = jsonObject.toString();
            HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
            // Request code 3 is the one onFinish handles as the profile update result.
            postTask.initRequest(3, "updateprofile", data);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Picks the date the dialog opens on: the parsed field value when it has at least 10
     * characters (the length of dd/MM/yyyy), otherwise today minus ten years.
     */
    public final void showBirthDatePicker() {
        Date selectedDate;
        if (Utils.isNullOrEmpty( binding.etBirthDate.getText().toString() )
                || binding.etBirthDate.getText().length() < 10) {
            Date today = Calendar.getInstance().getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.add( Calendar.YEAR, -10 );
            selectedDate = calendar.getTime();
        }
        else {
            Date date = DateTimeUtils.getDateWithCustomFormat( binding.etBirthDate.getText().toString(), "dd/MM/yyyy" );
            Calendar calendar = Calendar.getInstance();
            // If parsing fails, this falls back to the same date as an empty field, today minus
            // ten years.
            if (date != null)
                calendar.setTime(date );
            else {
                Date today = Calendar.getInstance().getTime();
                calendar = Calendar.getInstance();
                calendar.setTime(today);
                calendar.add( Calendar.YEAR, -10 );
            }
            selectedDate = calendar.getTime();
        }

        mActivity.showCustomDatePickerDialog( false, selectedDate,
                new CustomDatePickerDialog.IOnDateSelected() {
                    @Override
                    public void onDateSelected(Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date );
                        // Setting the text fires formTextWatcher, so the form is re-checked and
                        // Save updated after a date is picked.
                        binding.etBirthDate.setText( CalendarUtils.getDate(calendar, "dd/MM/yyyy" ) );
                    }

                    @Override
                    public void onCanceled() {
                    }
                } );
    }

    /**
     * Only postpaid accounts change email visibility; for any other subscription type the email
     * field keeps its current state.
     */
    public final void updateEmailVisibility() {
        try {
            JSONObject accData = mActivity.getUserAccountData();
            if (accData != null && accData.has( "packdata" )) {
                JSONObject packData = accData.getJSONObject( "packdata" );
                String substype = packData.optString( "substype" );

                if (substype.equalsIgnoreCase( "postpaid" )) {
                    // The email field shows only when "samuflag" is "NON-SAMU" and the customer
                    // type is "Individual" or "VVIP"; in every other postpaid case it is hidden.
                    if (packData.has( "samuflag" ) && packData.optString( "samuflag" ).equalsIgnoreCase( "NON-SAMU" )
                            && (customerType.equalsIgnoreCase( "Individual" ) || customerType.equalsIgnoreCase( "VVIP" )))
                        binding.ctilEmail.setVisibility( View.VISIBLE );
                    else
                        binding.ctilEmail.setVisibility( View.GONE );
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Used both by the image load callbacks and by the upload result handling to end the loading
     * state.
     */
    public final void hideShimmer() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility( View.GONE );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        // Sets the host toolbar to a back icon, the edit-profile title and a help icon;
        // onHiddenChanged repeats this when the fragment is shown again.
        fragmentListener.onFragmentInteraction( R.drawable.ic_basic_back, mActivity.getResources().getString( R.string.edit_profile ),
                8, R.drawable.ic_help );
        mActivity.setToolbarColor( R.color.white );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = null;
                if (requestCode == 1) {
                    // Camera result: the compressed copy replaces the raw photo, which is deleted;
                    // if compression returns null, the raw photo is uploaded instead.
                    selectedImageFile = QiscusImageUtil.compressImage( pendingCameraFile );
                    if (selectedImageFile != null) {
                        try {
                            pendingCameraFile.delete();
                            pendingCameraFile = null;
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }
                    else
                        selectedImageFile = pendingCameraFile;
                    uploadProfilePicture();
                } else if (requestCode == 2) {
                    // Gallery result: the DATA column is read from the returned URI first, and
                    // getPathFromUri is the fallback for document URIs that lack it.
                    Uri uri = data.getData();
                    Cursor cursor = null;
                    try {
                        String[] projection = { MediaStore.Images.Media.DATA };
                        cursor = mActivity.getContentResolver().query( uri, projection, null, null, null );

                        if (cursor != null) {
                            int column_index = cursor.getColumnIndex( MediaStore.Images.Media.DATA );
                            // A negative column index means the provider has no DATA column, so
                            // filePath stays null and the fallback runs.
                            if (column_index >= 0 && cursor.moveToFirst())
                                filePath = cursor.getString( column_index );
                        }
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                    if( filePath == null) {
                        filePath = getPathFromUri(uri);
                    }
                    if (filePath != null) {
                        // Only a successfully compressed gallery image is uploaded; if compression
                        // fails, nothing is uploaded and no message is shown.
                        selectedImageFile = QiscusImageUtil.compressImage( new File( filePath ) );
                        if (selectedImageFile != null) {
                            uploadProfilePicture();
                        }
                    } else {
                        mActivity.showToast( mActivity.getResources().getString( R.string.ivalid_image_path ) );
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach( context );
        // The host activity must implement OnFragmentInteractionListener, or this cast throws when
        // the fragment attaches.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCancel(int requestCode, Object data) {
        // Request code 2 is the referral success popup from onFinish; even when it is dismissed,
        // the rating dialog or, failing that, the feedback dialog is still shown.
        if (requestCode == 2) {
            if (appRatingData != null && appRatingData.length() > 0)
                mActivity.showAppRatingDialog( appRatingData );
            else if (csatFeedbackData != null && csatFeedbackData.length() > 0)
                mActivity.showCSATFeedbackDialog( csatFeedbackData );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangePicture:
                logClickEvent( "Pick Image" );
                if (Utils.isInValidContext( mActivity ))
                    return;
                // The picker dialog is given this fragment as its listener.
                new ImagePickerBottomSheetDialog( mActivity, this ).showDialog();
                break;
            case R.id.tvGallery:
                // Permission type 1 means gallery and 0 means camera; onPermissionGranted and
                // onRequestPermissionsResult map these same numbers back to openGallery and
                // openCamera.
                if (mActivity.getPermissionManager().shouldAskPermission())
                    mActivity.getPermissionManager().checkPermission( mActivity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            this, 1 );
                else
                    openGallery();
                break;
            case R.id.tvPhoto:
                if (mActivity.getPermissionManager().shouldAskPermission()) {
                    String[] permissions = { Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    mActivity.getPermissionManager().checkPermission( mActivity, permissions, this, 0 );
                } else
                    openCamera();
                break;
            case R.id.btSave:
                // Save first re-runs validation, which also shows the error and focuses the bad
                // field.
                if (!isFormValid()) return;

                String email = binding.etEmail.getText().toString().trim();
                // A changed, non-empty email needs confirmation: the popup uses request code 1,
                // and onOK with code 1 calls submitProfileUpdate.
                if (!Utils.isEmpty( email ) && !originalEmail.trim().equals( email )) {
                    mActivity.showCustomBottomPopup( 1, "", R.drawable.ic_dialog_question,
                            mActivity.getResources().getString( R.string.uae ),
                            mActivity.getResources().getString( R.string.kyimekm, email ), "", -1,
                            mActivity.getResources().getString( R.string.kpuvel ), "", -1,
                            mActivity.getResources().getString( R.string.uae ),
                            mActivity.getResources().getString( R.string.cancel ), null, this);
                    return;
                }
                submitProfileUpdate();
                break;
            case R.id.etBirthDate:
                logClickEvent( "Dob" );
                showBirthDatePicker();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Registers for profile refresh events; onDestroy removes the registration.
        ProfileDataUpdates.getInstance().addObserver( this );
        AppAnalytic.getInstance( mActivity ).logScreenView( mActivity, "Edit Profile Page" );
        if (getArguments() != null)
            customerType = getArguments().getString( "aCustType", "" );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated and every other method that touches views.
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_profile_edit, container, false );
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentListener = null;
        if (fileUploader != null) {
            // Cancelling the upload keeps its callback from running after the fragment is gone.
            fileUploader.setCancelRequest( true );
            fileUploader = null;
        }
        ProfileDataUpdates.getInstance().removeObserver( this );
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean isError) {
        // Request 3 is the profile update and request 1 is the customerprofile lookup from
        // onViewCreated.
        JSONObject result = (JSONObject) response;
        if (requestCode == 3) {
            try {
                // Status "0" is success: it logs the view, refreshes the numbers list and the
                // profile, and then reads the optional "data" block.
                if (result.optString( "status" ).equalsIgnoreCase( "0" )) {
                    logEditProfileView();
                    mActivity.refreshNumbersList( mActivity );
                    mActivity.mViewModel.refreshProfile(mActivity, true );
                    if (result.has( "data" )) {
                        JSONObject data = mActivity.getJSONObject(result, "data");
                        csatFeedbackData = mActivity.getJSONObject(data, "voce");
                        appRatingData = mActivity.getJSONObject(csatFeedbackData, "apprating");
                        // When "mgmstate" is "true", a success popup with request code 2 is shown
                        // and the method returns early, skipping the toast and back navigation;
                        // onOK or onCancel then shows the rating or feedback dialog.
                        if (data.optString( "mgmstate" ).equalsIgnoreCase( "true" )) {
                            mActivity.showCustomPopUp( R.drawable.girl_success,
                                    mActivity.getResources().getString( R.string.src ),
                                    data.optString("mgmoffer"), 2,
                            mActivity.getResources().getString( R.string.checknow ), "", this, null);
                            return;
                        } else if (appRatingData != null && appRatingData.length() > 0)
                            mActivity.showAppRatingDialog( appRatingData);
                        else if (csatFeedbackData != null && csatFeedbackData.length() > 0)
                            mActivity.showCSATFeedbackDialog(csatFeedbackData);
                    }
                    // Reached on success with no referral popup: a toast, then back navigation.
                    mActivity.showCustomToast( mActivity.getResources().getString( R.string.psu ),
                            R.drawable.ic_toast_circle_tick, true );
                    mActivity.onKeyDown( KeyEvent.KEYCODE_BACK, null );
                } else if (result.optString( "status" ).equalsIgnoreCase( "1" ) && result.has( "data" )
                        && result.getJSONObject( "data" ).optString( "mgmstate" ).equalsIgnoreCase( "false" )) {
                    binding.errorView.setText( result.optString( "message" ) );
                    binding.ctilReferal.setError( " " );
                } else
                    binding.errorView.setText( mActivity.getResources().getString( R.string.profile_update_failed ) );
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        else {
            try {
                // The customerprofile response supplies the customer type, which
                // updateEmailVisibility needs.
                if (requestCode == 1 && result.optString( "status" ).equalsIgnoreCase( "0" ) && result.has( "data" )) {
                    JSONObject data = result.getJSONObject( "data" );
                    customerType = data.optString( "custtype" );
                    updateEmailVisibility();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged( hidden );
        // Reapplies the toolbar setup from onActivityCreated each time the fragment becomes
        // visible again.
        if (!hidden) {
            fragmentListener.onFragmentInteraction( R.drawable.ic_basic_back,
                    mActivity.getResources().getString( R.string.edit_profile ),
                    8, R.drawable.ic_help );
            mActivity.setToolbarColor( R.color.white );
        }
    }

    @Override
    public void onOK(int requestCode, Object data) {
        // Code 1 is the email change confirmation; code 2 is the referral success popup, which
        // also moves to the account screen after the rating or feedback dialog.
        if (requestCode == 1)
            submitProfileUpdate();
        else if (requestCode == 2) {
            if (appRatingData != null && appRatingData.length() > 0)
                mActivity.showAppRatingDialog( appRatingData );
            else if (csatFeedbackData != null && csatFeedbackData.length() > 0)
                mActivity.showCSATFeedbackDialog( csatFeedbackData );
            mActivity.showAccountFragment();
        }
    }

    @Override
    public void onPermissionGranted(int permissionType) {
        // Same mapping as onClick: type 0 opens the camera and type 1 opens the gallery.
        if (permissionType == 0)
            openCamera();
        else if (permissionType == 1)
            openGallery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            boolean isGranted = false;
            // A single granted permission is enough; for example, granting only CAMERA out of the
            // three camera permissions still opens the camera.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                    break;
                }
            }
            if (isGranted) {
                if (requestCode == 0)
                    openCamera();
                else if (requestCode == 1)
                    openGallery();
            } else {
                // When none are granted, a top alert is shown for the camera (code 0) or the
                // gallery (code 1).
                if (requestCode == 0)
                    mActivity.showTopAlert( "", mActivity.getResources().getString( R.string.cpr ) );
                else if (requestCode == 1)
                    mActivity.showTopAlert( "", mActivity.getResources().getString( R.string.read_write_permissions_required ) );
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onStateChange(int requestCode, int responseCode, int processId, int progress, Object data, JSONObject jsonObject) {
        // Upload callback for request 2. Response code 0 is a finished upload, -1 is a failure,
        // and any other code does nothing here.
        if (requestCode == 2) {
            if (responseCode == 0) {
                // The local compressed file is deleted once the upload completes, whatever status
                // the server reports.
                if (selectedImageFile != null) {
                    try {
                        selectedImageFile.delete();
                        selectedImageFile = null;
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                hideShimmer();
                mActivity.mViewModel.refreshProfile(mActivity, false );
                try {
                    // The server reply arrives as data and is parsed as JSON text; status "0"
                    // shows the success message, and any other status shows the server's message.
                    String respStr = data.toString();
                    JSONObject json = new JSONObject( respStr );
                    if (json.optString( "status" ).equalsIgnoreCase( "0" )) {
                        binding.errorView.setText( mActivity.getResources().getString( R.string.psu1 ) );
                        mActivity.refreshNumbersList( mActivity );
                    } else
                        mActivity.showTopAlert("", json.optString("message"));
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
            else if (responseCode == -1) {
                hideShimmer();
                mActivity.showToast( data + "" );
                try {
                    // The failure popup uses request code -1, which neither onOK nor onCancel acts
                    // on.
                    mActivity.showCustomBottomPopup( -1, "", R.drawable.ic_dialog_info,
                            mActivity.getResources().getString( R.string.ftcp ),
                            mActivity.getResources().getString( R.string.tswictp ), "", -1,
                            getString(R.string.pmsyhgcatpsinmt), "", -1, mActivity.getString(R.string.understand), "", null, this);
                } catch(Exception e) {
                    TraceUtils.logException(e);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etBirthDate.setOnClickListener( this );
        binding.frmlyt.setOnClickListener( this );
        binding.btSave.setOnClickListener( this );
        binding.tvChangePicture.setOnClickListener( this );
        // Without a customer type from the arguments, the profile is requested (request 1) and
        // email visibility waits for that reply in onFinish.
        if (customerType.isEmpty()) {
            try {
                HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                httpPostTask.initRequest(1, "customerprofile", "{}");
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else {
            updateEmailVisibility();
        }
        binding.ctilBirthDate.setEndIconOnClickListener( v -> showBirthDatePicker() );
        // Passes this fragment as the receiver, and postUpdateProfile fills the form with the
        // fetched data.
        mActivity.fetchProfile(this );
    }

    @Override
    public void postUpdateProfile(JSONObject data) {
        try {
            // Watchers are removed first so that the setText calls below do not run validation or
            // change the Save button.
            binding.etFullname.removeTextChangedListener( formTextWatcher );
            binding.etBirthDate.removeTextChangedListener( formTextWatcher );
            binding.etEmail.removeTextChangedListener( formTextWatcher );
            binding.etReferral.removeTextChangedListener( formTextWatcher );
            if (data != null) {
                // Originals are stored before the fields are set, so submitProfileUpdate compares
                // against exactly what was shown.
                originalFullName = data.optString( "firstname" );
                binding.etFullname.setText( originalFullName );

                originalEmail = data.optString("emailid");
                binding.etEmail.setText( originalEmail );

                originalBirthDate = data.optString("dob");
                binding.etBirthDate.setText( originalBirthDate );
                bindProfileImage( data );
                // The referral row is shown only when the profile data sets "showreferral" to
                // true.
                if (data.optBoolean( "showreferral" )) binding.llReferral.setVisibility( View.VISIBLE );
                else binding.llReferral.setVisibility( View.GONE );
                // Watchers are added back only when data was given; with null data they stay
                // removed.
                binding.etFullname.addTextChangedListener( formTextWatcher );
                binding.etEmail.addTextChangedListener( formTextWatcher );
                binding.etBirthDate.addTextChangedListener( formTextWatcher );
                binding.etReferral.addTextChangedListener( formTextWatcher );
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Re-validates the form on every edit and toggles the save button
    public final TextWatcher formTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // isFormValid sets the error text and moves focus on failure, so Save stays disabled
            // until the error is fixed, and errorView is hidden only once every check passes.
            if (isFormValid()) {
                binding.errorView.hide();
                binding.btSave.setEnabled( true );
            } else
                binding.btSave.setEnabled( false );
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
}
