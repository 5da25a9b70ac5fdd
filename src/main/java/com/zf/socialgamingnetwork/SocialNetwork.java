package com.zf.socialgamingnetwork;

/**
 * The type of ZView.socialNetwork, which is never set, so "gameNetwork" stays unregistered.
 */
public interface SocialNetwork {
}
