package com.calvotra.agent.dialog;

/**
 * Toast helper kept as a field type by StoreModifyActivity; toasts themselves go through
 * Util.showToast.
 */
public class ToastUtils {
}
