/*
 * Mirrors the download of an audio file into the shared AudioPlayService. Progress values are
 * copied into the service's length fields, which the completion listener later reads. When the
 * transfer succeeds, the temporary file is renamed to the local file path, so the local file only
 * appears once the whole download has arrived.
 */
package com.tornevel.englishlearning;

import java.io.File;

import com.tornevel.base.util.LogUtil;

class AudioDownloadCallback extends com.lidroid.xutils.d.a.d<File> {
    final AudioPlayService audioPlayService;
    private final File tempFile;
    private final File localFile;
    AudioDownloadCallback(AudioPlayService ds)
    {
        audioPlayService = ds;
        // Both paths are read once here, so reassigning the service's fields later does not
        // redirect this download.
        tempFile = ds.tempFile;
        localFile = ds.localFile;
    }

    @Override
    public void a(com.lidroid.xutils.c.c e, String s) {
        e.printStackTrace();
        LogUtil.log(AudioPlayService.TAG, "http.download.onFailure() : " + e.getMessage() + "---msg:" + s);
    }

    @Override
    public void a(com.lidroid.xutils.d.e<File> responseInfo) {

        tempFile.renameTo(localFile);
        LogUtil.log(AudioPlayService.TAG, "http.download.onSuccess()");
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        audioPlayService.totalLength = total;
        audioPlayService.downloadedLength = current;
        super.a(total, current, isUploading);
    }

    @Override
    public void a() {
        LogUtil.log(AudioPlayService.TAG, "http.download.onStart()");
        super.a();
    }
}
