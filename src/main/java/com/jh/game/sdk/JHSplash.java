package com.jh.game.sdk;

import com.jh.game.sdk.plugin.ISplash;

/**
 * The vivo channel shows no splash of its own.
 */
public class JHSplash implements ISplash {
}
