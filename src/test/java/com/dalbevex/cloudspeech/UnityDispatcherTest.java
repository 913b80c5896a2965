/*
 * Calls every UnityDispatcher method once and checks the exact, ordered messages. Each reaches the
 * CloudSpeech object, dispatchMessage goes to Delegate, and the two calls without arguments send
 * an empty string.
 */
package com.dalbevex.cloudspeech;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.Arrays;

public class UnityDispatcherTest {
    @Test
    public void everyCallReachesTheCloudSpeechGameObject() {
        UnityPlayer.MESSAGES.clear();
        UnityDispatcher.dispatchMessage("d");
        UnityDispatcher.error("e");
        UnityDispatcher.partialResult("p");
        UnityDispatcher.recordComplete("/r.raw");
        UnityDispatcher.result("r");
        UnityDispatcher.speechBegin();
        UnityDispatcher.speechEnd();
        assertEquals(Arrays.asList("CloudSpeech.Delegate: d", "CloudSpeech.Error: e", "CloudSpeech.PartialResult: p",
                "CloudSpeech.RecordComplete: /r.raw", "CloudSpeech.Result: r", "CloudSpeech.SpeechBegin: ",
                "CloudSpeech.SpeechEnd: "), UnityPlayer.MESSAGES);
    }
}
