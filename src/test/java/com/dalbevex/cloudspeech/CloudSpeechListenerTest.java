package com.dalbevex.cloudspeech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;

import com.dalbevex.cloudspeech.stubs.Microphone;
import com.dalbevex.cloudspeech.stubs.SpeechServer;
import com.dalbevex.cloudspeech.stubs.TokenServer;
import com.google.common.io.ByteStreams;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioSystem;

/**
 * Drives CloudSpeechListener as Unity's script does, against the token, speech and microphone stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSpeechListenerTest {
    /**
     * Path given as -Dspeech.wav; without it the File constructor gets null, throws, and the class
     * fails to load, so every test errors.
     */
    private static final File SPEECH = new File(System.getProperty("speech.wav"));

    private TokenServer _tokens;
    private SpeechServer _speech;
    /**
     * JUnit makes a new instance per test method, so each test gets an unset-up listener here.
     */
    private final CloudSpeechListener _listener = new CloudSpeechListener();
    private final List<CloudSpeechListener> _setUp = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        // MESSAGES is static and shared by all tests, so it is emptied before each.
        UnityPlayer.MESSAGES.clear();
        _tokens = new TokenServer();
        _speech = new SpeechServer(_tokens);
        System.setProperty("cloudspeech.host", "localhost");
        System.setProperty("cloudspeech.port", String.valueOf(_speech.getPort()));
    }

    @After
    public void stopStandIns() throws Exception {
        // Listeners go first so their streams end while the servers still run.
        for (CloudSpeechListener listener : _setUp) {
            listener.destroy();
        }
        _speech.stop();
        _tokens.stop();
    }

    /**
     * Checks before each 50 ms sleep; with millis 20000 it throws at the check where waited is
     * 20050, about 20 s of sleeping.
     */
    private static void await(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > millis) {
                throw new AssertionError("timed out waiting for " + what + "; Unity got " + UnityPlayer.MESSAGES);
            }
            Thread.sleep(50);
        }
    }

    private static boolean unityGot(String message) {
        // Matches by prefix, so "Error" also counts "CloudSpeech.Error: onError from java: ..."
        // messages.
        return UnityPlayer.MESSAGES.stream().anyMatch(m -> m.startsWith("CloudSpeech." + message));
    }

    private static long unityCount(String message) {
        return UnityPlayer.MESSAGES.stream().filter(m -> m.startsWith("CloudSpeech." + message)).count();
    }

    private static void awaitUnity(String message) throws InterruptedException {
        await(message, 20000, () -> unityGot(message));
    }

    private void setUp(CloudSpeechListener listener, int sampleRate) throws InterruptedException {
        listener.CloudSpeechListener(RuntimeEnvironment.getApplication(), sampleRate);
        await("isInitialized", 20000, listener::isInitialized);
        _setUp.add(listener);
    }

    private File recording() {
        // Path is the text after the prefix of the last RecordComplete message; get throws
        // NoSuchElementException if none came.
        return new File(UnityPlayer.MESSAGES.stream().filter(m -> m.startsWith("CloudSpeech.RecordComplete: "))
                .reduce((first, last) -> last).get().substring("CloudSpeech.RecordComplete: ".length()));
    }

    @Test
    public void setUpTurnsInitializedFromTheCredentialsAssetOnly() throws Exception {
        CloudSpeechListener withoutAsset = new CloudSpeechListener();
        // The wrapper hands out a fresh AssetManager instead of the app's, so this listener does
        // not find the credentials asset the app's assets hold.
        withoutAsset.CloudSpeechListener(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        }, 16000);
        assertFalse(_listener.isInitialized());
        setUp(_listener, 16000);
        // Checked only after _listener finished its set-up, which gives withoutAsset at least that
        // long to have turned initialized had it been going to.
        assertFalse(withoutAsset.isInitialized());
    }

    @Test
    public void listeningToSpeechGivesBeginTranscriptAndEnd() throws Exception {
        // Queued before set-up, so the recorder's first read already gets the start of the speech.
        long playMillis = Microphone.play(SPEECH);
        setUp(_listener, 16000);
        _listener.startListening();
        // Needs a non-empty quoted transcript in a PartialResult message; (?s) lets .* cross line
        // breaks in the message text.
        await("a transcript", playMillis + 20000,
                () -> UnityPlayer.MESSAGES.stream().anyMatch(m -> m.matches("(?s)CloudSpeech\\.PartialResult: .*transcript: \"[^\"]+\".*")));
        _listener.stopListening();
        assertTrue(unityGot("SpeechBegin"));
        assertTrue(unityGot("SpeechEnd"));
        // Plain startListening writes no record file.
        assertFalse(unityGot("RecordComplete"));
    }

    @Test
    public void listeningToSilenceGivesNoBeginAndNoResult() throws Exception {
        // An empty array makes the microphone give only zero samples, far below the speech
        // server's loudness threshold.
        Microphone.play(new byte[0]);
        setUp(_listener, 16000);
        _listener.startListening();
        Thread.sleep(2000);
        _listener.stopListening();
        // SpeechEnd still follows the stop although no speech began.
        awaitUnity("SpeechEnd");
        assertFalse(unityGot("SpeechBegin"));
        assertFalse(unityGot("PartialResult"));
    }

    @Test
    public void listeningWithRecordWritesTheFedAudioAndNamesTheFile() throws Exception {
        // The WAV's decoded sample bytes without its header, exactly the bytes the microphone
        // plays.
        byte[] pcm = ByteStreams.toByteArray(AudioSystem.getAudioInputStream(SPEECH));
        long playMillis = Microphone.play(pcm);
        setUp(_listener, 16000);
        _listener.startListeningWithRecord();
        Thread.sleep(playMillis + 500);
        // Waiting past the end of the audio shows the record is completed only by the stop, not by
        // the audio running out.
        assertFalse(unityGot("RecordComplete"));
        _listener.stopListening();
        assertEquals(1, unityCount("RecordComplete"));
        byte[] recorded = Files.readAllBytes(recording().toPath());
        // The file holds the played audio and then the silence read after it ran out, so only the
        // first pcm.length bytes are compared.
        assertTrue(recorded.length >= pcm.length);
        assertArrayEquals(pcm, Arrays.copyOf(recorded, pcm.length));
    }

    @Test
    public void recordFileThatCannotBeCreatedReachesUnityAsErrorAndListeningGoesOn() throws Exception {
        // A directory sitting at the record file's path makes opening that path as a file fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "playerSpeakRecord.raw/in-the-way").mkdirs());
        Microphone.play(SPEECH);
        setUp(_listener, 16000);
        _listener.startListeningWithRecord();
        awaitUnity("Error: onError from java: createFileOutputStream error: ");
        // SpeechBegin after the error shows listening went on without the file.
        awaitUnity("SpeechBegin");
        _listener.stopListening();
        assertFalse(unityGot("RecordComplete"));
    }

    @Test
    public void stopHalfClosesTheStreamAndASecondStopChangesNothing() throws Exception {
        Microphone.play(new byte[0]);
        setUp(_listener, 16000);
        _listener.startListeningWithRecord();
        // configs gains an entry when the stream's first request reaches the server, so the stream
        // is open before the stop.
        await("the stream", 20000, () -> !_speech.configs.isEmpty());
        _listener.stopListening();
        await("the half-close", 20000, () -> _speech.halfCloses.get() == 1);
        awaitUnity("SpeechEnd");
        // Count taken once the first stop's SpeechEnd has arrived; 500 ms after the second stop it
        // must be unchanged.
        int messages = UnityPlayer.MESSAGES.size();

        _listener.stopListening();
        Thread.sleep(500);
        assertEquals(messages, UnityPlayer.MESSAGES.size());
        assertEquals(1, _speech.halfCloses.get());
        assertEquals(1, unityCount("RecordComplete"));
    }

    @Test
    public void abortedAfterSixtySecondsRestartsInTheSameCaptureMode() throws Exception {
        Microphone.play(SPEECH);
        setUp(_listener, 16000);
        _listener.startListeningWithRecord();
        // The server aborts once a stream's audio passes 60 s, 1920000 bytes at 16 kHz; a second
        // config means the listener opened a new stream. 75 s covers the 60 s of real-time audio
        // plus set-up.
        await("a second stream", 75000, () -> _speech.configs.size() == 2);
        // The aborted stream's record was completed once; stopping the restarted one completes a
        // second, which must hold audio.
        assertEquals(1, unityCount("RecordComplete"));
        Thread.sleep(1000);
        _listener.stopListening();
        assertEquals(2, unityCount("RecordComplete"));
        assertTrue(recording().length() > 0);
        // The restarted stream keeps the sample rate, and the second RecordComplete shows it kept
        // record mode too.
        assertEquals(16000, _speech.configs.get(1).getSampleRate());
    }

    @Test
    public void invalidSampleRateEndsTheStreamWithoutRestart() throws Exception {
        Microphone.play(new byte[0]);
        // 96000 goes through unchanged and is above the server's 48000 limit. The server ends the
        // stream with INVALID_ARGUMENT inside a response, which must reach Unity as SpeechEnd, not
        // as Error, and must not open another stream.
        setUp(_listener, 96000);
        _listener.startListening();
        awaitUnity("SpeechEnd");
        Thread.sleep(1000);
        _listener.stopListening();
        assertEquals(1, _speech.configs.size());
        assertEquals(96000, _speech.configs.get(0).getSampleRate());
        assertFalse(unityGot("Error"));
    }

    @Test
    public void failedCallReachesUnityAsError() throws Exception {
        Microphone.play(new byte[0]);
        setUp(_listener, 16000);
        // Stopping the speech server after set-up makes the streaming call itself fail.
        _speech.stop();
        _listener.startListening();
        awaitUnity("Error: onError from java: ");
        _listener.stopListening();
    }

    @Test
    public void sampleRatesAtOrBelow16000Become16000AndHigherOnesStay() throws Exception {
        Microphone.play(new byte[0]);
        // 8000 must be raised to 16000 while 44100 stays; a second listener carries the second
        // rate.
        setUp(_listener, 8000);
        _listener.startListening();
        await("the first stream", 20000, () -> _speech.configs.size() == 1);
        _listener.stopListening();
        CloudSpeechListener other = new CloudSpeechListener();
        setUp(other, 44100);
        other.startListening();
        await("the second stream", 20000, () -> _speech.configs.size() == 2);
        other.stopListening();
        assertEquals(16000, _speech.configs.get(0).getSampleRate());
        assertEquals(44100, _speech.configs.get(1).getSampleRate());
    }

    @Test
    public void startListeningBeforeSetUpOpensNoStream() throws Exception {
        // Without set-up, startListening must open no stream and send Unity nothing.
        _listener.startListening();
        Thread.sleep(1000);
        assertTrue(_speech.configs.isEmpty());
        assertTrue(UnityPlayer.MESSAGES.isEmpty());
    }

    @Test
    public void destroyWhileRecordingEndsTheStreamAndCompletesTheRecord() throws Exception {
        Microphone.play(new byte[0]);
        setUp(_listener, 16000);
        _listener.startListeningWithRecord();
        await("the stream", 20000, () -> !_speech.configs.isEmpty());
        _listener.destroy();
        // Taken off _setUp so @After does not destroy it a second time.
        _setUp.remove(_listener);
        await("the half-close", 20000, () -> _speech.halfCloses.get() == 1);
        assertEquals(1, unityCount("RecordComplete"));
    }
}
