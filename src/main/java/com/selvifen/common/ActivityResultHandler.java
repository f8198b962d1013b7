package com.selvifen.common;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * Wraps an ActivityResultLauncher so that each launch carries its own result callback. It must
 * be registered (registerActivityForResult / registerPermissionForResult) while the fragment or
 * activity is being created, as the Activity Result API requires; launch can then be called at
 * any time after. Only the callback of the latest launch receives the result.
 *
 * @param <Input>  what launch takes (an Intent, or the permission names)
 * @param <Result> what the callback receives (an ActivityResult, or the grant map)
 */
public class ActivityResultHandler<Input, Result>
{
    /**
     * Receives the result of one launch.
     */
    public interface OnActivityResult<O>
    {
        void onActivityResult(O result);
    }

    private ActivityResultLauncher<Input> mLauncher;
    private OnActivityResult<Result> mOnActivityResult;

    private ActivityResultHandler(ActivityResultCaller aCaller, ActivityResultContract<Input, Result> aContract)
    {
        mLauncher = aCaller.registerForActivityResult(aContract, result -> {
            OnActivityResult<Result> callback = mOnActivityResult;
            // The callback is used once; a later launch sets a new one.
            mOnActivityResult = null;
            if (callback != null)
            {
                callback.onActivityResult(result);
            }
        });
    }

    /**
     * Registers a launcher that starts an activity for its result (a fragment or an activity).
     */
    public static ActivityResultHandler<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller aCaller)
    {
        return new ActivityResultHandler<>(aCaller, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Registers a launcher that asks for several permissions at once; the result maps each
     * permission name to whether it was granted.
     */
    public static ActivityResultHandler<String[], Map<String, Boolean>> registerPermissionForResult(ActivityResultCaller aCaller)
    {
        return new ActivityResultHandler<>(aCaller, new ActivityResultContracts.RequestMultiplePermissions());
    }

    /**
     * Launches with aInput; aOnActivityResult receives the result (null: the result is dropped).
     */
    public void launch(Input aInput, OnActivityResult<Result> aOnActivityResult)
    {
        mOnActivityResult = aOnActivityResult;
        mLauncher.launch(aInput);
    }
}
