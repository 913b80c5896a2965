/*
 * Defines a read-only protocol buffer message holding the settings of a recognition request,
 * together with its mutable Builder and the AudioEncoding enum. Bytes become a message through
 * PARSER, whose private constructor reads tags in a loop and assigns fields. Messages made in code
 * go through Builder setters and buildPartial, which copies every builder field into a new
 * instance. writeTo and getSerializedSize apply the same skip-default rules, so the computed size
 * matches the bytes written. Unknown fields are skipped during parsing and are not kept anywhere.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Values are set only by the parsing constructor or by Builder.buildPartial. After that the
 * getters always return the same values, although the two string fields may switch their cached
 * form between String and ByteString.
 */
public final class InitialRecognizeRequest extends GeneratedMessage implements InitialRecognizeRequestOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int ENCODING_FIELD_NUMBER = 1;
   /**
    * Raw enum number, kept as an int so that a number outside AudioEncoding survives a parse and a
    * re-encode. getEncoding maps such numbers to UNRECOGNIZED, while getEncodingValue returns them
    * unchanged.
    */
   private int encoding_;
   public static final int SAMPLE_RATE_FIELD_NUMBER = 2;
   private int sampleRate_;
   public static final int LANGUAGE_CODE_FIELD_NUMBER = 3;
   /**
    * Holds either a String or its UTF-8 ByteString, and the accessors swap in whichever form was
    * last requested. volatile makes that swap visible to other threads; both forms hold the same
    * text.
    */
   private volatile Object languageCode_;
   public static final int MAX_ALTERNATIVES_FIELD_NUMBER = 4;
   private int maxAlternatives_;
   public static final int PROFANITY_FILTER_FIELD_NUMBER = 5;
   private boolean profanityFilter_;
   public static final int CONTINUOUS_FIELD_NUMBER = 6;
   private boolean continuous_;
   public static final int INTERIM_RESULTS_FIELD_NUMBER = 7;
   private boolean interimResults_;
   public static final int ENABLE_ENDPOINTER_EVENTS_FIELD_NUMBER = 8;
   private boolean enableEndpointerEvents_;
   public static final int OUTPUT_URI_FIELD_NUMBER = 9;
   /**
    * Uses the same String-or-ByteString caching as languageCode_.
    */
   private volatile Object outputUri_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means initialized. The shown code
    * only ever stores 1.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty message with every field at its default. newBuilder and toBuilder compare
    * against it, and clearLanguageCode and clearOutputUri read their reset value from it.
    */
   private static final InitialRecognizeRequest DEFAULT_INSTANCE = new InitialRecognizeRequest();
   /**
    * Parser passed to the library's parse helpers. parsePartialFrom runs the private stream
    * constructor, which on failure attaches whatever was read so far to the thrown exception.
    */
   private static final Parser<InitialRecognizeRequest> PARSER = new AbstractParser<InitialRecognizeRequest>() {
      public InitialRecognizeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new InitialRecognizeRequest(input, extensionRegistry);
      }
   };

   /**
    * Used only by Builder.buildPartial, which then copies each field value into the new instance
    * itself.
    */
   private InitialRecognizeRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets all proto3 defaults: zero, false, the unspecified encoding and empty strings. The
    * parsing constructor calls this first, so fields missing from the input keep these values.
    */
   private InitialRecognizeRequest() {
      this.encoding_ = AudioEncoding.ENCODING_UNSPECIFIED_VALUE;
      this.sampleRate_ = 0;
      this.languageCode_ = "";
      this.maxAlternatives_ = 0;
      this.profanityFilter_ = false;
      this.continuous_ = false;
      this.interimResults_ = false;
      this.enableEndpointerEvents_ = false;
      this.outputUri_ = "";
   }

   /**
    * Reads fields until the input ends. Each case overwrites its field, so if a field number
    * appears twice the later value wins.
    */
   private InitialRecognizeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      boolean done = false;

      try {
         while(!done) {
            // readTag returns 0 when the input is exhausted, which ends the loop through case 0.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // A tag is the field number shifted left three bits plus the wire type. Field 1 as a
            // varint gives 1<<3|0 = 8, field 2 gives 16, and so on up to field 8 at 64.
            case 8:
               this.encoding_ = input.readEnum();
               break;
            case 16:
               this.sampleRate_ = input.readInt32();
               break;
            // Strings use wire type 2 (length-delimited), so field 3 becomes 3<<3|2 = 26 and field
            // 9 becomes 74. readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
            // that are not valid UTF-8.
            case 26:
               this.languageCode_ = input.readStringRequireUtf8();
               break;
            case 32:
               this.maxAlternatives_ = input.readInt32();
               break;
            case 40:
               this.profanityFilter_ = input.readBool();
               break;
            case 48:
               this.continuous_ = input.readBool();
               break;
            case 56:
               this.interimResults_ = input.readBool();
               break;
            case 64:
               this.enableEndpointerEvents_ = input.readBool();
               break;
            case 74:
               this.outputUri_ = input.readStringRequireUtf8();
               break;
            // Unknown or mismatched tags are skipped and discarded; for example, field 1 sent
            // length-delimited arrives as tag 10 and lands here. skipField returns false on an
            // end-group tag, which also stops the loop.
            default:
               if(!input.skipField(tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching this partly filled message lets Builder.mergeFrom(CodedInputStream) recover
         // the fields read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are wrapped so that callers of the parser see one exception type,
         // again carrying the partial message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return SpeechProto.internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return SpeechProto.internal_static_google_cloud_speech_v1_InitialRecognizeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(InitialRecognizeRequest.class, InitialRecognizeRequest.Builder.class);
   }

   /**
    * Always empty, because the parser discards unknown tags and the Builder ignores the
    * unknown-field setters.
    */
   public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
   }

   public int getEncodingValue() {
      return this.encoding_;
   }

   /**
    * forNumber returns null for numbers it does not list, such as 9, and this getter turns that
    * null into UNRECOGNIZED. Call getEncodingValue to see the actual number.
    */
   public AudioEncoding getEncoding() {
      AudioEncoding result = AudioEncoding.forNumber(this.encoding_);
      return result == null?AudioEncoding.UNRECOGNIZED:result;
   }

   public int getSampleRate() {
      return this.sampleRate_;
   }

   /**
    * If the field holds a ByteString (stored by getLanguageCodeBytes or copied from a Builder),
    * this decodes it once. The decoded String is cached, so later calls return it directly.
    */
   public String getLanguageCode() {
      Object ref = this.languageCode_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.languageCode_ = s;
         return s;
      }
   }

   /**
    * The inverse of getLanguageCode: it encodes a String to UTF-8 once and caches the ByteString.
    * writeTo and getSerializedSize call this method, so serializing leaves the field in byte form.
    */
   public ByteString getLanguageCodeBytes() {
      Object ref = this.languageCode_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.languageCode_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getMaxAlternatives() {
      return this.maxAlternatives_;
   }

   public boolean getProfanityFilter() {
      return this.profanityFilter_;
   }

   public boolean getContinuous() {
      return this.continuous_;
   }

   public boolean getInterimResults() {
      return this.interimResults_;
   }

   public boolean getEnableEndpointerEvents() {
      return this.enableEndpointerEvents_;
   }

   /**
    * Uses the same caching scheme as getLanguageCode, applied to the output URI.
    */
   public String getOutputUri() {
      Object ref = this.outputUri_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.outputUri_ = s;
         return s;
      }
   }

   public ByteString getOutputUriBytes() {
      Object ref = this.outputUri_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.outputUri_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is required, so the first call stores 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1) {
         return true;
      } else if(isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes only the fields that differ from their proto3 default, in field-number order; a
    * message with every field at its default writes zero bytes. Any change to these conditions
    * must be mirrored in getSerializedSize.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      // Compares the raw int, so an unrecognized encoding number is still written back unchanged.
      if(this.encoding_ != AudioEncoding.ENCODING_UNSPECIFIED.getNumber()) {
         output.writeEnum(ENCODING_FIELD_NUMBER, this.encoding_);
      }

      if(this.sampleRate_ != 0) {
         output.writeInt32(SAMPLE_RATE_FIELD_NUMBER, this.sampleRate_);
      }

      // Emptiness is tested on the byte form. Calling getLanguageCodeBytes also caches the
      // ByteString, so writeString then receives bytes rather than a String.
      if(!this.getLanguageCodeBytes().isEmpty()) {
         writeString(output, LANGUAGE_CODE_FIELD_NUMBER, this.languageCode_);
      }

      if(this.maxAlternatives_ != 0) {
         output.writeInt32(MAX_ALTERNATIVES_FIELD_NUMBER, this.maxAlternatives_);
      }

      // A boolean is written only when true, since false is the default. When set it costs 2
      // bytes: the tag plus one value byte.
      if(this.profanityFilter_) {
         output.writeBool(PROFANITY_FILTER_FIELD_NUMBER, this.profanityFilter_);
      }

      if(this.continuous_) {
         output.writeBool(CONTINUOUS_FIELD_NUMBER, this.continuous_);
      }

      if(this.interimResults_) {
         output.writeBool(INTERIM_RESULTS_FIELD_NUMBER, this.interimResults_);
      }

      if(this.enableEndpointerEvents_) {
         output.writeBool(ENABLE_ENDPOINTER_EVENTS_FIELD_NUMBER, this.enableEndpointerEvents_);
      }

      if(!this.getOutputUriBytes().isEmpty()) {
         writeString(output, OUTPUT_URI_FIELD_NUMBER, this.outputUri_);
      }

   }

   /**
    * Computes the encoded length using the same field conditions as writeTo and stores it in
    * memoizedSize, where -1 means not yet computed. The cached value depends on the fields never
    * changing after construction.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(this.encoding_ != AudioEncoding.ENCODING_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(ENCODING_FIELD_NUMBER, this.encoding_);
         }

         if(this.sampleRate_ != 0) {
            // A varint int32 costs one tag byte plus one byte per 7 bits of value. A sample rate
            // of 16000 (below 2^14) takes 1 + 2 = 3 bytes, while any negative value takes 1 + 10 =
            // 11 bytes.
            size += CodedOutputStream.computeInt32Size(SAMPLE_RATE_FIELD_NUMBER, this.sampleRate_);
         }

         if(!this.getLanguageCodeBytes().isEmpty()) {
            // A length-delimited field costs the tag, a length varint and then the UTF-8 bytes. A
            // language code of "en-US" therefore adds 1 + 1 + 5 = 7 bytes.
            size += computeStringSize(LANGUAGE_CODE_FIELD_NUMBER, this.languageCode_);
         }

         if(this.maxAlternatives_ != 0) {
            size += CodedOutputStream.computeInt32Size(MAX_ALTERNATIVES_FIELD_NUMBER, this.maxAlternatives_);
         }

         if(this.profanityFilter_) {
            size += CodedOutputStream.computeBoolSize(PROFANITY_FILTER_FIELD_NUMBER, this.profanityFilter_);
         }

         if(this.continuous_) {
            size += CodedOutputStream.computeBoolSize(CONTINUOUS_FIELD_NUMBER, this.continuous_);
         }

         if(this.interimResults_) {
            size += CodedOutputStream.computeBoolSize(INTERIM_RESULTS_FIELD_NUMBER, this.interimResults_);
         }

         if(this.enableEndpointerEvents_) {
            size += CodedOutputStream.computeBoolSize(ENABLE_ENDPOINTER_EVENTS_FIELD_NUMBER, this.enableEndpointerEvents_);
         }

         if(!this.getOutputUriBytes().isEmpty()) {
            size += computeStringSize(OUTPUT_URI_FIELD_NUMBER, this.outputUri_);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Parses a complete in-memory buffer; malformed or truncated bytes raise
    * InvalidProtocolBufferException.
    */
   public static InitialRecognizeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InitialRecognizeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static InitialRecognizeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InitialRecognizeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants use parseWithIOException, so a plain I/O failure surfaces as IOException
    * instead of being wrapped in InvalidProtocolBufferException.
    */
   public static InitialRecognizeRequest parseFrom(InputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static InitialRecognizeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can be
    * read one after another from one stream.
    */
   public static InitialRecognizeRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedWithIOException(PARSER, input);
   }

   public static InitialRecognizeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static InitialRecognizeRequest parseFrom(CodedInputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static InitialRecognizeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   public InitialRecognizeRequest.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, so toBuilder takes its shortcut and returns a fresh Builder
    * without any merge.
    */
   public static InitialRecognizeRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Merges only the prototype's non-default fields into a fresh Builder; since that Builder
    * starts all-default, the result matches the prototype.
    */
   public static InitialRecognizeRequest.Builder newBuilder(InitialRecognizeRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Skips the merge for the default instance, where it would change nothing. Any other message is
    * copied through Builder.mergeFrom.
    */
   public InitialRecognizeRequest.Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new InitialRecognizeRequest.Builder():(new InitialRecognizeRequest.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested in another builder; changes made through this builder are
    * then reported to the parent through onChanged.
    */
   protected InitialRecognizeRequest.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new InitialRecognizeRequest.Builder(parent);
   }

   public static InitialRecognizeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<InitialRecognizeRequest> parser() {
      return PARSER;
   }

   public Parser<InitialRecognizeRequest> getParserForType() {
      return PARSER;
   }

   public InitialRecognizeRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message with the same fields. Setters report changes through
    * onChanged and return this for chaining, and buildPartial snapshots the current values.
    * Changing the Builder after a build does not affect messages already built.
    */
   public static final class Builder extends GeneratedMessage.Builder<InitialRecognizeRequest.Builder> implements InitialRecognizeRequestOrBuilder {
      /**
       * These defaults mirror the message's no-argument constructor. The constructors set the two
       * Object string fields to empty because they would otherwise start as null.
       */
      private int encoding_ = AudioEncoding.ENCODING_UNSPECIFIED_VALUE;
      private int sampleRate_;
      private Object languageCode_;
      private int maxAlternatives_;
      private boolean profanityFilter_;
      private boolean continuous_;
      private boolean interimResults_;
      private boolean enableEndpointerEvents_;
      private Object outputUri_;

      public static final Descriptors.Descriptor getDescriptor() {
         return SpeechProto.internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return SpeechProto.internal_static_google_cloud_speech_v1_InitialRecognizeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(InitialRecognizeRequest.class, InitialRecognizeRequest.Builder.class);
      }

      private Builder() {
         this.languageCode_ = "";
         this.outputUri_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
         super(parent);
         this.languageCode_ = "";
         this.outputUri_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if(InitialRecognizeRequest.alwaysUseFieldBuilders) {
            ;
         }

      }

      /**
       * Resets every field to its default after the superclass clears its own state; any new field
       * must be reset here as well.
       */
      public InitialRecognizeRequest.Builder clear() {
         super.clear();
         this.encoding_ = AudioEncoding.ENCODING_UNSPECIFIED_VALUE;
         this.sampleRate_ = 0;
         this.languageCode_ = "";
         this.maxAlternatives_ = 0;
         this.profanityFilter_ = false;
         this.continuous_ = false;
         this.interimResults_ = false;
         this.enableEndpointerEvents_ = false;
         this.outputUri_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return SpeechProto.internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor;
      }

      public InitialRecognizeRequest getDefaultInstanceForType() {
         return InitialRecognizeRequest.getDefaultInstance();
      }

      /**
       * isInitialized only ever stores and returns true for this message, so this never throws and
       * gives the same result as buildPartial.
       */
      public InitialRecognizeRequest build() {
         InitialRecognizeRequest result = this.buildPartial();
         if(!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the fields one at a time. The string fields pass their current String or ByteString
       * reference, which can be shared because both types are immutable.
       */
      public InitialRecognizeRequest buildPartial() {
         InitialRecognizeRequest result = new InitialRecognizeRequest(this);
         result.encoding_ = this.encoding_;
         result.sampleRate_ = this.sampleRate_;
         result.languageCode_ = this.languageCode_;
         result.maxAlternatives_ = this.maxAlternatives_;
         result.profanityFilter_ = this.profanityFilter_;
         result.continuous_ = this.continuous_;
         result.interimResults_ = this.interimResults_;
         result.enableEndpointerEvents_ = this.enableEndpointerEvents_;
         result.outputUri_ = this.outputUri_;
         // Marks the builder as built, which affects how later changes are reported to a parent
         // builder.
         this.onBuilt();
         return result;
      }

      /**
       * A message of this type takes the typed field-by-field merge; any other Message goes to the
       * superclass's descriptor-driven merge.
       */
      public InitialRecognizeRequest.Builder mergeFrom(Message other) {
         if(other instanceof InitialRecognizeRequest) {
            return this.mergeFrom((InitialRecognizeRequest)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * This is a proto3 merge: a field is copied only when its value in other differs from the
       * default, so a merge cannot reset a field to zero, false or empty. For example, merging a
       * message with sampleRate 0 into a builder holding 16000 leaves 16000; clearSampleRate is
       * the way to reset it.
       */
      public InitialRecognizeRequest.Builder mergeFrom(InitialRecognizeRequest other) {
         // Identity check against the shared default, which has nothing non-default to copy.
         if(other == InitialRecognizeRequest.getDefaultInstance()) {
            return this;
         } else {
            if(other.encoding_ != AudioEncoding.ENCODING_UNSPECIFIED_VALUE) {
               this.setEncodingValue(other.getEncodingValue());
            }

            if(other.getSampleRate() != 0) {
               this.setSampleRate(other.getSampleRate());
            }

            // Copies the raw reference rather than calling setLanguageCode. The preceding
            // getLanguageCode call has already cached the decoded String in other.
            if(!other.getLanguageCode().isEmpty()) {
               this.languageCode_ = other.languageCode_;
               this.onChanged();
            }

            if(other.getMaxAlternatives() != 0) {
               this.setMaxAlternatives(other.getMaxAlternatives());
            }

            if(other.getProfanityFilter()) {
               this.setProfanityFilter(other.getProfanityFilter());
            }

            if(other.getContinuous()) {
               this.setContinuous(other.getContinuous());
            }

            if(other.getInterimResults()) {
               this.setInterimResults(other.getInterimResults());
            }

            if(other.getEnableEndpointerEvents()) {
               this.setEnableEndpointerEvents(other.getEnableEndpointerEvents());
            }

            if(!other.getOutputUri().isEmpty()) {
               this.outputUri_ = other.outputUri_;
               this.onChanged();
            }

            // Reports a change once more at the end, even if every field of other held its default
            // value.
            this.onChanged();
            return this;
         }
      }

      /**
       * With no required fields, a Builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses from the stream and merges the result, using the same non-default rule as
       * mergeFrom(InitialRecognizeRequest).
       */
      public InitialRecognizeRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         InitialRecognizeRequest parsedMessage = null;

         try {
            parsedMessage = InitialRecognizeRequest.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse error, the fields read before the failure are taken from the exception
            // and merged by the finally block, and then the exception is rethrown.
            // unwrapIOException rethrows an underlying IOException as its own type. A failed call
            // can therefore leave this builder partly updated.
            parsedMessage = (InitialRecognizeRequest)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public int getEncodingValue() {
         return this.encoding_;
      }

      /**
       * Accepts any int, including numbers AudioEncoding does not define; the built message keeps
       * such a number and writes it as-is.
       */
      public InitialRecognizeRequest.Builder setEncodingValue(int value) {
         this.encoding_ = value;
         this.onChanged();
         return this;
      }

      public AudioEncoding getEncoding() {
         AudioEncoding result = AudioEncoding.forNumber(this.encoding_);
         return result == null?AudioEncoding.UNRECOGNIZED:result;
      }

      /**
       * Passing UNRECOGNIZED fails with IllegalArgumentException from getNumber, because that
       * constant has no wire number.
       */
      public InitialRecognizeRequest.Builder setEncoding(AudioEncoding value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.encoding_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public InitialRecognizeRequest.Builder clearEncoding() {
         this.encoding_ = AudioEncoding.ENCODING_UNSPECIFIED_VALUE;
         this.onChanged();
         return this;
      }

      public int getSampleRate() {
         return this.sampleRate_;
      }

      public InitialRecognizeRequest.Builder setSampleRate(int value) {
         this.sampleRate_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearSampleRate() {
         this.sampleRate_ = 0;
         this.onChanged();
         return this;
      }

      public String getLanguageCode() {
         Object ref = this.languageCode_;
         if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.languageCode_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getLanguageCodeBytes() {
         Object ref = this.languageCode_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.languageCode_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Stores the String as given, and any non-null text is accepted. An empty string is later
       * left out of the encoding.
       */
      public InitialRecognizeRequest.Builder setLanguageCode(String value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.languageCode_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets the field to the default instance's value, the empty string set by its constructor.
       */
      public InitialRecognizeRequest.Builder clearLanguageCode() {
         this.languageCode_ = InitialRecognizeRequest.getDefaultInstance().getLanguageCode();
         this.onChanged();
         return this;
      }

      /**
       * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before anything
       * is stored. This keeps the field always decodable as text.
       */
      public InitialRecognizeRequest.Builder setLanguageCodeBytes(ByteString value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            InitialRecognizeRequest.checkByteStringIsUtf8(value);
            this.languageCode_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getMaxAlternatives() {
         return this.maxAlternatives_;
      }

      /**
       * There is no range check. Zero is the default and is omitted from the encoding, and a
       * negative value is stored and encoded as a ten-byte varint.
       */
      public InitialRecognizeRequest.Builder setMaxAlternatives(int value) {
         this.maxAlternatives_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearMaxAlternatives() {
         this.maxAlternatives_ = 0;
         this.onChanged();
         return this;
      }

      public boolean getProfanityFilter() {
         return this.profanityFilter_;
      }

      public InitialRecognizeRequest.Builder setProfanityFilter(boolean value) {
         this.profanityFilter_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearProfanityFilter() {
         this.profanityFilter_ = false;
         this.onChanged();
         return this;
      }

      public boolean getContinuous() {
         return this.continuous_;
      }

      public InitialRecognizeRequest.Builder setContinuous(boolean value) {
         this.continuous_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearContinuous() {
         this.continuous_ = false;
         this.onChanged();
         return this;
      }

      public boolean getInterimResults() {
         return this.interimResults_;
      }

      public InitialRecognizeRequest.Builder setInterimResults(boolean value) {
         this.interimResults_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearInterimResults() {
         this.interimResults_ = false;
         this.onChanged();
         return this;
      }

      public boolean getEnableEndpointerEvents() {
         return this.enableEndpointerEvents_;
      }

      public InitialRecognizeRequest.Builder setEnableEndpointerEvents(boolean value) {
         this.enableEndpointerEvents_ = value;
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder clearEnableEndpointerEvents() {
         this.enableEndpointerEvents_ = false;
         this.onChanged();
         return this;
      }

      public String getOutputUri() {
         Object ref = this.outputUri_;
         if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.outputUri_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getOutputUriBytes() {
         Object ref = this.outputUri_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.outputUri_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public InitialRecognizeRequest.Builder setOutputUri(String value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.outputUri_ = value;
            this.onChanged();
            return this;
         }
      }

      public InitialRecognizeRequest.Builder clearOutputUri() {
         this.outputUri_ = InitialRecognizeRequest.getDefaultInstance().getOutputUri();
         this.onChanged();
         return this;
      }

      public InitialRecognizeRequest.Builder setOutputUriBytes(ByteString value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            InitialRecognizeRequest.checkByteStringIsUtf8(value);
            this.outputUri_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Unknown fields are ignored here and in mergeUnknownFields, matching the message, whose
       * getUnknownFields is always empty.
       */
      public final InitialRecognizeRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }

      public final InitialRecognizeRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }
   }

   /**
    * Wire values of the encoding field. Each constant carries its number, and the *_VALUE
    * constants give the same numbers as compile-time ints usable in switch cases.
    */
   public static enum AudioEncoding implements ProtocolMessageEnum {
      ENCODING_UNSPECIFIED(0),
      LINEAR16(1),
      FLAC(2),
      MULAW(3),
      AMR(4),
      AMR_WB(5),
      /**
       * Stands for any number outside 0 to 5 that arrives in a message. It has no number of its
       * own, which is why getNumber throws for it.
       */
      UNRECOGNIZED(-1);

      public static final int ENCODING_UNSPECIFIED_VALUE = 0;
      public static final int LINEAR16_VALUE = 1;
      public static final int FLAC_VALUE = 2;
      public static final int MULAW_VALUE = 3;
      public static final int AMR_VALUE = 4;
      public static final int AMR_WB_VALUE = 5;
      /**
       * Lookup the library uses to turn a number into a constant. It delegates to forNumber, so
       * unknown numbers map to null.
       */
      private static final Internal.EnumLiteMap<AudioEncoding> internalValueMap = new Internal.EnumLiteMap<AudioEncoding>() {
         public AudioEncoding findValueByNumber(int number) {
            return AudioEncoding.forNumber(number);
         }
      };
      /**
       * Cached copy of values(), indexed by descriptor index in valueOf. It depends on the
       * constants being declared in the same order as the descriptor lists them.
       */
      private static final AudioEncoding[] VALUES = values();
      private final int value;

      /**
       * The -1 stored for UNRECOGNIZED is never returned. Code holding a possibly unknown value
       * should read getEncodingValue on the message instead.
       */
      public final int getNumber() {
         if(this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Kept only as a deprecated alias that returns exactly what forNumber returns, including
       * null for unlisted numbers.
       */
      @Deprecated
      public static AudioEncoding valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Returns null rather than UNRECOGNIZED for unlisted numbers such as -1 or 6. Callers like
       * getEncoding do the null-to-UNRECOGNIZED mapping.
       */
      public static AudioEncoding forNumber(int value) {
         switch (value) {
         case 0:
            return ENCODING_UNSPECIFIED;
         case 1:
            return LINEAR16;
         case 2:
            return FLAC;
         case 3:
            return MULAW;
         case 4:
            return AMR;
         case 5:
            return AMR_WB;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<AudioEncoding> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         // Uses the declaration position as the index into the descriptor's values, so the
         // constant order must match the descriptor.
         return getDescriptor().getValues().get(this.ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * The encoding enum is the first enum type nested in the message descriptor, hence index 0.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
         return InitialRecognizeRequest.getDescriptor().getEnumTypes().get(0);
      }

      public static AudioEncoding valueOf(Descriptors.EnumValueDescriptor desc) {
         // Rejects value descriptors that belong to a different enum type.
         if(desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            // An index of -1 maps to UNRECOGNIZED; otherwise the index picks the constant from
            // VALUES, so index 2 yields FLAC.
            return desc.getIndex() == -1?UNRECOGNIZED:VALUES[desc.getIndex()];
         }
      }

      private AudioEncoding(int value) {
         this.value = value;
      }
   }
}
