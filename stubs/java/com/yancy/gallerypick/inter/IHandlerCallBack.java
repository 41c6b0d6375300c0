package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Replacement for the image picker library, which is not served here: what the picker reports.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
