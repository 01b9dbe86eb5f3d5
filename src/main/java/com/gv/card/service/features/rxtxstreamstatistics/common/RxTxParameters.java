package com.gv.card.service.features.rxtxstreamstatistics.common;

/**
 * Whether a statistics page is for receivers or transmitters, and the names of the card values
 * that it reads.
 */
public class RxTxParameters {

    private final boolean isRx;

    public RxTxParameters(final boolean isRx) {
        this.isRx = isRx;
    }

    public boolean isRx() {
        return isRx;
    }

    /**
     * The value is a StreamStatus id.
     */
    public String getStreamStatusName(final int streamIndex) {
        // Streams count from 0 here: RX_STREAM_STATUS_30 is the stream whose button reads RX 31.
        return (isRx? "RX" : "TX") + "_STREAM_STATUS_" + streamIndex;
    }

    /**
     * The value is the name of a RxTxStreamStatisticsConstants.StreamMode.
     */
    public String getStreamModeName() {
        // Receivers and transmitters read the same name.
        return "STREAM_MODE";
    }

    /**
     * The value is the index to text map that ReferenceOffsetFeature publishes.
     */
    public String getReferenceOffsetPairName() {
        // Receivers and transmitters read the same name.
        return "REFERENCE_OFFSET_INDEX_VALUE_PAIR";
    }
}
