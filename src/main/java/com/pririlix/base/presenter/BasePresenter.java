/*
 * Holds what every presenter needs: its view, the screen lifecycle its calls bind to, and a
 * Context. Dagger fills the last two. checkNetWork() reads the connectivity service through that
 * context and reports an offline state to the view.
 */
package com.pririlix.base.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pririlix.base.presenter.view.BaseView;
import com.trello.rxlifecycle.LifecycleProvider;

import javax.inject.Inject;

/**
 * Base of every presenter. The fields are public because the generated injectors in other
 * packages assign lifecycleProvider and context, and the screens assign mView.
 */
public class BasePresenter<T extends BaseView> {

    public T mView;

    @Inject
    public LifecycleProvider<?> lifecycleProvider;

    @Inject
    public Context context;

    /**
     * True when a network is connected. Otherwise tells the view "网络不可用" and returns false.
     */
    public boolean checkNetWork() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        mView.onError("网络不可用");
        return false;
    }
}
