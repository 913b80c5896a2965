package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Unity's UnityPlayer, the host that loads the plug-in. It is not packed into the plug-in's jar, since a
 * Unity build brings the real one. Each message is printed as "GameObject.Method: text" and kept in that form in
 * MESSAGES for the caller to read.
 */
public class UnityPlayer {
    public static final List<String> MESSAGES = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String text) {
        // Only records and prints; unlike Unity, no GameObject method is ever called.
        String message = gameObject + "." + method + ": " + text;
        MESSAGES.add(message);
        System.out.println(message);
    }
}
