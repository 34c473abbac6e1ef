/*
 * Single-method callback that passes one String, named title, to whoever implements it.
 */
package com.calvotra.agent.contract;

public interface GetFilePath {
    void sendFilePath(String title);
}
