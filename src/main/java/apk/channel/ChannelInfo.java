package apk.channel;

import java.util.Map;

/**
 * Wrapper API for channel information and extra channel info
 */
public class ChannelInfo {
    /**
     * Public final fields; extras is stored as passed, without copying.
     */
    public final String channel;
    public final Map<String,String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
