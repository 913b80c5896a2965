/*
 * Assembles a DescriptorProto for InitialRecognizeRequest at class load, from three parallel
 * arrays and the Java enum's constants. It wraps that in a proto3 FileDescriptorProto with no
 * dependencies, then validates and links it with FileDescriptor.buildFrom. The message descriptor
 * and a reflection accessor table are kept in the two package-private static fields.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

/**
 * The proto3 file descriptor of google.cloud.speech.v1.InitialRecognizeRequest, built from its fields in field-number
 * order, with the enum AudioEncoding nested at index 0 and holding the values of InitialRecognizeRequest.AudioEncoding.
 */
public final class SpeechProto {
   static final Descriptors.Descriptor internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor;
   /**
    * The camel-case names are bound to the message's get and set methods only when
    * ensureFieldAccessorsInitialized is later called with the message and builder classes.
    */
   static final GeneratedMessage.FieldAccessorTable internal_static_google_cloud_speech_v1_InitialRecognizeRequest_fieldAccessorTable;

   static {
      // Field i has the number i + 1.
      String[] names = {"encoding", "sample_rate", "language_code", "max_alternatives", "profanity_filter", "continuous",
            "interim_results", "enable_endpointer_events", "output_uri"};
      // names, types and camelCaseNames are parallel: index i of each describes field number i +
      // 1, so a change to one needs the same index in all three.
      FieldDescriptorProto.Type[] types = {FieldDescriptorProto.Type.TYPE_ENUM, FieldDescriptorProto.Type.TYPE_INT32,
            FieldDescriptorProto.Type.TYPE_STRING, FieldDescriptorProto.Type.TYPE_INT32, FieldDescriptorProto.Type.TYPE_BOOL,
            FieldDescriptorProto.Type.TYPE_BOOL, FieldDescriptorProto.Type.TYPE_BOOL, FieldDescriptorProto.Type.TYPE_BOOL,
            FieldDescriptorProto.Type.TYPE_STRING};
      String[] camelCaseNames = {"Encoding", "SampleRate", "LanguageCode", "MaxAlternatives", "ProfanityFilter", "Continuous",
            "InterimResults", "EnableEndpointerEvents", "OutputUri"};

      DescriptorProto.Builder message = DescriptorProto.newBuilder().setName("InitialRecognizeRequest");
      EnumDescriptorProto.Builder encoding = message.addEnumTypeBuilder().setName("AudioEncoding");
      // proto3 requires the first enum value to be zero, so buildFrom fails unless AudioEncoding's
      // first constant has number 0; UNRECOGNIZED stands for wire numbers no constant matches and
      // is left out.
      for (InitialRecognizeRequest.AudioEncoding value : InitialRecognizeRequest.AudioEncoding.values()) {
         if (value != InitialRecognizeRequest.AudioEncoding.UNRECOGNIZED) {
            encoding.addValueBuilder().setName(value.name()).setNumber(value.getNumber());
         }
      }
      for (int i = 0; i < names.length; i++) {
         message.addFieldBuilder().setName(names[i]).setNumber(i + 1).setType(types[i])
               .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
      }
      // Field 0 is encoding; its type name is fully qualified with a leading dot so buildFrom
      // resolves it to the enum nested at index 0.
      message.getFieldBuilder(0).setTypeName(".google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding");

      FileDescriptorProto file = FileDescriptorProto.newBuilder()
            .setName("google/cloud/speech/v1/cloud_speech.proto")
            .setPackage("google.cloud.speech.v1")
            .setSyntax("proto3")
            .addMessageType(message)
            .build();
      try {
         Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
         internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor = descriptor.getMessageTypes().get(0);
      } catch (Descriptors.DescriptorValidationException e) {
         // A failed build leaves the class unusable: later uses of SpeechProto get
         // NoClassDefFoundError.
         throw new ExceptionInInitializerError(e);
      }
      internal_static_google_cloud_speech_v1_InitialRecognizeRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            internal_static_google_cloud_speech_v1_InitialRecognizeRequest_descriptor, camelCaseNames);
   }

   private SpeechProto() {
   }
}
