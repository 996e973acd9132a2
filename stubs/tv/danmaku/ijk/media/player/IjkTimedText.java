// Stands in for ijkplayer's subtitle text (the library is not served).
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }
}
