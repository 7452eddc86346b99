/*
 * Receives the xUtils download events for AudioPlayService and writes straight into that service's
 * package-private fields, so the service owns all the state touched here. Progress stores
 * totalLength and downloadedLength for the later status broadcasts, and success moves the temp
 * file into place. Failure and start are only logged.
 */
package com.tornevel.eagle.service;

import java.io.File;

import com.tornevel.eagle.util.Logger;

class AudioDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final AudioPlayService audioPlayService;
    AudioDownloadCallback(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
        // A failure leaves localFile absent, so replays keep streaming from the address.
        e.printStackTrace();
        Logger.log(AudioPlayService.TAG, "http.download.onFailure() : " + e.getMessage() + "---msg:" + s);
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo) {

        // The download goes to tempFile and is renamed only here, so localFile.exists() means the
        // whole file is present.
        audioPlayService.tempFile.renameTo(audioPlayService.localFile);
        Logger.log(AudioPlayService.TAG, "http.download.onSuccess()");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Stores the byte counts for the status broadcasts before calling the base implementation.
        audioPlayService.totalLength = total;
        audioPlayService.downloadedLength = current;
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onStart() {
        Logger.log(AudioPlayService.TAG, "http.download.onStart()");
        super.onStart();
    }
}
