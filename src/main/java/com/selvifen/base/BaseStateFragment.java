package com.selvifen.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The host of a {@link BaseFragment}: its context, its activity and its header listener, set when
 * the fragment is attached. Callers read them both as properties (mContext, mActivity, mListener)
 * and through their accessors (getMContext(), getMActivity()), so they live in this Java class.
 */
public abstract class BaseStateFragment extends Fragment {

    private Context mContext;
    private BaseActivity mActivity;
    private BaseFragment.OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        if (context instanceof BaseFragment.OnFragmentInteractionListener) {
            mListener = (BaseFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context aContext) {
        mContext = aContext;
    }

    public BaseActivity getMActivity() {
        return mActivity;
    }

    public void setMActivity(BaseActivity aActivity) {
        mActivity = aActivity;
    }

    public BaseFragment.OnFragmentInteractionListener getMListener() {
        return mListener;
    }

    public void setMListener(BaseFragment.OnFragmentInteractionListener aListener) {
        mListener = aListener;
    }
}
