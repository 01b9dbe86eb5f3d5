/*
 * Swing panel that shows receive or transmit stream statistics for one stream type. It stacks a
 * colour legend, a tabbed pane with one tab per stream group of 24 streams and, for receivers
 * only, a reference offset panel sized for all streams. Legend labels take their text, background
 * colour and tooltip from StreamStatus. processStreamMode later swaps the tooltips of the three
 * video sync labels between the ST 2022-6 and ST 2110-20 descriptions. Each tab is given this
 * panel, which holds the shared button group and forwards the selected reference-offset stream to
 * the offset panel.
 */
package com.gv.card.service.features.rxtxstreamstatistics.ui;

import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxParameters;
import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxStreamStatisticsConstants;
import com.gv.card.service.features.rxtxstreamstatistics.common.StreamStatus;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class RxTxStreamStatisticsType extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final Logger log = Logger.getLogger(RxTxStreamStatisticsType.class);

    private static final Font FONT_TYPE = MTBeanConstants.fnt10;

    /**
     * Fixed in the constructor before the legend is built, because getLegendLabel and the tooltip
     * helpers read it.
     */
    private boolean isRx;
    private ButtonGroup buttonGroup;

    private ReferenceOffsetPanel refOffsetPanel;

    /**
     * Set only when the legend is built for VIDEO; processStreamMode dereferences these three
     * labels, so it needs a panel built with the VIDEO stream type.
     */
    private JLabel synchronousLegendLabel;
    private JLabel isochronousLegendLabel;
    private JLabel asynchronousLegendLabel;


    public RxTxStreamStatisticsType(final MTGenericPanelInterface owner, final int numberOfStreamGroups, final RxTxParameters rxTxParameters, final RxTxStreamStatisticsConstants.StreamType streamType) {
        // The constraint offsets 0+8 and 8+92 reach 100, and the receiver-only offset panel adds
        // 100+4, which matches the 104 given to the layout.
        setLayout(new MTGridLayout(104, 100));

        // Must come before getLegendPanel, which picks the RX or TX prefix and the tooltips from
        // it.
        isRx = rxTxParameters.isRx();

        add(getLegendPanel(streamType), new MTGridLayoutConstraint(0, 0, 8, 100));
        add(getTabs(owner, numberOfStreamGroups, rxTxParameters, streamType), new MTGridLayoutConstraint(8, 0, 92, 100));

        if(isRx) {
            refOffsetPanel = getReferenceOffsetPanel(owner, numberOfStreamGroups, rxTxParameters);
            add(refOffsetPanel, new MTGridLayoutConstraint(100, 0, 4, 100));
        }
    }

    private ReferenceOffsetPanel getReferenceOffsetPanel(MTGenericPanelInterface owner, int numberOfStreamGroups, RxTxParameters rxTxParameters) {
        // each stream group holds 24 streams
        int totalNumberOfStreams = numberOfStreamGroups * 24;
        // Example: 2 stream groups give 48 streams for the offset panel.
        return new ReferenceOffsetPanel(owner, rxTxParameters, totalNumberOfStreams);
    }

    private Component getTabs(final MTGenericPanelInterface owner, final int numberOfStreamGroups, final RxTxParameters rxTxParameters, final RxTxStreamStatisticsConstants.StreamType streamType) {
        JTabbedPane tabs = new JTabbedPane();
        tabs.setFont(FONT_TYPE);

        // Tabs are created in group order 0 to n-1, each for 24 streams; zero groups leave the
        // tabbed pane empty.
        for(int streamGroup = 0; streamGroup < numberOfStreamGroups; streamGroup++) {
            RxTxStreamStatisticsTab streamStatisticsTab = new RxTxStreamStatisticsTab(owner, this, streamGroup, 24, rxTxParameters, streamType);
            tabs.add(streamStatisticsTab);
        }

        return tabs;
    }

    private Component getLegendPanel(final RxTxStreamStatisticsConstants.StreamType streamType) {
        JPanel legend = new JPanel();

        // Only VIDEO gets legend content; AUDIO, METADATA and any other type return an empty panel
        // and leave the three sync label fields null.
        switch(streamType) {
        case VIDEO:
            legend.setLayout(new MTGridLayout(32, 101));

            // The prefix fills the %s in the LOCK and UNLOCK labels, e.g. "RX Lock"; DISABLED and
            // the sync labels have no placeholder and use the one-argument overload.
            String rxTxPrefix = isRx? "RX" : "TX";

            JLabel lbl = new JLabel(String.format("%s Lock State", rxTxPrefix));
            lbl.setFont(FONT_TYPE);
            legend.add(lbl, new MTGridLayoutConstraint(2, 9, 14, 17));
            legend.add(getLegendLabel(StreamStatus.LOCK, rxTxPrefix), new MTGridLayoutConstraint(2, 27, 14, 20));
            legend.add(getLegendLabel(StreamStatus.UNLOCK, rxTxPrefix), new MTGridLayoutConstraint(2, 48, 14, 20));
            legend.add(getLegendLabel(StreamStatus.DISABLED), new MTGridLayoutConstraint(2, 69, 14, 20));

            lbl = new JLabel("Video Lock State");
            lbl.setFont(FONT_TYPE);
            legend.add(lbl, new MTGridLayoutConstraint(18, 9, 14, 17));
            // These three labels are kept in fields so processStreamMode can replace their
            // tooltips later; the lock labels keep the tooltips they were given here.
            synchronousLegendLabel = getLegendLabel(StreamStatus.SYNCHRONOUS);
            legend.add(synchronousLegendLabel, new MTGridLayoutConstraint(18, 27, 14, 20));
            isochronousLegendLabel = getLegendLabel(StreamStatus.ISOCHRONOUS);
            legend.add(isochronousLegendLabel, new MTGridLayoutConstraint(18, 48, 14, 20));
            asynchronousLegendLabel = getLegendLabel(StreamStatus.ASYNCHRONOUS);
            legend.add(asynchronousLegendLabel, new MTGridLayoutConstraint(18, 69, 14, 20));
            break;
        case AUDIO:
            log.info("[getLegendPanel]No legend panel for Audio tab of statistics panel");
            break;
        case METADATA:
            log.info("[getLegendPanel]No legend panel for Metadata tab of statistics panel");
            break;
        default:
            log.error("[getLegendPanel]Unsuported stream type " + streamType);
            break;

        }

        return legend;
    }

    private JLabel getLegendLabel(final StreamStatus streamStatus) {
        return getLegendLabel(streamStatus, "");
    }

    private JLabel getLegendLabel(final StreamStatus streamStatus, final String rxTxPrefix) {
        // String.format ignores an argument the label has no %s for, so the empty prefix from the
        // one-argument overload leaves such labels unchanged.
        JLabel lbl = new JLabel(String.format(streamStatus.getLabel(), rxTxPrefix) , SwingConstants.CENTER);
        lbl.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        lbl.setFont(FONT_TYPE);
        lbl.setOpaque(true);
        lbl.setBackground(streamStatus.getColor());
        // Starts with the ST 2022-6 descriptions until processStreamMode supplies the stream mode.
        lbl.setToolTipText(isRx? streamStatus.getRxDescription() : streamStatus.getTxDescription());
        return lbl;
    }

    public ButtonGroup getButtonGroup() {
        // Created on the first call and returned again afterwards, so every caller shares one
        // group.
        if(buttonGroup == null) {
            buttonGroup = new ButtonGroup();
        }

        return buttonGroup;
    }

    public void setSelectedRefOffsetStreamId(String streamId, int streamIndex) {
        // Transmit panels have no offset panel, so the call does nothing there.
        if(refOffsetPanel != null) {
            refOffsetPanel.setSelectedRefOffsetStreamId(streamId, streamIndex);
        }
    }

    void processStreamMode(final RxTxStreamStatisticsConstants.StreamMode streamMode) {
        // Only the VIDEO_AUDIO_METADATA mode selects the ST 2110-20 text; every other mode uses
        // the ST 2022-6 text.
        boolean isST2110_20 = streamMode == RxTxStreamStatisticsConstants.StreamMode.VIDEO_AUDIO_METADATA;

        synchronousLegendLabel.setToolTipText(getTooltipText(isST2110_20, StreamStatus.SYNCHRONOUS));
        isochronousLegendLabel.setToolTipText(getTooltipText(isST2110_20, StreamStatus.ISOCHRONOUS));
        asynchronousLegendLabel.setToolTipText(getTooltipText(isST2110_20, StreamStatus.ASYNCHRONOUS));
    }

    private String getTooltipText(final boolean isST2110_20, final StreamStatus streamStatus) {
        // Picks one of four descriptions, receive or transmit by isRx and then ST 2110-20 or ST
        // 2022-6 by the flag; e.g. a receiver in ST 2110-20 mode shows getRxST2110Description.
        return isRx? getRxToolTipText(isST2110_20, streamStatus) : getTxToolTipText(isST2110_20, streamStatus);
    }

    private String getRxToolTipText(final boolean isST2110_20, final StreamStatus streamStatus) {
        return isST2110_20?streamStatus.getRxST2110Description() : streamStatus.getRxDescription();
    }

    private String getTxToolTipText(final boolean isST2110_20, final StreamStatus streamStatus) {
        return isST2110_20?streamStatus.getTxST2110Description() : streamStatus.getTxDescription();
    }
}
