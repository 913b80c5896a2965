/*
 * Captures mono 16-bit PCM from the microphone and streams it to the Cloud Speech recognizer,
 * optionally writing the same bytes to a raw file on external storage. Setup runs through the
 * CloudSpeechListener method, which builds the AudioRecord and connects the
 * StreamingRecognizeClient on a background thread; isInitialized becomes true once that client
 * exists. startListening or startListeningWithRecord start a high-priority thread that runs
 * readData, handing each buffer to the client and, when recording, to the file. stopListening
 * clears the volatile _isListening flag, joins that thread, then closes the request stream and
 * file, while recognizer callbacks arrive through the on* methods and go to Unity via
 * UnityDispatcher.
 */
package com.dalbevex.cloudspeech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import io.grpc.ManagedChannel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CloudSpeechListener {
    private static final int RECORDER_SAMPLERATE = 16000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int PORT = 443;
    private static final String HOSTNAME = "speech.googleapis.com";

    private Context _context;
    private StreamingRecognizeClient _streamingClient;
    private CloudSpeechListener _self;

    private AudioRecord _audioRecord = null;
    private Thread _recordingThread;
    private String _filePath;
    private String _audioFileName = "playerSpeakRecord.raw";
    private int _bufferSize;
    private int _sampleRate;

    /**
     * Volatile because readData polls it on the recording thread while stopListening clears it
     * from the caller's thread.
     */
    private volatile boolean _isListening;
    private boolean _isInitialized;
    /**
     * Set by restartListening and cleared in startRecording, so a second restart that arrives
     * before listening resumes is ignored.
     */
    private boolean _isRestarting;
    /**
     * True only while the current session also writes to _outputStream; closeOutputStream uses it
     * to decide whether to close the file and report RecordComplete.
     */
    private boolean _isRecordingFile;

    private FileOutputStream _outputStream;
    private Thread _streamThread;

    private void clearRecordedAudio() {
        File audioFile = new File(_filePath);
        if(audioFile.exists()) {
            audioFile.delete();
        }
    }

    /**
     * Runs after the reading thread has been joined, so nothing else is writing to the file or the
     * client while they are closed.
     */
    private void closeOutputStream() {
        _audioRecord.stop();
        if (_streamingClient != null) {
            _streamingClient.finish();
        }
        if (_isRecordingFile) {
            try {
                _outputStream.flush();
                _outputStream.close();
            }
            catch(IOException ex) {
                Log.w("JAVACLOUDSPEECH", "closeOutputStream Error " + ex.getMessage());
            }
            UnityDispatcher.recordComplete(_filePath);
        }
    }

    /**
     * FileOutputStream(String) truncates an existing file, so a restart with recording overwrites
     * the earlier audio rather than appending. On failure _outputStream stays null, which callers
     * use to leave recording off.
     */
    private void createFileOutputStream() {
        try {
            _outputStream = new FileOutputStream(_filePath);
        } catch (FileNotFoundException e) {
            _outputStream = null;
            Log.e("JAVACLOUDSPEECH", "createFileOutputStream error: " + e.getMessage());
            onError("createFileOutputStream error: " + e.getMessage());
        }
    }

    private void init() {
        _filePath = Environment.getExternalStorageDirectory().getPath() + "/" + _audioFileName;
        Log.i("JAVACLOUDSPEECH", "init");
        setupAudioRecorder();
        setupStreamingClient();
    }

    /**
     * Each blocking read returns up to _bufferSize bytes; a positive count is sent to recognition
     * first and then written with the same count, so the file holds exactly what was streamed.
     * Exceptions from recognizeBytes are logged and the loop keeps reading.
     */
    private void readData() {
        byte data[] = new byte[_bufferSize];

        while (_isListening) {

            int read = _audioRecord.read(data, 0, _bufferSize, AudioRecord.READ_BLOCKING);
            if (read > 0) {
                try {
                    _streamingClient.recognizeBytes(data, read);
                } catch (Exception e) {
                    Log.e("JAVACLOUDSPEECH", "recognizeBytes error:" + e.getMessage());
                }
            }
            if (_isRecordingFile && read > 0) {
                recordAudioBytes(data, read);
            }
        }
    }

    private void recordAudioBytes(byte[] data, int length) {
        try {
            assert _outputStream != null;
            _outputStream.write(data, 0, length);
        } catch (IOException e) {
            Log.e("JAVACLOUDSPEECH", "recordAudioBytes error:" + e.getMessage());
        }
    }

    private void restartListeningWithRecord() {
        createFileOutputStream();
        startListening();
        _isRecordingFile = _outputStream != null;
    }

    private void setupAudioRecorder() {
        // Twice the platform minimum gives the recorder headroom, and the same size is used for
        // every read in readData.
        _bufferSize = 2 * AudioRecord.getMinBufferSize(_sampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
        Log.i("JAVACLOUDSPEECH", "bufferSize " + _bufferSize);
        _audioRecord = new AudioRecord(AudioSource.MIC, _sampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, _bufferSize);
    }

    private void setupStreamingClient() {
        // The channel and credentials are built off the calling thread. If any step throws, the
        // error is only logged, _streamingClient stays null and startListening refuses to start.
        _streamThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Host and port can be overridden with the cloudspeech.host and
                    // cloudspeech.port system properties; credentials.json is read from the app's
                    // assets.
                    ManagedChannel channel = StreamingRecognizeClient.createChannel(System.getProperty("cloudspeech.host", HOSTNAME), Integer.getInteger("cloudspeech.port", PORT), _context.getAssets().open("credentials.json"));
                    _streamingClient = new StreamingRecognizeClient(channel, _sampleRate, _self);
                    _isInitialized = true;
                }
                catch(Exception ex) {
                    Log.e("JAVACLOUDSPEECH", "Error " + ex.getMessage());
                }
            }
        });
        _streamThread.start();
    }

    private void startRecording() {
        Log.i("JAVACLOUDSPEECH", "startRecording");
        _audioRecord.startRecording();

        _recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                readData();
            }
        }, "AudioRecorder Thread");
        _recordingThread.start();
        _isRestarting = false;
    }

    /**
     * Must run before any other method, since it sets the sample rate and calls init. Rates at or
     * below 16000 become 16000, so 8000 gives 16000 and 44100 stays 44100.
     */
    public synchronized void CloudSpeechListener(Context context, int sampleRate) {
        _context = context;
        _sampleRate = sampleRate <= RECORDER_SAMPLERATE ? RECORDER_SAMPLERATE : sampleRate;
        _self = this;
        init();
    }

    /**
     * Stops any session first so the reading thread is gone before the AudioRecord is released;
     * shutdown then waits up to five seconds for the channel to terminate.
     */
    public synchronized void destroy() {
        stopListening();
        _audioRecord.release();
        if (_streamingClient != null) {
            try {
                _streamingClient.shutdown();
            }
            catch (InterruptedException irex) {
                // nothing we can do at this point
            }
        }
        _audioRecord = null;
        _recordingThread = null;
        _streamThread = null;
        _streamingClient = null;
    }

    public boolean isInitialized() {
        return _isInitialized;
    }

    public void onError(String result) {
        UnityDispatcher.error("onError from java: " + result);
    }

    public void onPartialResult(String result) {
        UnityDispatcher.partialResult(result);
    }

    public void onSpeechBegin() {
        UnityDispatcher.speechBegin();
    }

    public void onSpeechEnd() {
        UnityDispatcher.speechEnd();
    }

    /**
     * Called from the client's callback when the server aborts the stream. A session that was
     * writing a file continues into a fresh file through restartListeningWithRecord.
     */
    public synchronized void restartListening() {
        Log.i("JAVACLOUDSPEECH", "restartListening");
        if (_isRestarting) {
            Log.w("JAVACLOUDSPEECH", "restartListening called while already restarting!");
            return;
        }

        _isRestarting = true;
        stopListening();

        if (_isRecordingFile) {
            restartListeningWithRecord();
        }
        else {
            startListening();
        }
    }

    public synchronized void startListening() {
        if (_isListening) {
            Log.w("JAVACLOUDSPEECH", "startListening called while alreading listening!");
            return;
        }

        // Reset so a plain start does not write to a file left from an earlier recorded session;
        // startListeningWithRecord sets it again after this returns.
        _isRecordingFile = false;
        if (_streamingClient == null) {
            Log.w("JAVACLOUDSPEECH", "StreamingClient is null");
            return;
        }
        if (_audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("JAVACLOUDSPEECH", "startListening called before AudioRecord was initialized");
            return;
        }
        _isListening = true;
        startRecording();
    }

    public synchronized void startListeningWithRecord() {
        if (_isListening) {
            Log.w("JAVACLOUDSPEECH", "startListeningWithRecord called while already listening!");
            return;
        }
        // The previous recording is deleted before a new one begins.
        clearRecordedAudio();
        createFileOutputStream();
        startListening();
        _isRecordingFile = _outputStream != null;
    }

    public synchronized void stopListening() {
        if (!_isListening) {
            Log.w("JAVACLOUDSPEECH", "stopListening called while not listening!");
            return;
        }

        // Must be cleared before join, otherwise readData never leaves its loop and join blocks;
        // the read already in progress still completes and is sent.
        _isListening = false;

        try {
            _recordingThread.join();
        }
        catch (InterruptedException iex) {
            Log.e("JAVACLOUDSPEECH", "stopListening error: " + iex.getMessage());
            // Nothing to do at this point
        }

        closeOutputStream();
    }
}
