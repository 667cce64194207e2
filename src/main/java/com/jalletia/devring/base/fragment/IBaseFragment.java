package com.jalletia.devring.base.fragment;

import android.os.Bundle;

/**
 * A fragment that the framework follows: on the event bus while it lives if it asks to be, and
 * told when its state is saved and restored.
 */
public interface IBaseFragment {

    /**
     * Asked at creation and again at destruction; both answers must be the same.
     */
    boolean isUseEventBus();

    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedInstanceState);
}
