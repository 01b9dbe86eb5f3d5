/*
 * Checks the RX/TX stream statistics page that StandInHost builds. The page holds a legend
 * container at component 0, a tabbed pane with 24 streams per tab at component 1 and, on the RX
 * video page, an offset strip at component 2. Each test sets runtime messages on the host's
 * tracker, publishes events or fires panel values. It then reads back colors, tooltips, texts and
 * radio selections through the index helpers below.
 */
package com.gv.card.service.features.rxtxstreamstatistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxStreamStatisticsConstants.StreamType;
import com.gv.card.service.features.rxtxstreamstatistics.common.StreamStatus;
import com.gv.card.service.host.StandInHost;
import com.gv.card.service.tracker.api.event.client.StatelessEvent;

import java.awt.Container;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import org.junit.Test;

/** Pages as the stand-in host joins them: the feature and the panel on one stand-in tracker. */
public class RxTxStreamStatisticsTypeTest {
	/**
	 * JUnit creates a new instance for each test method, so every test gets its own RX video host,
	 * whose pane is expected to hold two tabs.
	 */
	private final StandInHost rx = new StandInHost(true, StreamType.VIDEO, 2);

	/**
	 * Streams are grouped 24 per tab, so integer division picks the tab: stream 30 lands in tab 1.
	 */
	private static Container tab(StandInHost host, int streamIndex) {
		return (Container) ((JTabbedPane) host.page.getComponent(1)).getComponentAt(streamIndex / 24);
	}

	private static JRadioButton button(StandInHost host, int streamIndex) {
		// Each stream takes two adjacent components, radio button then status label: stream 30
		// maps to 30 % 24 * 2 = 12 in tab 1, and its label to 13.
		return (JRadioButton) tab(host, streamIndex).getComponent(streamIndex % 24 * 2);
	}

	private static JLabel status(StandInHost host, int streamIndex) {
		return (JLabel) tab(host, streamIndex).getComponent(streamIndex % 24 * 2 + 1);
	}

	private static JLabel legend(StandInHost host, int position) {
		return (JLabel) ((Container) host.page.getComponent(0)).getComponent(position);
	}

	private static void set(StandInHost host, String name, Object value) {
		host.tracker.set(new RuntimeMessage(name, value));
	}

	@Test
	public void rxVideoPageHasTabsLegendAndStreamStatuses() {
		assertEquals(2, ((JTabbedPane) rx.page.getComponent(1)).getTabCount());
		// The second tab holds streams 24 to 47 at two components each.
		assertEquals(24 * 2, tab(rx, 24).getComponentCount());
		assertEquals("RX Lock", legend(rx, 1).getText());

		set(rx, "RX_STREAM_STATUS_30", StreamStatus.LOCK.getId());
		assertEquals(StreamStatus.LOCK.getColor(), status(rx, 30).getBackground());
		assertEquals(StreamStatus.LOCK.getRxDescription(), status(rx, 30).getToolTipText());
		set(rx, "RX_STREAM_STATUS_30", 9);
		// After status id 9 is set, the label text is expected to read N/A instead of a status.
		assertEquals("N/A", status(rx, 30).getText());
	}

	@Test
	public void streamModeSwapsVideoLegendTooltips() {
		StreamStatus[] video = {StreamStatus.SYNCHRONOUS, StreamStatus.ISOCHRONOUS, StreamStatus.ASYNCHRONOUS};
		set(rx, "STREAM_MODE", "VIDEO_AUDIO_METADATA");
		for(int i = 0; i < video.length; i++) {
			// Legend entries 5 to 7 show the three video modes, and their tooltips follow
			// STREAM_MODE.
			assertEquals(video[i].getRxST2110Description(), legend(rx, 5 + i).getToolTipText());
		}
		set(rx, "STREAM_MODE", "SDI");
		for(int i = 0; i < video.length; i++) {
			assertEquals(video[i].getRxDescription(), legend(rx, 5 + i).getToolTipText());
		}
	}

	@Test
	public void selectingInOneTabUnselectsTheOther() {
		button(rx, 2).setSelected(true);
		button(rx, 30).setSelected(true);
		// Buttons in both tabs share one selection, so picking stream 30 in tab 1 clears stream 2
		// in tab 0.
		assertFalse(button(rx, 2).isSelected());
	}

	@Test
	public void txPageSaysTxAndAudioPageHasNoLegend() {
		StandInHost tx = new StandInHost(false, StreamType.VIDEO, 1);
		assertEquals("TX Lock", legend(tx, 1).getText());
		// The TX page holds only the legend and the tabs, with no offset strip.
		assertEquals(2, tx.page.getComponentCount());

		StandInHost audio = new StandInHost(true, StreamType.AUDIO, 1);
		assertEquals(0, ((Container) audio.page.getComponent(0)).getComponentCount());
		set(audio, "STREAM_MODE", "VIDEO_AUDIO_METADATA");
	}

	@Test
	public void stripShowsTheSelectedStreamsOffsetFromTheFeature() {
		JLabel strip = (JLabel) ((Container) rx.page.getComponent(2)).getComponent(0);
		button(rx, 5).setSelected(true);
		rx.tracker.publish(new StatelessEvent(Map.of("REFERENCE_OFFSET_INFO_5", 120)));
		// The strip numbers streams from one: stream index 5 shows as RX 6.
		assertEquals("Reference Offset RX 6: 120 ns", strip.getText());

		rx.tracker.publish(new StatelessEvent(Map.of("REFERENCE_OFFSET_INFO_7", 80)));
		rx.panel.fireValue("REFERENCE_OFFSET_INDEX_VALUE_PAIR", Map.of(48, "1 ns"));
		// Neither the offset for unselected stream 7 nor the fired pair for index 48 replaces the
		// strip text.
		assertEquals("Reference Offset RX 6: 120 ns", strip.getText());

		button(rx, 7).setSelected(true);
		// Selecting stream 7 shows the 80 ns published for it earlier.
		assertEquals("Reference Offset RX 8: 80 ns", strip.getText());
	}
}
