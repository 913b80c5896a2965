/*
 * Forwards recognizer events to a Unity GameObject named CloudSpeech, each static method calling
 * UnitySendMessage with a fixed receiving method name and the given text.
 */
package com.dalbevex.cloudspeech;

import com.unity3d.player.UnityPlayer;

public class UnityDispatcher {
    public static void dispatchMessage(String message) {
        UnityPlayer.UnitySendMessage("CloudSpeech", "Delegate", message);
    }
    
    public static void error(String message) {
        UnityPlayer.UnitySendMessage("CloudSpeech", "Error", message);
    }
    
    public static void partialResult(String message) {
        UnityPlayer.UnitySendMessage("CloudSpeech", "PartialResult", message);
    }
    
    public static void recordComplete(String path) {
        UnityPlayer.UnitySendMessage("CloudSpeech", "RecordComplete", path);
    }
    
    public static void result(String message) {
        UnityPlayer.UnitySendMessage("CloudSpeech", "Result", message);
    }

    /**
     * Speech begin and end carry no data, so an empty message is sent.
     */
    public static void speechBegin() {
        UnityPlayer.UnitySendMessage("CloudSpeech", "SpeechBegin", "");
    }

    public static void speechEnd() {
        UnityPlayer.UnitySendMessage("CloudSpeech", "SpeechEnd", "");
    }
}
