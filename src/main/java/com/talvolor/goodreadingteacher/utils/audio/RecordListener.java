package com.talvolor.goodreadingteacher.utils.audio;

/**
 * Listener handed to AudioRecorder.startRecord.
 */
public interface RecordListener {
}
