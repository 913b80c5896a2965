/*
 * Read-only getters over the nine request fields; getEncodingValue gives the raw number, which can
 * be one no AudioEncoding constant names, and each getXBytes gives its string field as UTF-8
 * bytes.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * The getters that InitialRecognizeRequest and its Builder share.
 */
public interface InitialRecognizeRequestOrBuilder extends MessageOrBuilder {
   int getEncodingValue();

   InitialRecognizeRequest.AudioEncoding getEncoding();

   int getSampleRate();

   String getLanguageCode();

   ByteString getLanguageCodeBytes();

   int getMaxAlternatives();

   boolean getProfanityFilter();

   boolean getContinuous();

   boolean getInterimResults();

   boolean getEnableEndpointerEvents();

   String getOutputUri();

   ByteString getOutputUriBytes();
}
