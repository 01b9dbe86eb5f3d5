package com.gv.card.service.features.rxtxstreamstatistics.common;

public final class RxTxStreamStatisticsConstants {

    /**
     * Only a VIDEO page listens for the stream mode.
     */
    public enum StreamType {
        VIDEO, AUDIO, METADATA
    }

    /**
     * VIDEO_AUDIO_METADATA carries the streams as ST2110; SDI carries them as ST2022-6.
     */
    public enum StreamMode {
        SDI, VIDEO_AUDIO_METADATA
    }

    private RxTxStreamStatisticsConstants() {
    }
}
