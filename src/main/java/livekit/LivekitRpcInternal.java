package livekit;

public final class LivekitRpcInternal {
  private LivekitRpcInternal() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  @Deprecated
  public interface EgressResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:livekit.EgressResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     * @return Whether the info field is set.
     */
    boolean hasInfo();
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     * @return The info.
     */
    livekit.LivekitEgress.EgressInfo getInfo();

    /**
     * <code>string error = 2;</code>
     * @return The error.
     */
    String getError();
    /**
     * <code>string error = 2;</code>
     * @return The bytes for error.
     */
    com.google.protobuf.ByteString
        getErrorBytes();

    /**
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    String getRequestId();
    /**
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();
  }
  /**
   * Protobuf type {@code livekit.EgressResponse}
   */
  @Deprecated
  public  static final class EgressResponse extends
      com.google.protobuf.GeneratedMessageLite<
          EgressResponse, EgressResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:livekit.EgressResponse)
      EgressResponseOrBuilder {
    private EgressResponse() {
      error_ = "";
      requestId_ = "";
    }
    public static final int INFO_FIELD_NUMBER = 1;
    private livekit.LivekitEgress.EgressInfo info_;
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     */
    @Override
    public boolean hasInfo() {
      return info_ != null;
    }
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     */
    @Override
    public livekit.LivekitEgress.EgressInfo getInfo() {
      return info_ == null ? livekit.LivekitEgress.EgressInfo.getDefaultInstance() : info_;
    }
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     */
    private void setInfo(livekit.LivekitEgress.EgressInfo value) {
      value.getClass();
  info_ = value;
      
    }
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     */
    private void mergeInfo(livekit.LivekitEgress.EgressInfo value) {
      value.getClass();
  if (info_ != null &&
        info_ != livekit.LivekitEgress.EgressInfo.getDefaultInstance()) {
      info_ =
        livekit.LivekitEgress.EgressInfo.newBuilder(info_).mergeFrom(value).buildPartial();
    } else {
      info_ = value;
    }
    
    }
    /**
     * <code>.livekit.EgressInfo info = 1;</code>
     */
    private void clearInfo() {  info_ = null;
      
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private String error_;
    /**
     * <code>string error = 2;</code>
     * @return The error.
     */
    @Override
    public String getError() {
      return error_;
    }
    /**
     * <code>string error = 2;</code>
     * @return The bytes for error.
     */
    @Override
    public com.google.protobuf.ByteString
        getErrorBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(error_);
    }
    /**
     * <code>string error = 2;</code>
     */
    private void setError(
        String value) {
      value.getClass();
  error_ = value;
      
    }
    /**
     * <code>string error = 2;</code>
     */
    private void clearError() {
      
      error_ = getDefaultInstance().getError();
    }
    /**
     * <code>string error = 2;</code>
     */
    private void setErrorBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      error_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    private String requestId_;
    /**
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    @Override
    public String getRequestId() {
      return requestId_;
    }
    /**
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    @Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void setRequestId(
        String value) {
      value.getClass();
  requestId_ = value;
      
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void clearRequestId() {
      
      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
      
    }

    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(livekit.LivekitRpcInternal.EgressResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code livekit.EgressResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          livekit.LivekitRpcInternal.EgressResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:livekit.EgressResponse)
        livekit.LivekitRpcInternal.EgressResponseOrBuilder {
      // Construct using livekit.LivekitRpcInternal.EgressResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      @Override
      public boolean hasInfo() {
        return instance.hasInfo();
      }
      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      @Override
      public livekit.LivekitEgress.EgressInfo getInfo() {
        return instance.getInfo();
      }
      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      public Builder setInfo(livekit.LivekitEgress.EgressInfo value) {
        copyOnWrite();
        instance.setInfo(value);
        return this;
        }
      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      public Builder setInfo(
          livekit.LivekitEgress.EgressInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setInfo(builderForValue.build());
        return this;
      }
      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      public Builder mergeInfo(livekit.LivekitEgress.EgressInfo value) {
        copyOnWrite();
        instance.mergeInfo(value);
        return this;
      }
      /**
       * <code>.livekit.EgressInfo info = 1;</code>
       */
      public Builder clearInfo() {  copyOnWrite();
        instance.clearInfo();
        return this;
      }

      /**
       * <code>string error = 2;</code>
       * @return The error.
       */
      @Override
      public String getError() {
        return instance.getError();
      }
      /**
       * <code>string error = 2;</code>
       * @return The bytes for error.
       */
      @Override
      public com.google.protobuf.ByteString
          getErrorBytes() {
        return instance.getErrorBytes();
      }
      /**
       * <code>string error = 2;</code>
       */
      public Builder setError(
          String value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>string error = 2;</code>
       */
      public Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }
      /**
       * <code>string error = 2;</code>
       */
      public Builder setErrorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorBytes(value);
        return this;
      }

      /**
       * <code>string request_id = 3;</code>
       * @return The requestId.
       */
      @Override
      public String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>string request_id = 3;</code>
       * @return The bytes for requestId.
       */
      @Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder setRequestId(
          String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:livekit.EgressResponse)
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new livekit.LivekitRpcInternal.EgressResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "info_",
              "error_",
              "requestId_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<livekit.LivekitRpcInternal.EgressResponse> parser = PARSER;
          if (parser == null) {
            synchronized (livekit.LivekitRpcInternal.EgressResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<livekit.LivekitRpcInternal.EgressResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:livekit.EgressResponse)
    private static final livekit.LivekitRpcInternal.EgressResponse DEFAULT_INSTANCE;
    static {
      EgressResponse defaultInstance = new EgressResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EgressResponse.class, defaultInstance);
    }

    public static livekit.LivekitRpcInternal.EgressResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EgressResponse> PARSER;

    public static com.google.protobuf.Parser<EgressResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  @Deprecated
  public interface EgressRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:livekit.EgressRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     * @return Whether the updateStream field is set.
     */
    boolean hasUpdateStream();
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     * @return The updateStream.
     */
    livekit.LivekitEgress.UpdateStreamRequest getUpdateStream();

    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     * @return Whether the stop field is set.
     */
    boolean hasStop();
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     * @return The stop.
     */
    livekit.LivekitEgress.StopEgressRequest getStop();

    /**
     * <code>string egress_id = 1;</code>
     * @return The egressId.
     */
    String getEgressId();
    /**
     * <code>string egress_id = 1;</code>
     * @return The bytes for egressId.
     */
    com.google.protobuf.ByteString
        getEgressIdBytes();

    /**
     * <code>string request_id = 2;</code>
     * @return The requestId.
     */
    String getRequestId();
    /**
     * <code>string request_id = 2;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <code>string sender_id = 5;</code>
     * @return The senderId.
     */
    String getSenderId();
    /**
     * <code>string sender_id = 5;</code>
     * @return The bytes for senderId.
     */
    com.google.protobuf.ByteString
        getSenderIdBytes();

    livekit.LivekitRpcInternal.EgressRequest.RequestCase getRequestCase();
  }
  /**
   * Protobuf type {@code livekit.EgressRequest}
   */
  @Deprecated
  public  static final class EgressRequest extends
      com.google.protobuf.GeneratedMessageLite<
          EgressRequest, EgressRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:livekit.EgressRequest)
      EgressRequestOrBuilder {
    private EgressRequest() {
      egressId_ = "";
      requestId_ = "";
      senderId_ = "";
    }
    private int requestCase_ = 0;
    private Object request_;
    public enum RequestCase {
      UPDATE_STREAM(3),
      STOP(4),
      REQUEST_NOT_SET(0);
      private final int value;
      private RequestCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static RequestCase valueOf(int value) {
        return forNumber(value);
      }

      public static RequestCase forNumber(int value) {
        switch (value) {
          case 3: return UPDATE_STREAM;
          case 4: return STOP;
          case 0: return REQUEST_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public RequestCase
    getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    private void clearRequest() {
      requestCase_ = 0;
      request_ = null;
    }

    public static final int EGRESS_ID_FIELD_NUMBER = 1;
    private String egressId_;
    /**
     * <code>string egress_id = 1;</code>
     * @return The egressId.
     */
    @Override
    public String getEgressId() {
      return egressId_;
    }
    /**
     * <code>string egress_id = 1;</code>
     * @return The bytes for egressId.
     */
    @Override
    public com.google.protobuf.ByteString
        getEgressIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(egressId_);
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void setEgressId(
        String value) {
      value.getClass();
  egressId_ = value;
      
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void clearEgressId() {
      
      egressId_ = getDefaultInstance().getEgressId();
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void setEgressIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      egressId_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 2;
    private String requestId_;
    /**
     * <code>string request_id = 2;</code>
     * @return The requestId.
     */
    @Override
    public String getRequestId() {
      return requestId_;
    }
    /**
     * <code>string request_id = 2;</code>
     * @return The bytes for requestId.
     */
    @Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void setRequestId(
        String value) {
      value.getClass();
  requestId_ = value;
      
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void clearRequestId() {
      
      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
      
    }

    public static final int SENDER_ID_FIELD_NUMBER = 5;
    private String senderId_;
    /**
     * <code>string sender_id = 5;</code>
     * @return The senderId.
     */
    @Override
    public String getSenderId() {
      return senderId_;
    }
    /**
     * <code>string sender_id = 5;</code>
     * @return The bytes for senderId.
     */
    @Override
    public com.google.protobuf.ByteString
        getSenderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(senderId_);
    }
    /**
     * <code>string sender_id = 5;</code>
     */
    private void setSenderId(
        String value) {
      value.getClass();
  senderId_ = value;
      
    }
    /**
     * <code>string sender_id = 5;</code>
     */
    private void clearSenderId() {
      
      senderId_ = getDefaultInstance().getSenderId();
    }
    /**
     * <code>string sender_id = 5;</code>
     */
    private void setSenderIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      senderId_ = value.toStringUtf8();
      
    }

    public static final int UPDATE_STREAM_FIELD_NUMBER = 3;
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     */
    @Override
    public boolean hasUpdateStream() {
      return requestCase_ == 3;
    }
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     */
    @Override
    public livekit.LivekitEgress.UpdateStreamRequest getUpdateStream() {
      if (requestCase_ == 3) {
        return (livekit.LivekitEgress.UpdateStreamRequest) request_;
      }
      return livekit.LivekitEgress.UpdateStreamRequest.getDefaultInstance();
    }
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     */
    private void setUpdateStream(livekit.LivekitEgress.UpdateStreamRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 3;
    }
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     */
    private void mergeUpdateStream(livekit.LivekitEgress.UpdateStreamRequest value) {
      value.getClass();
  if (requestCase_ == 3 &&
          request_ != livekit.LivekitEgress.UpdateStreamRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.UpdateStreamRequest.newBuilder((livekit.LivekitEgress.UpdateStreamRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 3;
    }
    /**
     * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
     */
    private void clearUpdateStream() {
      if (requestCase_ == 3) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int STOP_FIELD_NUMBER = 4;
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     */
    @Override
    public boolean hasStop() {
      return requestCase_ == 4;
    }
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     */
    @Override
    public livekit.LivekitEgress.StopEgressRequest getStop() {
      if (requestCase_ == 4) {
        return (livekit.LivekitEgress.StopEgressRequest) request_;
      }
      return livekit.LivekitEgress.StopEgressRequest.getDefaultInstance();
    }
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     */
    private void setStop(livekit.LivekitEgress.StopEgressRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 4;
    }
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     */
    private void mergeStop(livekit.LivekitEgress.StopEgressRequest value) {
      value.getClass();
  if (requestCase_ == 4 &&
          request_ != livekit.LivekitEgress.StopEgressRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.StopEgressRequest.newBuilder((livekit.LivekitEgress.StopEgressRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 4;
    }
    /**
     * <code>.livekit.StopEgressRequest stop = 4;</code>
     */
    private void clearStop() {
      if (requestCase_ == 4) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.EgressRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(livekit.LivekitRpcInternal.EgressRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code livekit.EgressRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          livekit.LivekitRpcInternal.EgressRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:livekit.EgressRequest)
        livekit.LivekitRpcInternal.EgressRequestOrBuilder {
      // Construct using livekit.LivekitRpcInternal.EgressRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public RequestCase
          getRequestCase() {
        return instance.getRequestCase();
      }

      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }


      /**
       * <code>string egress_id = 1;</code>
       * @return The egressId.
       */
      @Override
      public String getEgressId() {
        return instance.getEgressId();
      }
      /**
       * <code>string egress_id = 1;</code>
       * @return The bytes for egressId.
       */
      @Override
      public com.google.protobuf.ByteString
          getEgressIdBytes() {
        return instance.getEgressIdBytes();
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder setEgressId(
          String value) {
        copyOnWrite();
        instance.setEgressId(value);
        return this;
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder clearEgressId() {
        copyOnWrite();
        instance.clearEgressId();
        return this;
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder setEgressIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEgressIdBytes(value);
        return this;
      }

      /**
       * <code>string request_id = 2;</code>
       * @return The requestId.
       */
      @Override
      public String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>string request_id = 2;</code>
       * @return The bytes for requestId.
       */
      @Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder setRequestId(
          String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      /**
       * <code>string sender_id = 5;</code>
       * @return The senderId.
       */
      @Override
      public String getSenderId() {
        return instance.getSenderId();
      }
      /**
       * <code>string sender_id = 5;</code>
       * @return The bytes for senderId.
       */
      @Override
      public com.google.protobuf.ByteString
          getSenderIdBytes() {
        return instance.getSenderIdBytes();
      }
      /**
       * <code>string sender_id = 5;</code>
       */
      public Builder setSenderId(
          String value) {
        copyOnWrite();
        instance.setSenderId(value);
        return this;
      }
      /**
       * <code>string sender_id = 5;</code>
       */
      public Builder clearSenderId() {
        copyOnWrite();
        instance.clearSenderId();
        return this;
      }
      /**
       * <code>string sender_id = 5;</code>
       */
      public Builder setSenderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSenderIdBytes(value);
        return this;
      }

      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      @Override
      public boolean hasUpdateStream() {
        return instance.hasUpdateStream();
      }
      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      @Override
      public livekit.LivekitEgress.UpdateStreamRequest getUpdateStream() {
        return instance.getUpdateStream();
      }
      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      public Builder setUpdateStream(livekit.LivekitEgress.UpdateStreamRequest value) {
        copyOnWrite();
        instance.setUpdateStream(value);
        return this;
        }
      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      public Builder setUpdateStream(
          livekit.LivekitEgress.UpdateStreamRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setUpdateStream(builderForValue.build());
        return this;
      }
      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      public Builder mergeUpdateStream(livekit.LivekitEgress.UpdateStreamRequest value) {
        copyOnWrite();
        instance.mergeUpdateStream(value);
        return this;
      }
      /**
       * <code>.livekit.UpdateStreamRequest update_stream = 3;</code>
       */
      public Builder clearUpdateStream() {  copyOnWrite();
        instance.clearUpdateStream();
        return this;
      }

      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      @Override
      public boolean hasStop() {
        return instance.hasStop();
      }
      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      @Override
      public livekit.LivekitEgress.StopEgressRequest getStop() {
        return instance.getStop();
      }
      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      public Builder setStop(livekit.LivekitEgress.StopEgressRequest value) {
        copyOnWrite();
        instance.setStop(value);
        return this;
        }
      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      public Builder setStop(
          livekit.LivekitEgress.StopEgressRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setStop(builderForValue.build());
        return this;
      }
      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      public Builder mergeStop(livekit.LivekitEgress.StopEgressRequest value) {
        copyOnWrite();
        instance.mergeStop(value);
        return this;
      }
      /**
       * <code>.livekit.StopEgressRequest stop = 4;</code>
       */
      public Builder clearStop() {  copyOnWrite();
        instance.clearStop();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:livekit.EgressRequest)
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new livekit.LivekitRpcInternal.EgressRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "request_",
              "requestCase_",
              "egressId_",
              "requestId_",
              livekit.LivekitEgress.UpdateStreamRequest.class,
              livekit.LivekitEgress.StopEgressRequest.class,
              "senderId_",
            };
            String info =
                "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003<\u0000\u0004<\u0000\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<livekit.LivekitRpcInternal.EgressRequest> parser = PARSER;
          if (parser == null) {
            synchronized (livekit.LivekitRpcInternal.EgressRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<livekit.LivekitRpcInternal.EgressRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:livekit.EgressRequest)
    private static final livekit.LivekitRpcInternal.EgressRequest DEFAULT_INSTANCE;
    static {
      EgressRequest defaultInstance = new EgressRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EgressRequest.class, defaultInstance);
    }

    public static livekit.LivekitRpcInternal.EgressRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EgressRequest> PARSER;

    public static com.google.protobuf.Parser<EgressRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  @Deprecated
  public interface StartEgressRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:livekit.StartEgressRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     * @return Whether the roomComposite field is set.
     */
    boolean hasRoomComposite();
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     * @return The roomComposite.
     */
    livekit.LivekitEgress.RoomCompositeEgressRequest getRoomComposite();

    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     * @return Whether the trackComposite field is set.
     */
    boolean hasTrackComposite();
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     * @return The trackComposite.
     */
    livekit.LivekitEgress.TrackCompositeEgressRequest getTrackComposite();

    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     * @return Whether the track field is set.
     */
    boolean hasTrack();
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     * @return The track.
     */
    livekit.LivekitEgress.TrackEgressRequest getTrack();

    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     * @return Whether the web field is set.
     */
    boolean hasWeb();
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     * @return The web.
     */
    livekit.LivekitEgress.WebEgressRequest getWeb();

    /**
     * <code>string egress_id = 1;</code>
     * @return The egressId.
     */
    String getEgressId();
    /**
     * <code>string egress_id = 1;</code>
     * @return The bytes for egressId.
     */
    com.google.protobuf.ByteString
        getEgressIdBytes();

    /**
     * <code>string request_id = 2;</code>
     * @return The requestId.
     */
    String getRequestId();
    /**
     * <code>string request_id = 2;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <code>string room_id = 3;</code>
     * @return The roomId.
     */
    String getRoomId();
    /**
     * <code>string room_id = 3;</code>
     * @return The bytes for roomId.
     */
    com.google.protobuf.ByteString
        getRoomIdBytes();

    /**
     * <code>int64 sent_at = 4;</code>
     * @return The sentAt.
     */
    long getSentAt();

    /**
     * <code>string token = 8;</code>
     * @return The token.
     */
    String getToken();
    /**
     * <code>string token = 8;</code>
     * @return The bytes for token.
     */
    com.google.protobuf.ByteString
        getTokenBytes();

    /**
     * <code>string ws_url = 9;</code>
     * @return The wsUrl.
     */
    String getWsUrl();
    /**
     * <code>string ws_url = 9;</code>
     * @return The bytes for wsUrl.
     */
    com.google.protobuf.ByteString
        getWsUrlBytes();

    /**
     * <code>string sender_id = 10;</code>
     * @return The senderId.
     */
    String getSenderId();
    /**
     * <code>string sender_id = 10;</code>
     * @return The bytes for senderId.
     */
    com.google.protobuf.ByteString
        getSenderIdBytes();

    livekit.LivekitRpcInternal.StartEgressRequest.RequestCase getRequestCase();
  }
  /**
   * Protobuf type {@code livekit.StartEgressRequest}
   */
  @Deprecated
  public  static final class StartEgressRequest extends
      com.google.protobuf.GeneratedMessageLite<
          StartEgressRequest, StartEgressRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:livekit.StartEgressRequest)
      StartEgressRequestOrBuilder {
    private StartEgressRequest() {
      egressId_ = "";
      requestId_ = "";
      senderId_ = "";
      roomId_ = "";
      token_ = "";
      wsUrl_ = "";
    }
    private int requestCase_ = 0;
    private Object request_;
    public enum RequestCase {
      ROOM_COMPOSITE(5),
      TRACK_COMPOSITE(6),
      TRACK(7),
      WEB(11),
      REQUEST_NOT_SET(0);
      private final int value;
      private RequestCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static RequestCase valueOf(int value) {
        return forNumber(value);
      }

      public static RequestCase forNumber(int value) {
        switch (value) {
          case 5: return ROOM_COMPOSITE;
          case 6: return TRACK_COMPOSITE;
          case 7: return TRACK;
          case 11: return WEB;
          case 0: return REQUEST_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public RequestCase
    getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    private void clearRequest() {
      requestCase_ = 0;
      request_ = null;
    }

    public static final int EGRESS_ID_FIELD_NUMBER = 1;
    private String egressId_;
    /**
     * <code>string egress_id = 1;</code>
     * @return The egressId.
     */
    @Override
    public String getEgressId() {
      return egressId_;
    }
    /**
     * <code>string egress_id = 1;</code>
     * @return The bytes for egressId.
     */
    @Override
    public com.google.protobuf.ByteString
        getEgressIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(egressId_);
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void setEgressId(
        String value) {
      value.getClass();
  egressId_ = value;
      
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void clearEgressId() {
      
      egressId_ = getDefaultInstance().getEgressId();
    }
    /**
     * <code>string egress_id = 1;</code>
     */
    private void setEgressIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      egressId_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 2;
    private String requestId_;
    /**
     * <code>string request_id = 2;</code>
     * @return The requestId.
     */
    @Override
    public String getRequestId() {
      return requestId_;
    }
    /**
     * <code>string request_id = 2;</code>
     * @return The bytes for requestId.
     */
    @Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void setRequestId(
        String value) {
      value.getClass();
  requestId_ = value;
      
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void clearRequestId() {
      
      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 2;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
      
    }

    public static final int SENDER_ID_FIELD_NUMBER = 10;
    private String senderId_;
    /**
     * <code>string sender_id = 10;</code>
     * @return The senderId.
     */
    @Override
    public String getSenderId() {
      return senderId_;
    }
    /**
     * <code>string sender_id = 10;</code>
     * @return The bytes for senderId.
     */
    @Override
    public com.google.protobuf.ByteString
        getSenderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(senderId_);
    }
    /**
     * <code>string sender_id = 10;</code>
     */
    private void setSenderId(
        String value) {
      value.getClass();
  senderId_ = value;
      
    }
    /**
     * <code>string sender_id = 10;</code>
     */
    private void clearSenderId() {
      
      senderId_ = getDefaultInstance().getSenderId();
    }
    /**
     * <code>string sender_id = 10;</code>
     */
    private void setSenderIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      senderId_ = value.toStringUtf8();
      
    }

    public static final int SENT_AT_FIELD_NUMBER = 4;
    private long sentAt_;
    /**
     * <code>int64 sent_at = 4;</code>
     * @return The sentAt.
     */
    @Override
    public long getSentAt() {
      return sentAt_;
    }
    /**
     * <code>int64 sent_at = 4;</code>
     */
    private void setSentAt(long value) {
      
      sentAt_ = value;
    }
    /**
     * <code>int64 sent_at = 4;</code>
     */
    private void clearSentAt() {
      
      sentAt_ = 0L;
    }

    public static final int ROOM_COMPOSITE_FIELD_NUMBER = 5;
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     */
    @Override
    public boolean hasRoomComposite() {
      return requestCase_ == 5;
    }
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     */
    @Override
    public livekit.LivekitEgress.RoomCompositeEgressRequest getRoomComposite() {
      if (requestCase_ == 5) {
        return (livekit.LivekitEgress.RoomCompositeEgressRequest) request_;
      }
      return livekit.LivekitEgress.RoomCompositeEgressRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     */
    private void setRoomComposite(livekit.LivekitEgress.RoomCompositeEgressRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 5;
    }
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     */
    private void mergeRoomComposite(livekit.LivekitEgress.RoomCompositeEgressRequest value) {
      value.getClass();
  if (requestCase_ == 5 &&
          request_ != livekit.LivekitEgress.RoomCompositeEgressRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.RoomCompositeEgressRequest.newBuilder((livekit.LivekitEgress.RoomCompositeEgressRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 5;
    }
    /**
     * <pre>
     * Room Composite
     * </pre>
     *
     * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
     */
    private void clearRoomComposite() {
      if (requestCase_ == 5) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int TRACK_COMPOSITE_FIELD_NUMBER = 6;
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     */
    @Override
    public boolean hasTrackComposite() {
      return requestCase_ == 6;
    }
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     */
    @Override
    public livekit.LivekitEgress.TrackCompositeEgressRequest getTrackComposite() {
      if (requestCase_ == 6) {
        return (livekit.LivekitEgress.TrackCompositeEgressRequest) request_;
      }
      return livekit.LivekitEgress.TrackCompositeEgressRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     */
    private void setTrackComposite(livekit.LivekitEgress.TrackCompositeEgressRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 6;
    }
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     */
    private void mergeTrackComposite(livekit.LivekitEgress.TrackCompositeEgressRequest value) {
      value.getClass();
  if (requestCase_ == 6 &&
          request_ != livekit.LivekitEgress.TrackCompositeEgressRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.TrackCompositeEgressRequest.newBuilder((livekit.LivekitEgress.TrackCompositeEgressRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 6;
    }
    /**
     * <pre>
     * Track Composite
     * </pre>
     *
     * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
     */
    private void clearTrackComposite() {
      if (requestCase_ == 6) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int TRACK_FIELD_NUMBER = 7;
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     */
    @Override
    public boolean hasTrack() {
      return requestCase_ == 7;
    }
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     */
    @Override
    public livekit.LivekitEgress.TrackEgressRequest getTrack() {
      if (requestCase_ == 7) {
        return (livekit.LivekitEgress.TrackEgressRequest) request_;
      }
      return livekit.LivekitEgress.TrackEgressRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     */
    private void setTrack(livekit.LivekitEgress.TrackEgressRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 7;
    }
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     */
    private void mergeTrack(livekit.LivekitEgress.TrackEgressRequest value) {
      value.getClass();
  if (requestCase_ == 7 &&
          request_ != livekit.LivekitEgress.TrackEgressRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.TrackEgressRequest.newBuilder((livekit.LivekitEgress.TrackEgressRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 7;
    }
    /**
     * <pre>
     * Track
     * </pre>
     *
     * <code>.livekit.TrackEgressRequest track = 7;</code>
     */
    private void clearTrack() {
      if (requestCase_ == 7) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int WEB_FIELD_NUMBER = 11;
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     */
    @Override
    public boolean hasWeb() {
      return requestCase_ == 11;
    }
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     */
    @Override
    public livekit.LivekitEgress.WebEgressRequest getWeb() {
      if (requestCase_ == 11) {
        return (livekit.LivekitEgress.WebEgressRequest) request_;
      }
      return livekit.LivekitEgress.WebEgressRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     */
    private void setWeb(livekit.LivekitEgress.WebEgressRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 11;
    }
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     */
    private void mergeWeb(livekit.LivekitEgress.WebEgressRequest value) {
      value.getClass();
  if (requestCase_ == 11 &&
          request_ != livekit.LivekitEgress.WebEgressRequest.getDefaultInstance()) {
        request_ = livekit.LivekitEgress.WebEgressRequest.newBuilder((livekit.LivekitEgress.WebEgressRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 11;
    }
    /**
     * <pre>
     * Web
     * </pre>
     *
     * <code>.livekit.WebEgressRequest web = 11;</code>
     */
    private void clearWeb() {
      if (requestCase_ == 11) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int ROOM_ID_FIELD_NUMBER = 3;
    private String roomId_;
    /**
     * <code>string room_id = 3;</code>
     * @return The roomId.
     */
    @Override
    public String getRoomId() {
      return roomId_;
    }
    /**
     * <code>string room_id = 3;</code>
     * @return The bytes for roomId.
     */
    @Override
    public com.google.protobuf.ByteString
        getRoomIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
    }
    /**
     * <code>string room_id = 3;</code>
     */
    private void setRoomId(
        String value) {
      value.getClass();
  roomId_ = value;
      
    }
    /**
     * <code>string room_id = 3;</code>
     */
    private void clearRoomId() {
      
      roomId_ = getDefaultInstance().getRoomId();
    }
    /**
     * <code>string room_id = 3;</code>
     */
    private void setRoomIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      roomId_ = value.toStringUtf8();
      
    }

    public static final int TOKEN_FIELD_NUMBER = 8;
    private String token_;
    /**
     * <code>string token = 8;</code>
     * @return The token.
     */
    @Override
    public String getToken() {
      return token_;
    }
    /**
     * <code>string token = 8;</code>
     * @return The bytes for token.
     */
    @Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }
    /**
     * <code>string token = 8;</code>
     */
    private void setToken(
        String value) {
      value.getClass();
  token_ = value;
      
    }
    /**
     * <code>string token = 8;</code>
     */
    private void clearToken() {
      
      token_ = getDefaultInstance().getToken();
    }
    /**
     * <code>string token = 8;</code>
     */
    private void setTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();
      
    }

    public static final int WS_URL_FIELD_NUMBER = 9;
    private String wsUrl_;
    /**
     * <code>string ws_url = 9;</code>
     * @return The wsUrl.
     */
    @Override
    public String getWsUrl() {
      return wsUrl_;
    }
    /**
     * <code>string ws_url = 9;</code>
     * @return The bytes for wsUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getWsUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wsUrl_);
    }
    /**
     * <code>string ws_url = 9;</code>
     */
    private void setWsUrl(
        String value) {
      value.getClass();
  wsUrl_ = value;
      
    }
    /**
     * <code>string ws_url = 9;</code>
     */
    private void clearWsUrl() {
      
      wsUrl_ = getDefaultInstance().getWsUrl();
    }
    /**
     * <code>string ws_url = 9;</code>
     */
    private void setWsUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      wsUrl_ = value.toStringUtf8();
      
    }

    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static livekit.LivekitRpcInternal.StartEgressRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(livekit.LivekitRpcInternal.StartEgressRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code livekit.StartEgressRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          livekit.LivekitRpcInternal.StartEgressRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:livekit.StartEgressRequest)
        livekit.LivekitRpcInternal.StartEgressRequestOrBuilder {
      // Construct using livekit.LivekitRpcInternal.StartEgressRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public RequestCase
          getRequestCase() {
        return instance.getRequestCase();
      }

      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }


      /**
       * <code>string egress_id = 1;</code>
       * @return The egressId.
       */
      @Override
      public String getEgressId() {
        return instance.getEgressId();
      }
      /**
       * <code>string egress_id = 1;</code>
       * @return The bytes for egressId.
       */
      @Override
      public com.google.protobuf.ByteString
          getEgressIdBytes() {
        return instance.getEgressIdBytes();
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder setEgressId(
          String value) {
        copyOnWrite();
        instance.setEgressId(value);
        return this;
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder clearEgressId() {
        copyOnWrite();
        instance.clearEgressId();
        return this;
      }
      /**
       * <code>string egress_id = 1;</code>
       */
      public Builder setEgressIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEgressIdBytes(value);
        return this;
      }

      /**
       * <code>string request_id = 2;</code>
       * @return The requestId.
       */
      @Override
      public String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>string request_id = 2;</code>
       * @return The bytes for requestId.
       */
      @Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder setRequestId(
          String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <code>string request_id = 2;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      /**
       * <code>string sender_id = 10;</code>
       * @return The senderId.
       */
      @Override
      public String getSenderId() {
        return instance.getSenderId();
      }
      /**
       * <code>string sender_id = 10;</code>
       * @return The bytes for senderId.
       */
      @Override
      public com.google.protobuf.ByteString
          getSenderIdBytes() {
        return instance.getSenderIdBytes();
      }
      /**
       * <code>string sender_id = 10;</code>
       */
      public Builder setSenderId(
          String value) {
        copyOnWrite();
        instance.setSenderId(value);
        return this;
      }
      /**
       * <code>string sender_id = 10;</code>
       */
      public Builder clearSenderId() {
        copyOnWrite();
        instance.clearSenderId();
        return this;
      }
      /**
       * <code>string sender_id = 10;</code>
       */
      public Builder setSenderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSenderIdBytes(value);
        return this;
      }

      /**
       * <code>int64 sent_at = 4;</code>
       * @return The sentAt.
       */
      @Override
      public long getSentAt() {
        return instance.getSentAt();
      }
      /**
       * <code>int64 sent_at = 4;</code>
       */
      public Builder setSentAt(long value) {
        copyOnWrite();
        instance.setSentAt(value);
        return this;
      }
      /**
       * <code>int64 sent_at = 4;</code>
       */
      public Builder clearSentAt() {
        copyOnWrite();
        instance.clearSentAt();
        return this;
      }

      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      @Override
      public boolean hasRoomComposite() {
        return instance.hasRoomComposite();
      }
      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      @Override
      public livekit.LivekitEgress.RoomCompositeEgressRequest getRoomComposite() {
        return instance.getRoomComposite();
      }
      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      public Builder setRoomComposite(livekit.LivekitEgress.RoomCompositeEgressRequest value) {
        copyOnWrite();
        instance.setRoomComposite(value);
        return this;
        }
      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      public Builder setRoomComposite(
          livekit.LivekitEgress.RoomCompositeEgressRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRoomComposite(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      public Builder mergeRoomComposite(livekit.LivekitEgress.RoomCompositeEgressRequest value) {
        copyOnWrite();
        instance.mergeRoomComposite(value);
        return this;
      }
      /**
       * <pre>
       * Room Composite
       * </pre>
       *
       * <code>.livekit.RoomCompositeEgressRequest room_composite = 5;</code>
       */
      public Builder clearRoomComposite() {  copyOnWrite();
        instance.clearRoomComposite();
        return this;
      }

      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      @Override
      public boolean hasTrackComposite() {
        return instance.hasTrackComposite();
      }
      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      @Override
      public livekit.LivekitEgress.TrackCompositeEgressRequest getTrackComposite() {
        return instance.getTrackComposite();
      }
      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      public Builder setTrackComposite(livekit.LivekitEgress.TrackCompositeEgressRequest value) {
        copyOnWrite();
        instance.setTrackComposite(value);
        return this;
        }
      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      public Builder setTrackComposite(
          livekit.LivekitEgress.TrackCompositeEgressRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setTrackComposite(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      public Builder mergeTrackComposite(livekit.LivekitEgress.TrackCompositeEgressRequest value) {
        copyOnWrite();
        instance.mergeTrackComposite(value);
        return this;
      }
      /**
       * <pre>
       * Track Composite
       * </pre>
       *
       * <code>.livekit.TrackCompositeEgressRequest track_composite = 6;</code>
       */
      public Builder clearTrackComposite() {  copyOnWrite();
        instance.clearTrackComposite();
        return this;
      }

      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      @Override
      public boolean hasTrack() {
        return instance.hasTrack();
      }
      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      @Override
      public livekit.LivekitEgress.TrackEgressRequest getTrack() {
        return instance.getTrack();
      }
      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      public Builder setTrack(livekit.LivekitEgress.TrackEgressRequest value) {
        copyOnWrite();
        instance.setTrack(value);
        return this;
        }
      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      public Builder setTrack(
          livekit.LivekitEgress.TrackEgressRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setTrack(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      public Builder mergeTrack(livekit.LivekitEgress.TrackEgressRequest value) {
        copyOnWrite();
        instance.mergeTrack(value);
        return this;
      }
      /**
       * <pre>
       * Track
       * </pre>
       *
       * <code>.livekit.TrackEgressRequest track = 7;</code>
       */
      public Builder clearTrack() {  copyOnWrite();
        instance.clearTrack();
        return this;
      }

      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      @Override
      public boolean hasWeb() {
        return instance.hasWeb();
      }
      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      @Override
      public livekit.LivekitEgress.WebEgressRequest getWeb() {
        return instance.getWeb();
      }
      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      public Builder setWeb(livekit.LivekitEgress.WebEgressRequest value) {
        copyOnWrite();
        instance.setWeb(value);
        return this;
        }
      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      public Builder setWeb(
          livekit.LivekitEgress.WebEgressRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setWeb(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      public Builder mergeWeb(livekit.LivekitEgress.WebEgressRequest value) {
        copyOnWrite();
        instance.mergeWeb(value);
        return this;
      }
      /**
       * <pre>
       * Web
       * </pre>
       *
       * <code>.livekit.WebEgressRequest web = 11;</code>
       */
      public Builder clearWeb() {  copyOnWrite();
        instance.clearWeb();
        return this;
      }

      /**
       * <code>string room_id = 3;</code>
       * @return The roomId.
       */
      @Override
      public String getRoomId() {
        return instance.getRoomId();
      }
      /**
       * <code>string room_id = 3;</code>
       * @return The bytes for roomId.
       */
      @Override
      public com.google.protobuf.ByteString
          getRoomIdBytes() {
        return instance.getRoomIdBytes();
      }
      /**
       * <code>string room_id = 3;</code>
       */
      public Builder setRoomId(
          String value) {
        copyOnWrite();
        instance.setRoomId(value);
        return this;
      }
      /**
       * <code>string room_id = 3;</code>
       */
      public Builder clearRoomId() {
        copyOnWrite();
        instance.clearRoomId();
        return this;
      }
      /**
       * <code>string room_id = 3;</code>
       */
      public Builder setRoomIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRoomIdBytes(value);
        return this;
      }

      /**
       * <code>string token = 8;</code>
       * @return The token.
       */
      @Override
      public String getToken() {
        return instance.getToken();
      }
      /**
       * <code>string token = 8;</code>
       * @return The bytes for token.
       */
      @Override
      public com.google.protobuf.ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      /**
       * <code>string token = 8;</code>
       */
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      /**
       * <code>string token = 8;</code>
       */
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      /**
       * <code>string token = 8;</code>
       */
      public Builder setTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      /**
       * <code>string ws_url = 9;</code>
       * @return The wsUrl.
       */
      @Override
      public String getWsUrl() {
        return instance.getWsUrl();
      }
      /**
       * <code>string ws_url = 9;</code>
       * @return The bytes for wsUrl.
       */
      @Override
      public com.google.protobuf.ByteString
          getWsUrlBytes() {
        return instance.getWsUrlBytes();
      }
      /**
       * <code>string ws_url = 9;</code>
       */
      public Builder setWsUrl(
          String value) {
        copyOnWrite();
        instance.setWsUrl(value);
        return this;
      }
      /**
       * <code>string ws_url = 9;</code>
       */
      public Builder clearWsUrl() {
        copyOnWrite();
        instance.clearWsUrl();
        return this;
      }
      /**
       * <code>string ws_url = 9;</code>
       */
      public Builder setWsUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWsUrlBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:livekit.StartEgressRequest)
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new livekit.LivekitRpcInternal.StartEgressRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "request_",
              "requestCase_",
              "egressId_",
              "requestId_",
              "roomId_",
              "sentAt_",
              livekit.LivekitEgress.RoomCompositeEgressRequest.class,
              livekit.LivekitEgress.TrackCompositeEgressRequest.class,
              livekit.LivekitEgress.TrackEgressRequest.class,
              "token_",
              "wsUrl_",
              "senderId_",
              livekit.LivekitEgress.WebEgressRequest.class,
            };
            String info =
                "\u0000\u000b\u0001\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0002\u0005<\u0000\u0006<\u0000\u0007<\u0000\b\u0208\t\u0208\n\u0208" +
                "\u000b<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<livekit.LivekitRpcInternal.StartEgressRequest> parser = PARSER;
          if (parser == null) {
            synchronized (livekit.LivekitRpcInternal.StartEgressRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<livekit.LivekitRpcInternal.StartEgressRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:livekit.StartEgressRequest)
    private static final livekit.LivekitRpcInternal.StartEgressRequest DEFAULT_INSTANCE;
    static {
      StartEgressRequest defaultInstance = new StartEgressRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StartEgressRequest.class, defaultInstance);
    }

    public static livekit.LivekitRpcInternal.StartEgressRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StartEgressRequest> PARSER;

    public static com.google.protobuf.Parser<StartEgressRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
