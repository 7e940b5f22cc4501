package TorbeNex;

/**
 * A position in the SQL text.
 */
public final class Marker {
    private final int position;

    /**
     * The position is fixed once the marker is made.
     */
    public Marker(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
