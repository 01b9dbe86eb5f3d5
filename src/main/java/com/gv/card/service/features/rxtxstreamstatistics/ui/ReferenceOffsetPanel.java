/*
 * Shows one line of text for the stream the user has chosen. The text comes from a per-stream
 * array that a listener on the owner panel fills from each index-to-text map it receives. The
 * listener stores every in-range entry but redraws only when that entry is for the selected
 * stream. setSelectedRefOffsetStreamId changes the selection and redraws at once, so text that
 * arrived before the selection is shown as soon as the stream is chosen.
 */
package com.gv.card.service.features.rxtxstreamstatistics.ui;

import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxParameters;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A strip showing the reference offset text of the selected stream, kept from the index to text
 * entries that ReferenceOffsetFeature publishes.
 */
public class ReferenceOffsetPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * One slot per stream index, null until a text arrives for it; showSelected shows a null slot
     * as "-".
     */
    private final String[] referenceOffsets;
    private final JLabel label = new JLabel("Reference Offset: no stream selected");

    private String selectedStreamId;
    /**
     * -1 means nothing is selected yet; no in-range index equals it, so the listener never redraws
     * before the first selection.
     */
    private int selectedStreamIndex = -1;

    public ReferenceOffsetPanel(final MTGenericPanelInterface owner, final RxTxParameters rxTxParameters, final int totalNumberOfStreams) {
        super(new BorderLayout());
        referenceOffsets = new String[totalNumberOfStreams];
        label.setFont(MTBeanConstants.fnt10);
        add(label);

        owner.addPropertyChangeListener(rxTxParameters.getReferenceOffsetPairName(), e -> {
            @SuppressWarnings("unchecked")
            Map<Integer, String> indexValuePairs = (Map<Integer, String>) e.getNewValue();
            indexValuePairs.forEach((index, text) -> {
                // Entries outside 0..totalNumberOfStreams-1 are dropped, so a map naming more
                // streams than this panel was built for cannot index past the array.
                if(index >= 0 && index < totalNumberOfStreams) {
                    referenceOffsets[index] = text;
                    if(index == selectedStreamIndex) {
                        showSelected();
                    }
                }
            });
        });
    }

    /**
     * streamIndex must lie in 0..totalNumberOfStreams-1, because showSelected uses it to index the
     * array directly.
     */
    public void setSelectedRefOffsetStreamId(final String streamId, final int streamIndex) {
        selectedStreamId = streamId;
        selectedStreamIndex = streamIndex;
        showSelected();
    }

    private void showSelected() {
        String text = referenceOffsets[selectedStreamIndex];
        label.setText("Reference Offset " + selectedStreamId + ": " + (text == null? "-" : text));
    }
}
