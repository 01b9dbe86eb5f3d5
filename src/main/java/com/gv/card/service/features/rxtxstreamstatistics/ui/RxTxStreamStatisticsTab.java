/*
 * Builds one tab of a statistics page as a grid of numberOfStreams rows and two columns: a radio
 * button and a status cell for each stream in this group's block of stream indexes. Each button
 * joins the page's button group, and selecting it reports the stream's id and index to the page.
 * Each status cell listens on the owner for its own stream's status name and redraws itself. For
 * VIDEO only, the tab also listens for the stream mode and passes a matching StreamMode on to the
 * page.
 */
package com.gv.card.service.features.rxtxstreamstatistics.ui;

import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxParameters;
import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxStreamStatisticsConstants;
import com.gv.card.service.features.rxtxstreamstatistics.common.StreamStatus;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * One stream group of a statistics page: a row per stream, with a button that selects the stream
 * for the reference offset strip and a cell showing the stream's status.
 */
public class RxTxStreamStatisticsTab extends JPanel {

    private static final long serialVersionUID = 1L;

    public RxTxStreamStatisticsTab(final MTGenericPanelInterface owner, final RxTxStreamStatisticsType page, final int streamGroup,
            final int numberOfStreams, final RxTxParameters rxTxParameters, final RxTxStreamStatisticsConstants.StreamType streamType) {
        super(new GridLayout(numberOfStreams, 2));
        // JTabbedPane titles a tab with its component's name.
        setName("Streams " + (streamGroup * numberOfStreams + 1) + "-" + (streamGroup + 1) * numberOfStreams);

        for(int row = 0; row < numberOfStreams; row++) {
            // Indexes are counted across all groups: with 24 streams per group, group 1 covers
            // indexes 24..47, labelled RX 25..RX 48 and titled Streams 25-48.
            final int streamIndex = streamGroup * numberOfStreams + row;
            final String streamId = (rxTxParameters.isRx()? "RX " : "TX ") + (streamIndex + 1);

            JRadioButton button = new JRadioButton(streamId);
            button.setFont(MTBeanConstants.fnt10);
            page.getButtonGroup().add(button);
            // Only SELECTED is forwarded; the DESELECTED event that the previously chosen button
            // fires on a switch is ignored, so the page gets one call per change.
            button.addItemListener(e -> {
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    page.setSelectedRefOffsetStreamId(streamId, streamIndex);
                }
            });
            add(button);

            final JLabel status = new JLabel("", SwingConstants.CENTER);
            status.setFont(MTBeanConstants.fnt10);
            status.setOpaque(true);
            // The cell shows NOT_AVALABLE until the first status value for this stream arrives.
            showStatus(status, StreamStatus.NOT_AVALABLE, rxTxParameters.isRx());
            // The new value is taken as a StreamStatus id; when lookupById gives null, showStatus
            // falls back to NOT_AVALABLE.
            owner.addPropertyChangeListener(rxTxParameters.getStreamStatusName(streamIndex),
                    e -> showStatus(status, StreamStatus.lookupById((Integer) e.getNewValue()), rxTxParameters.isRx()));
            add(status);
        }

        // Only the VIDEO legend has the tooltips that the stream mode swaps.
        if(streamType == RxTxStreamStatisticsConstants.StreamType.VIDEO) {
            owner.addPropertyChangeListener(rxTxParameters.getStreamModeName(), e -> {
                for(RxTxStreamStatisticsConstants.StreamMode streamMode : RxTxStreamStatisticsConstants.StreamMode.values()) {
                    // The mode arrives as the enum constant's name; a value that matches no
                    // StreamMode name, including null, causes no call.
                    if(streamMode.name().equals(e.getNewValue())) {
                        page.processStreamMode(streamMode);
                    }
                }
            });
        }
    }

    /**
     * Falls back to NOT_AVALABLE for a null status and chooses the receive or transmit description
     * for the tooltip.
     */
    private static void showStatus(final JLabel label, final StreamStatus status, final boolean isRx) {
        StreamStatus shown = status == null? StreamStatus.NOT_AVALABLE : status;
        label.setText(shown.getShortLabel());
        label.setBackground(shown.getColor());
        label.setToolTipText(isRx? shown.getRxDescription() : shown.getTxDescription());
    }
}
