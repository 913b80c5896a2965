/*
 * Wraps one bidirectional gRPC streamingRecognize call: audio goes out through _requestObserver
 * and responses come back to this object, which is the response observer and relays events to a
 * CloudSpeechListener. createChannel builds the authenticated channel that the constructor needs.
 * The first recognizeBytes after construction or finish sends a configuration request, and each
 * later call sends one audio chunk; finish half-closes the stream so the next call opens a new
 * one. Responses carrying an ABORTED error restart the listener, while the rest become
 * speech-begin, speech-end or partial-result notifications.
 */
package com.dalbevex.cloudspeech;

import android.util.Log;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.speech.v1beta1.RecognitionConfig;
import com.google.cloud.speech.v1beta1.SpeechGrpc;
import com.google.cloud.speech.v1beta1.StreamingRecognitionConfig;
import com.google.cloud.speech.v1beta1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1beta1.StreamingRecognizeResponse;
import com.google.protobuf.ByteString;
import com.google.rpc.Code;
import com.google.rpc.Status;

import io.grpc.ManagedChannel;
import io.grpc.auth.ClientAuthInterceptor;
import io.grpc.internal.DnsNameResolverProvider;
import io.grpc.okhttp.OkHttpChannelProvider;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StreamingRecognizeClient implements StreamObserver<StreamingRecognizeResponse> {
    private static final List<String> OAUTH2_SCOPES = Arrays.asList("https://www.googleapis.com/auth/cloud-platform");
    private final ManagedChannel _channel;
    private final SpeechGrpc.SpeechStub _speechClient;
    private final int _samplingRate;
    private CloudSpeechListener _listener;
    private StreamObserver<StreamingRecognizeRequest> _requestObserver;

    /**
     * True while a stream is open; recognizeBytes sets it on the reading thread, and finish clears
     * it after the listener has stopped that thread.
     */
    private boolean _isInitialized = false;

    public StreamingRecognizeClient(ManagedChannel channel, int samplingRate, CloudSpeechListener listener) throws IOException {
        _samplingRate = samplingRate;
        _channel = channel;
        _speechClient = SpeechGrpc.newStub(_channel);
        _listener = listener;
    }
    public static ManagedChannel createChannel(String host, int port, InputStream credentialsInputStream) throws IOException
    {
        GoogleCredentials credentials = GoogleCredentials.fromStream(credentialsInputStream)
                .createScoped(OAUTH2_SCOPES);
        // The interceptor adds the scoped credentials' authorization to each call on the channel.
        ClientAuthInterceptor interceptor = new ClientAuthInterceptor(credentials, Executors.newSingleThreadExecutor());

        ManagedChannel channel = new OkHttpChannelProvider()
                .builderForAddress(host, port)
                .nameResolverFactory(new DnsNameResolverProvider())
                .intercept(interceptor)
                .build();

        credentialsInputStream.close();

        return channel;
    }

    private void handlePartial(StreamingRecognizeResponse streamingRecognizeResponse) {

        // Endpointer events are checked first so begin and end markers never reach
        // onPartialResult; END_OF_AUDIO is dropped, and any other response, transcripts included,
        // is forwarded in its protobuf text form.
        StreamingRecognizeResponse.EndpointerType endpointerType = streamingRecognizeResponse.getEndpointerType();

        if(endpointerType == StreamingRecognizeResponse.EndpointerType.START_OF_SPEECH) {
            _listener.onSpeechBegin();
            return;
        }

        if(endpointerType == StreamingRecognizeResponse.EndpointerType.END_OF_SPEECH) {
            _listener.onSpeechEnd();
            return;
        }

        if(endpointerType == StreamingRecognizeResponse.EndpointerType.END_OF_AUDIO) {
            // just wait for others' events
        }
        else {
            String result = streamingRecognizeResponse.toString();
            _listener.onPartialResult(result);
        }
    }

    private void handlePartialError(StreamingRecognizeResponse streamingRecognizeResponse) {
        Status error = streamingRecognizeResponse.getError();
        Log.w("JAVACLOUDSPEECH", "handlePartialError" + error.getMessage());

        // ABORTED makes the listener stop and restart, which finishes this stream so the next
        // audio chunk opens a new one; other error codes are only logged.
        if (error.getCode() == Code.ABORTED_VALUE) {
            // Stream aborted, restart
            _listener.restartListening();
        }
    }

    private void initializeRecognition() throws InterruptedException, IOException
    {
        _requestObserver = _speechClient.streamingRecognize(this);
        // LINEAR16 at _samplingRate matches the 16-bit PCM the listener reads, and this
        // configuration has to be the first message on the stream, before any audio.
        RecognitionConfig recognitionConfig = RecognitionConfig.newBuilder()
                        .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                        .setSampleRate(_samplingRate)
                        .build();
        StreamingRecognitionConfig streamingRecognitionConfig = StreamingRecognitionConfig.newBuilder()
                .setConfig(recognitionConfig)
                .setInterimResults(true)
                .setSingleUtterance(false) // Keep streaming past the first utterance
                .build();
        Log.i("Cloud Speech", "Initializaing Request Observer");
        StreamingRecognizeRequest initial = StreamingRecognizeRequest.newBuilder()
                .setStreamingConfig(streamingRecognitionConfig)
                .build();

        _requestObserver.onNext(initial);
    }

    public void finish()  {

        // Only an open stream is half-closed, so repeated calls or calls before any audio do
        // nothing.
        if (_isInitialized) {
            _requestObserver.onCompleted();
            _isInitialized = false;
        }
    }

    @Override
    public void onCompleted() {
        _listener.onSpeechEnd();
    }

    @Override
    public void onError(Throwable throwable) {
        _listener.onError(throwable.getMessage());
        Log.w("JAVACLOUDSPEECH", "onError " + throwable.getMessage());
    }

    @Override
    public void onNext(StreamingRecognizeResponse streamingRecognizeResponse) {
        if (streamingRecognizeResponse.hasError()) {
            handlePartialError(streamingRecognizeResponse);
        }
        else {
            handlePartial(streamingRecognizeResponse);
        }
    }

    /**
     * The first call after construction, finish() or a failed send opens the stream. On a runtime
     * failure the call is cancelled and the exception is rethrown to readData.
     */
    public void recognizeBytes(byte[] bytes, int length) throws IOException, InterruptedException {

        if(!_isInitialized) {
            initializeRecognition();
            _isInitialized = true;
        }

        try {
            StreamingRecognizeRequest streamingRecognizeRequest = StreamingRecognizeRequest.newBuilder()
                    .setAudioContent(ByteString.copyFrom(bytes, 0, length))
                    .build();
            _requestObserver.onNext(streamingRecognizeRequest);
        }
        catch (RuntimeException e) {
            Log.e("JAVACLOUDSPEECH", "Error recognizeBytes" + e.getMessage());
            _requestObserver.onError(e);
            _isInitialized = false;
            throw e;
        }
    }

    /**
     * finish lets the server end the current stream before the channel shuts down; the wait is
     * capped at five seconds and an interruption is passed to the caller.
     */
    public void shutdown() throws InterruptedException {
        finish();
        _channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
        _requestObserver = null;
    }
}
