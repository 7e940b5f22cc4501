package TorbeNex;

/**
 * A statement tree node with source marks.
 */
public interface QueryComponent {
    Marker getMark();

    /**
     * Start and end are set one at a time, while getMark reads back a single mark.
     */
    void setStartMark(Marker mark);

    void setEndMark(Marker mark);
}
