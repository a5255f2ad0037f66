/*
 * Callback that reports a finished recording through one method, passing an outcome from the
 * nested enum and the recorded file's path.
 */
package com.alvivan.imengine;

interface IMediaAudioRecordCallback {
    enum RECORD_ERROR_CODE{
        ERRORCODE_SUCCESS,
        ERRORCODE_STATUSERROR,
        ERRORCODE_RECORDING,
        ERRORCODE_FILENOTEXIST,
        ERRORCODE_REACHMAXDURATION,
        ERRORCODE_OTHER
    }

    /*
     * @param errorCode 错误码定义
     * @param path 语音文件存储路径
     */
    public void OnFinishRecord(RECORD_ERROR_CODE errorCode, String path);
}
