/*
 * Starts the token and speech servers and puts the speech server's host and random port in the
 * cloudspeech.* system properties before the listener is made. It then queues the WAV for the
 * microphone, sets the listener up at 16 kHz and waits for that, and records while the file plays.
 * Last it stops and destroys the listener, then shuts the servers down.
 */
package com.dalbevex.cloudspeech.example;

import com.dalbevex.cloudspeech.CloudSpeechListener;
import com.dalbevex.cloudspeech.stubs.Microphone;
import com.dalbevex.cloudspeech.stubs.SpeechServer;
import com.dalbevex.cloudspeech.stubs.TokenServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Unity's part, run under Robolectric: starts the token and speech stand-ins, points the listener at them, then calls
 * the plug-in as the game's C# script does while the microphone stand-in plays the WAV file given as -Dwav. The Unity
 * stand-in prints each message as it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        File wav = new File(System.getProperty("wav"));
        TokenServer tokens = new TokenServer();
        SpeechServer speech = new SpeechServer(tokens);
        System.setProperty("cloudspeech.host", "localhost");
        System.setProperty("cloudspeech.port", String.valueOf(speech.getPort()));
        long playMillis = Microphone.play(wav);

        CloudSpeechListener listener = new CloudSpeechListener();
        listener.CloudSpeechListener(RuntimeEnvironment.getApplication(), 16000);
        // Polls every 100 ms; the throw comes at the check where waited is 30100, after about 30.1
        // s of sleeping.
        for (int waited = 0; !listener.isInitialized(); waited += 100) {
            if (waited > 30000) {
                throw new IllegalStateException("the listener did not set up");
            }
            Thread.sleep(100);
        }
        listener.startListeningWithRecord();
        Thread.sleep(playMillis + 1000); // the file, then a second of silence to end its last utterance
        listener.stopListening();
        listener.destroy();

        speech.stop();
        tokens.stop();
    }
}
