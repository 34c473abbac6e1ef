// Stands in for com.allen.library.observer.CommonObserver (RxHttpUtils library): hands the
// answer to onSuccess and an error, as text, to doOnError (toast unless hidden, then onError).
package com.allen.library.observer;

import com.allen.library.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    /**
     * Returning true keeps doOnError from showing the error as a toast.
     */
    protected boolean isHideToast() {
        return false;
    }

    public void doOnError(String errorMsg) {
        if (!isHideToast()) {
            ToastUtils.showToast(errorMsg);
        }
        onError(errorMsg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        doOnError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
