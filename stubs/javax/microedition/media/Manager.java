// Stand-in for the handset's media engine (a device): every player is silent. It must come before
// MicroEmulator's own Manager on the java classpath.
package javax.microedition.media;

import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;

public final class Manager {

    private Manager() {
    }

    /**
     * The stream is never read and a null stream is accepted, unlike MMAPI, which throws
     * IllegalArgumentException for it.
     */
    public static Player createPlayer(InputStream stream, String type) {
        return new SilentPlayer(type);
    }

    /**
     * Keeps the state, loop count and volume it is given and plays nothing.
     */
    static class SilentPlayer implements Player, VolumeControl {

        private String type;
        private int state = UNREALIZED;
        int loopCount = 1;
        private int level = 100;
        private boolean muted;

        SilentPlayer(String type) {
            this.type = type;
        }

        public void realize() {
            state = Math.max(state, REALIZED);
        }

        public void prefetch() {
            state = Math.max(state, PREFETCHED);
        }

        public void start() {
            // There is no state check here, so a closed player starts again, whereas MMAPI throws
            // IllegalStateException.
            state = STARTED;
        }

        public void stop() {
            state = Math.min(state, PREFETCHED);
        }

        public void deallocate() {
            state = Math.min(state, REALIZED);
        }

        public void close() {
            state = CLOSED;
        }

        public long setMediaTime(long now) {
            return 0;
        }

        public long getMediaTime() {
            return 0;
        }

        public int getState() {
            return state;
        }

        public long getDuration() {
            return 0;
        }

        public String getContentType() {
            return type;
        }

        public void setLoopCount(int count) {
            loopCount = count;
        }

        public void addPlayerListener(PlayerListener listener) {
        }

        public void removePlayerListener(PlayerListener listener) {
        }

        public Control[] getControls() {
            return new Control[] {this};
        }

        public Control getControl(String name) {
            return name.endsWith("VolumeControl") ? this : null;
        }

        public void setMute(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }
    }
}
