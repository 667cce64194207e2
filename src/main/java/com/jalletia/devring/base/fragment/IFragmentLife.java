package com.jalletia.devring.base.fragment;

import android.os.Bundle;

/**
 * What the framework does for one IBaseFragment while it lives.
 */
public interface IFragmentLife {

    /**
     * savedInstanceState is null on a first creation.
     */
    void onCreate(IBaseFragment fragment, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onDestroy();
}
