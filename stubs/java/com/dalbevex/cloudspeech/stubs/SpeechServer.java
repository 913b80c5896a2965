/*
 * Each gRPC call gets its own Stream, whose fields hold that call's state. gRPC hands one call's
 * requests over one at a time, so the Stream needs no locks. configs and halfCloses are shared by
 * all calls and use concurrent types. The server takes a free port at start, read through getPort.
 */
package com.dalbevex.cloudspeech.stubs;

import com.google.cloud.speech.v1beta1.RecognitionConfig;
import com.google.cloud.speech.v1beta1.SpeechGrpc;
import com.google.cloud.speech.v1beta1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1beta1.StreamingRecognitionResult;
import com.google.cloud.speech.v1beta1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1beta1.StreamingRecognizeResponse;
import com.google.cloud.speech.v1beta1.StreamingRecognizeResponse.EndpointerType;
import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.google.rpc.Code;

import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.TlsServerCredentials;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;

/**
 * A small working replacement for the v1beta1 Speech service's StreamingRecognize call, over TLS on localhost, with
 * the key of the JVM's javax.net.ssl.keyStore. A call needs a bearer token issued by the TokenServer, and its first
 * request must hold the config, with audio only after it. Speech is found in the LINEAR16 audio by its energy, and
 * each utterance is recognised by Debian's pocketsphinx_continuous. A stream whose audio passes 60 s is answered with
 * error ABORTED, and a sample rate outside 8000 to 48000 Hz with error INVALID_ARGUMENT; each of these ends it.
 */
public final class SpeechServer extends SpeechGrpc.SpeechImplBase {
    private static final Metadata.Key<String> AUTHORIZATION = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);
    private static final int SPEECH_LEVEL = 500;
    private static final int SILENT_FRAMES_TO_END = 50;
    private static final int MAX_AUDIO_SECONDS = 60;

    /** The config of each stream, in the order the streams opened. */
    public final List<RecognitionConfig> configs = new CopyOnWriteArrayList<>();
    /** How many open streams the client half-closed. */
    public final AtomicInteger halfCloses = new AtomicInteger();
    private final Server _server;

    public SpeechServer(final TokenServer tokens) throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        ServerInterceptor bearerCheck = new ServerInterceptor() {
            @Override
            public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                    ServerCallHandler<ReqT, RespT> next) {
                String authorization = headers.get(AUTHORIZATION);
                if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.issued(authorization.substring(7))) {
                    call.close(Status.UNAUTHENTICATED.withDescription("no bearer token issued here"), new Metadata());
                    return new ServerCall.Listener<ReqT>() {
                    };
                }
                return next.startCall(call, headers);
            }
        };
        _server = OkHttpServerBuilder.forPort(0, TlsServerCredentials.newBuilder().keyManager(keys.getKeyManagers()).build())
                .addService(ServerInterceptors.intercept(this, bearerCheck))
                .build()
                .start();
    }

    public int getPort() {
        return _server.getPort();
    }

    public void stop() throws InterruptedException {
        _server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }

    @Override
    public StreamObserver<StreamingRecognizeRequest> streamingRecognize(StreamObserver<StreamingRecognizeResponse> responses) {
        return new Stream(responses);
    }

    private static StreamingRecognizeResponse endpointer(EndpointerType type) {
        return StreamingRecognizeResponse.newBuilder().setEndpointerType(type).build();
    }

    /** Runs pocketsphinx_continuous on one utterance of raw 16-bit mono PCM and returns its transcript. */
    private static String recognise(byte[] pcm, int sampleRate) throws IOException, InterruptedException {
        File raw = File.createTempFile("utterance", ".raw");
        try {
            Files.write(raw.toPath(), pcm);
            int nfft = 512;
            while (nfft < sampleRate * 0.025625) { // pocketsphinx's frame must fit in its FFT
                nfft *= 2;
            }
            Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", raw.getPath(), "-samprate",
                    String.valueOf(sampleRate), "-nfft", String.valueOf(nfft), "-logfn", "/dev/null").start();
            String transcript = new String(ByteStreams.toByteArray(process.getInputStream()), StandardCharsets.UTF_8).trim();
            if (process.waitFor() != 0) {
                throw new IOException("pocketsphinx_continuous exited with " + process.exitValue());
            }
            return transcript;
        } finally {
            raw.delete();
        }
    }

    private final class Stream implements StreamObserver<StreamingRecognizeRequest> {
        private final StreamObserver<StreamingRecognizeResponse> _responses;
        private final ByteArrayOutputStream _frame = new ByteArrayOutputStream();
        private final ByteArrayOutputStream _utterance = new ByteArrayOutputStream();
        private RecognitionConfig _config;
        private int _frameBytes;
        private long _energy;
        private long _audioBytes;
        private int _silentFrames;
        private boolean _inSpeech;
        private boolean _ended;

        Stream(StreamObserver<StreamingRecognizeResponse> responses) {
            _responses = responses;
        }

        @Override
        public void onNext(StreamingRecognizeRequest request) {
            if (_ended) {
                return;
            }
            boolean isConfig = request.getStreamingRequestCase() == StreamingRecognizeRequest.StreamingRequestCase.STREAMING_CONFIG;
            if (isConfig != (_config == null)) {
                _ended = true;
                _responses.onError(Status.INVALID_ARGUMENT
                        .withDescription("the config goes in the first request, and audio only after it").asRuntimeException());
                return;
            }
            if (isConfig) {
                // Only the sample rate is read from the config. Encoding, language, alternatives
                // and interim results are ignored, and audio is always taken as 16-bit
                // little-endian PCM, whereas the real service honours these settings.
                _config = request.getStreamingConfig().getConfig();
                configs.add(_config);
                int rate = _config.getSampleRate();
                if (rate < 8000 || rate > 48000) {
                    end(Code.INVALID_ARGUMENT, "sample rate " + rate + " Hz is outside 8000 to 48000 Hz");
                }
                _frameBytes = rate / 100 * 2;
                return;
            }
            ByteString audio = request.getAudioContent();
            for (int i = 0; i + 1 < audio.size(); i += 2) {
                int sample = (short) ((audio.byteAt(i) & 0xff) | (audio.byteAt(i + 1) << 8));
                _energy += sample * sample;
                _frame.write(audio.byteAt(i));
                _frame.write(audio.byteAt(i + 1));
                if (_frame.size() == _frameBytes) {
                    endFrame();
                }
            }
            _audioBytes += audio.size();
            if (_audioBytes > 2L * MAX_AUDIO_SECONDS * _config.getSampleRate()) {
                end(Code.ABORTED, "the stream's audio passed " + MAX_AUDIO_SECONDS + " s");
            }
        }

        /** A 10 ms frame: speech starts on a loud one, and ends after SILENT_FRAMES_TO_END quiet ones. */
        private void endFrame() {
            boolean loud = _energy / (_frameBytes / 2) > SPEECH_LEVEL * SPEECH_LEVEL;
            if (loud && !_inSpeech) {
                _inSpeech = true;
                _responses.onNext(endpointer(EndpointerType.START_OF_SPEECH));
            }
            if (_inSpeech) {
                _utterance.write(_frame.toByteArray(), 0, _frame.size());
                _silentFrames = loud ? 0 : _silentFrames + 1;
                if (_silentFrames == SILENT_FRAMES_TO_END) {
                    endUtterance();
                }
            }
            _frame.reset();
            _energy = 0;
        }

        private void endUtterance() {
            _inSpeech = false;
            _silentFrames = 0;
            _responses.onNext(endpointer(EndpointerType.END_OF_SPEECH));
            String transcript;
            try {
                transcript = recognise(_utterance.toByteArray(), _config.getSampleRate());
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            _utterance.reset();
            // Each utterance gives one final result with one alternative and no confidence,
            // whereas the real service also sends interim results when asked.
            _responses.onNext(StreamingRecognizeResponse.newBuilder()
                    .addResults(StreamingRecognitionResult.newBuilder()
                            .setIsFinal(true)
                            .addAlternatives(SpeechRecognitionAlternative.newBuilder().setTranscript(transcript)))
                    .build());
        }

        private void end(Code code, String message) {
            _ended = true;
            _responses.onNext(StreamingRecognizeResponse.newBuilder()
                    .setError(com.google.rpc.Status.newBuilder().setCode(code.getNumber()).setMessage(message))
                    .build());
            _responses.onCompleted();
        }

        @Override
        public void onCompleted() {
            halfCloses.incrementAndGet();
            if (_ended) {
                return;
            }
            if (_inSpeech) {
                endUtterance();
            }
            _ended = true;
            _responses.onNext(endpointer(EndpointerType.END_OF_AUDIO));
            _responses.onCompleted();
        }

        @Override
        public void onError(Throwable t) {
            _ended = true;
        }
    }
}
