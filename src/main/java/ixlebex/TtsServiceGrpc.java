/*
 * Describes the single gRPC method StreamingSpeech and wires it for both ends. The method streams
 * TtsRequestStreaming messages to the server and TtsResponseStreaming messages back. On the
 * client, a stub made from a Channel opens a new call for each streamingSpeech invocation and
 * returns the observer used to send requests. On the server, a subclass of TtsServiceImplBase
 * overrides streamingSpeech. bindService routes incoming calls through MethodHandlers, which
 * dispatches on METHODID_STREAMING_SPEECH. Messages are encoded with the protobuf-lite marshallers
 * set in METHOD_STREAMING_SPEECH.
 */
package ixlebex;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;

/**
 * Holds the descriptor, stub factories and server base for the one bidirectional-streaming method
 * of "ixlebex.TtsService".
 */
public class TtsServiceGrpc {

  /**
   * Private because every member is static or a nested type.
   */
  private TtsServiceGrpc() {}

  /**
   * Also used by getServiceDescriptor. The descriptor's full method name is built from the same
   * string, so the two must stay equal.
   */
  public static final String SERVICE_NAME = "ixlebex.TtsService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<ChineseTextToVoice.TtsRequestStreaming,
      ChineseTextToVoice.TtsResponseStreaming> METHOD_STREAMING_SPEECH =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING,
          generateFullMethodName(
          "ixlebex.TtsService", "StreamingSpeech"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChineseTextToVoice.TtsRequestStreaming.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChineseTextToVoice.TtsResponseStreaming.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TtsServiceStub newStub(io.grpc.Channel channel) {
    // Each call makes a new stub with default call options. AbstractStub's with-style methods
    // derive configured copies through build.
    return new TtsServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TtsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new TtsServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TtsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new TtsServiceFutureStub(channel);
  }

  /**
   * The default streamingSpeech only answers with an UNIMPLEMENTED status, so a server must
   * override it to handle requests.
   */
  public static abstract class TtsServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * streamingSpeech 提供流式请求的sdk接口
     * </pre>
     */
    public io.grpc.stub.StreamObserver<ChineseTextToVoice.TtsRequestStreaming> streamingSpeech(
        io.grpc.stub.StreamObserver<ChineseTextToVoice.TtsResponseStreaming> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_STREAMING_SPEECH, responseObserver);
    }

    @Override public io.grpc.ServerServiceDefinition bindService() {
      // The definition takes its name from getServiceDescriptor, so it matches SERVICE_NAME. The
      // bidirectional handler adapts MethodHandlers to the server call API.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_STREAMING_SPEECH,
            asyncBidiStreamingCall(
              new MethodHandlers<
                ChineseTextToVoice.TtsRequestStreaming,
                ChineseTextToVoice.TtsResponseStreaming>(
                  this, METHODID_STREAMING_SPEECH)))
          .build();
    }
  }

  public static final class TtsServiceStub extends io.grpc.stub.AbstractStub<TtsServiceStub> {
    private TtsServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TtsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when options change, for example through withDeadline, to produce a
     * new stub on the same channel.
     */
    @Override
    protected TtsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TtsServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * streamingSpeech 提供流式请求的sdk接口
     * </pre>
     */
    public io.grpc.stub.StreamObserver<ChineseTextToVoice.TtsRequestStreaming> streamingSpeech(
        io.grpc.stub.StreamObserver<ChineseTextToVoice.TtsResponseStreaming> responseObserver) {
      // Each invocation starts a separate call. The returned observer sends requests and should be
      // finished with onCompleted. Responses, errors and completion arrive on responseObserver.
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_STREAMING_SPEECH, getCallOptions()), responseObserver);
    }
  }

  /**
   * Declares no call methods. Blocking stubs cover unary and server-streaming calls, and this
   * service has only a bidirectional one.
   */
  public static final class TtsServiceBlockingStub extends io.grpc.stub.AbstractStub<TtsServiceBlockingStub> {
    private TtsServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TtsServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected TtsServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TtsServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * Likewise empty, since future stubs cover only unary calls.
   */
  public static final class TtsServiceFutureStub extends io.grpc.stub.AbstractStub<TtsServiceFutureStub> {
    private TtsServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TtsServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected TtsServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TtsServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * The only method id; MethodHandlers switches on it.
   */
  private static final int METHODID_STREAMING_SPEECH = 0;

  /**
   * Implements all four server handler interfaces, but bindService registers it only as a
   * bidirectional-streaming handler.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final TtsServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(TtsServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Unary and server-streaming entry point. It is not registered for this service, so reaching
      // it means the wiring is wrong.
      throw new AssertionError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because the handler is only created with the request and response
      // types of METHOD_STREAMING_SPEECH.
      switch (methodId) {
        case METHODID_STREAMING_SPEECH:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.streamingSpeech(
              (io.grpc.stub.StreamObserver<ChineseTextToVoice.TtsResponseStreaming>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on every call, listing the one method under SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME, METHOD_STREAMING_SPEECH);
  }
}
