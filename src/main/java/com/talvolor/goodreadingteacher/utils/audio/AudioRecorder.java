/*
 * Records microphone audio into a WAV file through a single shared recorder. The calls must go in
 * order: createRecord opens the microphone and file and writes a header with zero sizes.
 * startRecord spins up a thread that copies PCM reads into the file until the status leaves START,
 * and pauseRecord ends that thread while keeping the file open. stopRecord or release then ends
 * the thread, frees the microphone and rewrites the header with the real data length. The volatile
 * status is the only signal between the caller's thread and the recording thread.
 */
package com.talvolor.goodreadingteacher.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into AUDIO_DIR/<name>.wav: PCM 16-bit mono at 16 kHz. The WAV header is
 * written with the file and its sizes are filled in on stop.
 */
public class AudioRecorder {

    /**
     * NO_READY moves to READY through createRecord, and READY or PAUSE moves to START through
     * startRecord. START moves to PAUSE through pauseRecord, and release returns any state to
     * NO_READY.
     */
    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * The data size is always taken as the file length minus these 44 header bytes.
     */
    private static final int HEADER_SIZE = 44;

    private static AudioRecorder instance;

    /**
     * The recording loop reads this field on its own thread, so volatile makes a change from the
     * caller visible there. Any value other than START ends the loop.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    /**
     * The platform's minimum buffer serves both as the AudioRecord buffer and as the size of each
     * read chunk.
     */
    private int bufferSize;
    private RandomAccessFile file;
    private Thread recordThread;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Opens the microphone and AUDIO_DIR/fileName.wav, replacing an older file of that name.
     */
    public void createRecord(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        try {
            File dir = new File(AudioPathConfig.AUDIO_DIR);
            dir.mkdirs();
            File wav = new File(dir, fileName + ".wav");
            // Opening a RandomAccessFile in "rw" mode does not truncate the file. Deleting first
            // stops bytes from a longer old recording from staying past the new data and being
            // counted in its size.
            wav.delete();
            file = new RandomAccessFile(wav, "rw");
            // Zero sizes act as placeholders; release seeks back and writes the real ones.
            file.write(header(0));
            status = Status.STATUS_READY;
        } catch (IOException e) {
            e.printStackTrace();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Starts, or after a pause continues, appending to the file.
     */
    public void startRecord(RecordListener listener) {
        // The file pointer still sits at the end after a pause, so the new thread appends to the
        // earlier audio.
        audioRecord.startRecording();
        status = Status.STATUS_START;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeAudio();
            }
        });
        recordThread.start();
    }

    public void pauseRecord() {
        // The status is set before the join, so the loop sees a value other than START and
        // returns; joining first would wait forever.
        status = Status.STATUS_PAUSE;
        stopThread();
    }

    /**
     * Ends the recording and completes the WAV file.
     */
    public void stopRecord() {
        release();
    }

    /**
     * Stops any recording, completes the file and frees the microphone.
     */
    public void release() {
        // The status is set first so the recording thread exits before the join and before the
        // file is closed.
        status = Status.STATUS_NO_READY;
        stopThread();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (file != null) {
            try {
                // For example, a 32,044-byte file holds 32,000 data bytes, which is one second at
                // 32,000 bytes per second.
                long dataSize = file.length() - HEADER_SIZE;
                file.seek(0);
                file.write(header(dataSize));
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing the field makes a second release or stop skip the header rewrite.
            file = null;
        }
    }

    private void stopThread() {
        if (recordThread != null) {
            try {
                // The join waits for the last read and write to finish, so the recorder is never
                // stopped and the file never closed under the thread.
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        // stop is only called while the recorder is recording, which covers a pause followed by a
        // release.
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
    }

    private void writeAudio() {
        byte[] buffer = new byte[bufferSize];
        while (status == Status.STATUS_START) {
            // Reads of zero or below write nothing, and the loop tries again while the status is
            // still START.
            int read = audioRecord.read(buffer, 0, bufferSize);
            if (read > 0) {
                try {
                    file.write(buffer, 0, read);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A write failure ends the thread, but the status stays START until pause or
                    // release.
                    return;
                }
            }
        }
    }

    /**
     * The 44-byte RIFF/WAVE header for dataSize bytes of PCM.
     */
    private static byte[] header(long dataSize) {
        int channels = 1;
        int bitsPerSample = 16;
        // 16000 × 1 × 16 / 8 = 32,000 bytes per second.
        long byteRate = SAMPLE_RATE * channels * bitsPerSample / 8;
        // The RIFF size counts everything after its first 8 bytes: the 36 remaining header bytes
        // plus the data.
        long riffSize = dataSize + 36;
        byte[] h = new byte[HEADER_SIZE];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffSize);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        // The fmt chunk is 16 bytes long, and format tag 1 marks uncompressed PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        // Block align is 1 × 16 / 8 = 2 bytes per sample frame.
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataSize);
        return h;
    }

    /**
     * WAV fields are little-endian, so the lowest byte is written first. For example, 16000
     * (0x3E80) becomes 80 3E 00 00.
     */
    private static void putInt(byte[] b, int offset, long value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void putShort(byte[] b, int offset, int value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
