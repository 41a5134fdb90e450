/*
 * Stand-in for the self-update SDK's listener (no registry serves the SDK).
 */
package com.lenovo.lps.sus;

public interface SUSListener {
    void onUpdateNotification(EventType eventType, String message, Object data);
}
