package com.talvolor.goodreadingteacher.utils.audio;

import com.talvolor.goodreadingteacher.utils.Constants;

public final class AudioPathConfig {

    /**
     * Where AudioRecorder writes <name>.wav.
     */
    public static final String AUDIO_DIR = Constants.APP_DIR + "/audio";

    /**
     * The recordings a reader makes; the same folder, so a recording that was not uploaded is
     * found here again.
     */
    public static final String RECORD_DIR = AUDIO_DIR;
}
