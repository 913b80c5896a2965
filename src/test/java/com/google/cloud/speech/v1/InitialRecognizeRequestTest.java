/*
 * Checks InitialRecognizeRequest against the descriptor SpeechProto builds by hand: binary round
 * trips, text format, reflective reads by number and name, an enum number no constant names, and
 * proto3 merge rules.
 */
package com.google.cloud.speech.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors;

import org.junit.Test;

public class InitialRecognizeRequestTest {
    @Test
    public void builtMessageRoundTripsAndReadsThroughItsDescriptor() throws Exception {
        // Every field gets a non-default value, because proto3 leaves defaults out of both the
        // bytes and toString, and the text below expects all nine lines.
        InitialRecognizeRequest request = InitialRecognizeRequest.newBuilder()
                .setEncoding(InitialRecognizeRequest.AudioEncoding.FLAC)
                .setSampleRate(16000)
                .setLanguageCode("en-US")
                .setMaxAlternatives(3)
                .setProfanityFilter(true)
                .setContinuous(true)
                .setInterimResults(true)
                .setEnableEndpointerEvents(true)
                .setOutputUri("gs://bucket/out")
                .build();
        InitialRecognizeRequest parsed = InitialRecognizeRequest.parseFrom(request.toByteArray());
        assertEquals(request, parsed);
        assertEquals("en-US", parsed.getLanguageCode());
        assertEquals(InitialRecognizeRequest.AudioEncoding.FLAC, parsed.getEncoding());
        // Text format lists fields in field-number order, which is the order of SpeechProto's
        // names array, with strings quoted.
        assertEquals("encoding: FLAC\nsample_rate: 16000\nlanguage_code: \"en-US\"\nmax_alternatives: 3\n"
                + "profanity_filter: true\ncontinuous: true\ninterim_results: true\nenable_endpointer_events: true\n"
                + "output_uri: \"gs://bucket/out\"\n", parsed.toString());

        Descriptors.Descriptor descriptor = InitialRecognizeRequest.getDescriptor();
        assertEquals("google.cloud.speech.v1.InitialRecognizeRequest", descriptor.getFullName());
        // Field number 2 is sample_rate; the int32 comes back as an Integer, equal to the boxed
        // 16000.
        assertEquals(16000, parsed.getField(descriptor.findFieldByNumber(2)));
        // Reflection returns an enum field as its EnumValueDescriptor, not as the Java enum
        // constant.
        assertEquals(InitialRecognizeRequest.AudioEncoding.FLAC.getValueDescriptor(),
                parsed.getField(descriptor.findFieldByName("encoding")));
        assertEquals("AMR_WB", InitialRecognizeRequest.AudioEncoding.AMR_WB.getValueDescriptor().getName());
    }

    @Test
    public void unknownEncodingSurvivesARoundTrip() throws Exception {
        // 42 matches no constant: getEncoding gives UNRECOGNIZED, but the number survives
        // serialization and prints with an UNKNOWN_ENUM_VALUE_ name.
        InitialRecognizeRequest request = InitialRecognizeRequest.newBuilder().setEncodingValue(42).build();
        InitialRecognizeRequest parsed = InitialRecognizeRequest.parseFrom(request.toByteString());
        assertEquals(InitialRecognizeRequest.AudioEncoding.UNRECOGNIZED, parsed.getEncoding());
        assertEquals(42, parsed.getEncodingValue());
        assertTrue(parsed.toString().contains("encoding: UNKNOWN_ENUM_VALUE_AudioEncoding_42"));
    }

    @Test
    public void mergeCopiesSetFieldsAndKeepsTheOthers() {
        InitialRecognizeRequest other = InitialRecognizeRequest.newBuilder()
                .setSampleRate(44100)
                .setContinuous(true)
                .build();
        // mergeFrom copies only fields that hold non-default values in other, since proto3 cannot
        // tell unset from default. So sample_rate becomes 44100, while fr-FR and the profanity
        // filter, left at their defaults in other, stay.
        InitialRecognizeRequest merged = InitialRecognizeRequest.newBuilder()
                .setSampleRate(8000)
                .setLanguageCode("fr-FR")
                .setProfanityFilter(true)
                .mergeFrom(other)
                .build();
        assertEquals(44100, merged.getSampleRate());
        assertTrue(merged.getContinuous());
        assertEquals("fr-FR", merged.getLanguageCode());
        assertTrue(merged.getProfanityFilter());
    }
}
