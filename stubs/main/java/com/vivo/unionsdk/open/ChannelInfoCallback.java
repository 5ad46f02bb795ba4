package com.vivo.unionsdk.open;

/** Stand-in for vivo's channel info callback (see VivoUnionSDK). */
public interface ChannelInfoCallback {
    void onReadResult(String channelInfo);
}
