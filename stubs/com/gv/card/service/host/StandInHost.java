package com.gv.card.service.host;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.rxtxstreamstatistics.ReferenceOffsetFeature;
import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxParameters;
import com.gv.card.service.features.rxtxstreamstatistics.common.RxTxStreamStatisticsConstants.StreamType;
import com.gv.card.service.features.rxtxstreamstatistics.ui.RxTxStreamStatisticsType;
import com.gv.card.service.tracker.StandInTracker;
import com.gv.card.service.tracker.api.event.client.StatelessEvent;
import com.miranda.icontrol.panel.StandInPanel;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the card service platform and the control panel host, and the program's start:
 * it runs ReferenceOffsetFeature on the stand-in tracker, shows a statistics page on the stand-in
 * panel, carries each value set on the tracker to the panel, and reads typed lines
 * "event NAME VALUE" and "set NAME VALUE" from standard input.
 */
public class StandInHost {
	public final StandInPanel panel = new StandInPanel();
	public final StandInTracker tracker = new StandInTracker(this::valueSet);
	public final ReferenceOffsetFeature feature;
	public final RxTxStreamStatisticsType page;

	public StandInHost(boolean isRx, StreamType streamType, int numberOfStreamGroups) {
		RxTxParameters rxTxParameters = new RxTxParameters(isRx);
		Key[] infoKeys = new Key[numberOfStreamGroups * 24];
		for(int index = 0; index < infoKeys.length; index++) {
			String name = "REFERENCE_OFFSET_INFO_" + index;
			infoKeys[index] = () -> name;
		}
		feature = new ReferenceOffsetFeature(observer -> tracker, tracker::getEventHandler,
				() -> "REFERENCE_OFFSET_INDEX", infoKeys, rxTxParameters::getReferenceOffsetPairName);
		feature.init();
		page = new RxTxStreamStatisticsType(panel, numberOfStreamGroups, rxTxParameters, streamType);
		panel.setLayout(new BorderLayout());
		panel.add(page);
	}

	private void valueSet(String name, Object value) {
		System.out.println(name + " = " + value);
		panel.fireValue(name, value);
	}

	void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if(words.length == 3 && words[0].equals("event")) {
			tracker.publish(new StatelessEvent(Collections.singletonMap(words[1], parse(words[2]))));
		} else if(words.length == 3 && words[0].equals("set")) {
			tracker.set(new RuntimeMessage(words[1], parse(words[2])));
		} else {
			System.out.println("Unknown line, expected event NAME VALUE or set NAME VALUE: " + line);
		}
	}

	private static Object parse(String value) {
		try {
			return Integer.valueOf(value);
		} catch(NumberFormatException e) {
			return value;
		}
	}

	public static void main(String[] args) throws Exception {
		if(args.length != 3) {
			System.out.println("Arguments: RX|TX VIDEO|AUDIO|METADATA numberOfStreamGroups");
			return;
		}
		StandInHost[] host = new StandInHost[1];
		JFrame frame = new JFrame(args[0] + " " + args[1] + " stream statistics");
		SwingUtilities.invokeAndWait(() -> {
			host[0] = new StandInHost(args[0].equals("RX"), StreamType.valueOf(args[1]), Integer.parseInt(args[2]));
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(host[0].panel);
			frame.pack();
			frame.setVisible(true);
		});

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			String typed = line;
			try {
				SwingUtilities.invokeAndWait(() -> host[0].handle(typed));
			} catch(InvocationTargetException e) {
				System.out.println("Failed: " + e.getCause());
			}
		}
		SwingUtilities.invokeAndWait(() -> {
			host[0].feature.postTerminate();
			frame.dispose();
		});
	}
}
