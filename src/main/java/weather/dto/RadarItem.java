/*
 * Holds a fixed label and a score that setScore can change after construction.
 */
package weather.dto;

/**
 * One axis of the fishing radar chart: its label and score.
 */
public class RadarItem {
    public final String label;
    private int score;

    public RadarItem(String label, int score) {
        this.label = label;
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
