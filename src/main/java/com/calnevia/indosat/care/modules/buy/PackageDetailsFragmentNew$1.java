package com.calnevia.indosat.care.modules.buy;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;

public class PackageDetailsFragmentNew$1 implements OnFinishCallback {
    public final PackageDetailsFragmentNew fragment;

    public PackageDetailsFragmentNew$1(PackageDetailsFragmentNew packageDetailsFragmentNew) {
        this.fragment = packageDetailsFragmentNew;
    }

    @Override
    public void onError(Object response) {
        this.fragment.binding.tbFavorite.setChecked(false);
    }

    @Override
    public void onFinish(Object response) {
        this.fragment.binding.tbFavorite.setChecked(true);
    }
}
