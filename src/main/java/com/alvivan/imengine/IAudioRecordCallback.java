package com.alvivan.imengine;

/**
 * Called once a recording ends, with an error code and the path of the saved voice file.
 */
interface IAudioRecordCallback {
	/*
	 * 录音结束回调
	 * @param errorCode 错误码
	 * @param path 语音文件路径
	 */
	public void OnFinishRecord(int errorCode, String path);
}
