/*
 * Each play replaces the single provider on ShadowAudioRecord; recorders keep separate positions
 * in the same bytes.
 */
package com.dalbevex.cloudspeech.stubs;

import android.media.AudioRecord;

import com.google.common.io.ByteStreams;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Stand-in for the phone's microphone (a device). It feeds 16 kHz mono 16-bit PCM to every AudioRecord through
 * Robolectric's ShadowAudioRecord, one source per AudioRecord, at the pace of real time for that recorder's sample
 * rate, and gives silence after the audio ends.
 */
public final class Microphone {
    private Microphone() {
    }

    /** Plays the audio of a WAV file and returns how long it lasts at 16 kHz, in milliseconds. */
    public static long play(File wav) throws IOException, UnsupportedAudioFileException {
        return play(ByteStreams.toByteArray(AudioSystem.getAudioInputStream(wav)));
    }

    public static long play(final byte[] pcm) {
        final Map<AudioRecord, Source> sources = new WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> {
            synchronized (sources) {
                return sources.computeIfAbsent(record, r -> new Source(pcm, 2L * r.getSampleRate()));
            }
        });
        return pcm.length * 1000L / 32000;
    }

    private static final class Source implements ShadowAudioRecord.AudioRecordSource {
        private final byte[] _pcm;
        private final long _bytesPerSecond;
        private int _position;
        private long _due = Long.MIN_VALUE;

        Source(byte[] pcm, long bytesPerSecond) {
            _pcm = pcm;
            _bytesPerSecond = bytesPerSecond;
        }

        /** Returns once the audio for this read has been "spoken": after a pause, the pace starts again from now. */
        @Override
        public synchronized int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
            // isBlocking is ignored: every read waits and fills size bytes, unlike a real
            // AudioRecord in non-blocking mode, which returns at once.
            long now = System.nanoTime();
            _due = Math.max(_due, now) + size * 1_000_000_000L / _bytesPerSecond;
            try {
                Thread.sleep((_due - now) / 1_000_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Arrays.fill(data, offset, offset + size, (byte) 0);
            int left = Math.max(0, Math.min(size, _pcm.length - _position));
            System.arraycopy(_pcm, Math.min(_position, _pcm.length), data, offset, left);
            _position += size;
            return size;
        }
    }
}
