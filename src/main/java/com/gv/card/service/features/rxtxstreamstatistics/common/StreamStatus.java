/*
 * Enumerates the stream states shown in the statistics UI. Each constant carries a numeric id, a
 * display label, a short label, a background colour and four HTML tooltip texts, one each for
 * receiver and transmitter under ST 2022-6 and ST 2110-20. A static map built once from values()
 * turns numeric ids back into constants through lookupById. The LOCK and UNLOCK labels are format
 * templates whose %s the caller fills with an RX or TX prefix.
 */
package com.gv.card.service.features.rxtxstreamstatistics.common;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public  enum StreamStatus {
    /**
     * Arguments follow the constructor order: id, label and short label, then the receiver and
     * transmitter text for ST 2022-6, then the receiver and transmitter text for ST 2110-20, then
     * the colour.
     */
    ASYNCHRONOUS(0, "Asynchronous", "ASYNC",
            "<html><center>Only available in ST2022-6 Receiver</center>" +
            "<center>SMPTE defined Sync Rbit value of 00 present.</center>"
                    + "<center> Not Clean Switch"
                    + " capable</center></html>",
                    "<html><center>Only available in ST2022-6 Transmitter</center>" +
            "<center>SMPTE defined Sync Rbit value of 00 assigned.</center>"
            + "<center> Not Clean Switch"
            + " capable</center></html>",

            "<html><center>Not available in ST 2110-20</center></html>",
            "<html><center>Not available in ST 2110-20</center></html>",
            new Color(121, 78, 173)),


    SYNCHRONOUS(1, "Synchronous", "SYNC",
            "<html><center>Only available in ST2022-6 Receiver</center>" +
            "<center>SMPTE defined Sync Rbit value of 01, 10, or 11.</center>"
                    + "<center> Clean Switch" + " capable</center></html>",

                    "<html><center>Only available in ST2022-6 Transmitter</center>" +
            "<center>SMPTE defined Sync Rbit value of 01, 10, or 11.</center>"
            + "<center> Clean Switch" + " capable</center></html>",


            "<html><center>Only available in ST2110-20 Receiver</center>"
            + "<center> Clean Switch" + " capable</center></html>",
            "<html><center>Only available in ST2110-20 Transmitter</center>"
            + "<center> Clean Switch" + " capable</center></html>",
            new Color(170, 186, 122)),

    ISOCHRONOUS(2, "Isochronous", "ISOC",
            "<html><center>Only available in ST2022-6 Receiver</center>" +
            "<center>SMPTE defined Sync Rbit value of 01, 10, or 11.</center>"
                    + "<center> Top of frame Not Within Defined Network"
                    + " Tolerance Window</center><center> Not Clean Switch"
                    + " capable</center></html>",

                    "<html><center>Only available in ST2022-6 Transmitter</center>" +
            "<center>SMPTE defined Sync Rbit value of 11 assigned.</center>"
            + "<center> Top of frame Not Within clean switch window</center></html>",

            "<html><center>Only available in ST2110-20 Receiver</center>"
                    + "<center> Top of frame Not Within Defined Network"
                    + " Tolerance Window</center><center> Not Clean Switch"
                    + " capable</center></html>",
            "<html><center>Only available in ST2110-20 Transmitter</center>"
                    + "<center> Top of frame Not Within clean switch window</center></html>",
            new Color(255, 180, 0)),


    DISABLED(3, "Disabled", "N/A", "<html><center>Receiver has no valid multicast assigned</center></html>",
                    "<html><center>Transmitter has no multicast assigned</center></html>",
                    "<html><center>Receiver has no valid multicast assigned</center></html>",
                    "<html><center>Transmitter has no multicast assigned</center></html>",
                    new Color(168, 176, 179)),

    /**
     * The label's %s must be filled through String.format before it is displayed; shown raw it
     * would read "%s Lock".
     */
    LOCK(4, "%s Lock", "...", "<html><center>Receiver Locked</center></html>",
            "<html><center>Transmitter  Locked</center></html>",
            "<html><center>Receiver Locked</center></html>",
            "<html><center>Transmitter  Locked</center></html>",
            new Color(0, 155, 0)),

    UNLOCK(5, "%s Unlock", "...", "<html><center>Receiver Unlocked</center><center>"
                    + " Multicast assigned</center></html>",
                    "<html><center>Transmitter Unlocked </center><center>"
                    + "Multicast assigned</center></html>",
                    "<html><center>Receiver Unlocked</center><center>"
                    + " Multicast assigned</center></html>",
                    "<html><center>Transmitter Unlocked </center><center>"
                    + "Multicast assigned</center></html>",
            new Color(222, 55, 55)),

    /**
     * Shares id 3 and colour with DISABLED but has empty tooltips; because it is declared later,
     * the id index maps 3 to this constant.
     */
    NOT_AVALABLE(3, "N/A", "N/A", "", "", "", "", new Color(168, 176, 179));


    /**
     * Key of idIndex; the code does not require it to be unique.
     */
    private Integer id;
    private String txDescription;
    private String rxDescription;
    private String txST2110Description;
    private String rxST2110Description;
    private Color color;
    private String label;
    private String shortLabel;


    /**
     * Built in the static block, which Java runs only after every constant has been constructed,
     * so the constructor cannot use it.
     */
    private static final Map<Integer, StreamStatus> idIndex;

    static {
        // Sized to the number of constants, seven here, although only six distinct ids exist.
        idIndex = new HashMap<Integer, StreamStatus>(StreamStatus.values().length);
        // values() returns constants in declaration order and put replaces an existing entry, so
        // when two constants share an id the later one wins; ids 0, 1, 2, 4 and 5 each map to
        // their single constant.
        for (StreamStatus s : values()) {
            idIndex.put(s.id, s);
        }
    }

    /**
     * The parameters take receiver text before transmitter text, while the fields are declared
     * transmitter first; swapping arguments here would swap the tooltips shown for RX and TX.
     */
    StreamStatus(final Integer id, final String label, final String shortLabel,
            final String rxDescription, final String txDescription,
            final String rxST2110Description, final String txST2110Description,
            final Color color) {
        this.id = id;
        this.label = label;
        // Goes through the public setter, which can later change this constant's short label for
        // every user of the enum, since each constant is one shared instance.
        setShortLabel(shortLabel);
        this.txDescription = txDescription;
        this.rxDescription = rxDescription;
        this.txST2110Description = txST2110Description;
        this.rxST2110Description = rxST2110Description;
        this.color = color;
    }

    /**
     * Returns null for an id that is not in the map, e.g. 6, and for a null id.
     */
    public static StreamStatus lookupById(final Integer id) {
        return idIndex.get(id);
    }

    public Integer getId() {
        return id;
    }

    public Color getColor() {
        return color;
    }

    public String getTxDescription() {
        return txDescription;
    }

    public String getRxDescription() {
        return rxDescription;
    }

    public String getLabel() {
        return label;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    public void setShortLabel(final String shortLabel) {
        this.shortLabel = shortLabel;
    }

    public String getTxST2110Description() {
        return txST2110Description;
    }

    public String getRxST2110Description() {
        return rxST2110Description;
    }


}
