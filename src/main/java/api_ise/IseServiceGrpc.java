package api_ise;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;

/**
 * Holds the descriptor, stub factories and server base for the one bidirectional-streaming method
 * of "api_ise.IseService".
 */
public class IseServiceGrpc {

  private IseServiceGrpc() {}

  /**
   * The method descriptor repeats this string literally rather than using SERVICE_NAME, so a
   * rename must change both or the two will disagree.
   */
  public static final String SERVICE_NAME = "api_ise.IseService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<ChineseEvaluation.IseRequestStreaming,
      ChineseEvaluation.IseResponseStreaming> METHOD_STREAMING_RECOGNIZE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING,
          generateFullMethodName(
          "api_ise.IseService", "StreamingRecognize"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChineseEvaluation.IseRequestStreaming.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChineseEvaluation.IseResponseStreaming.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static IseServiceStub newStub(io.grpc.Channel channel) {
    return new IseServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static IseServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new IseServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static IseServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new IseServiceFutureStub(channel);
  }

  public static abstract class IseServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * streamingRecognize 流式评测: audio frames in, scored results out
     * </pre>
     */
    public io.grpc.stub.StreamObserver<ChineseEvaluation.IseRequestStreaming> streamingRecognize(
        io.grpc.stub.StreamObserver<ChineseEvaluation.IseResponseStreaming> responseObserver) {
      // The default answers the client with UNIMPLEMENTED; a server must override this to accept
      // the request stream.
      return asyncUnimplementedStreamingCall(METHOD_STREAMING_RECOGNIZE, responseObserver);
    }

    @Override public io.grpc.ServerServiceDefinition bindService() {
      // Binds the single method under METHODID_STREAMING_RECOGNIZE; MethodHandlers picks the
      // implementation by that id.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_STREAMING_RECOGNIZE,
            asyncBidiStreamingCall(
              new MethodHandlers<
                ChineseEvaluation.IseRequestStreaming,
                ChineseEvaluation.IseResponseStreaming>(
                  this, METHODID_STREAMING_RECOGNIZE)))
          .build();
    }
  }

  public static final class IseServiceStub extends io.grpc.stub.AbstractStub<IseServiceStub> {
    private IseServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private IseServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected IseServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new IseServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * streamingRecognize 流式评测: audio frames in, scored results out
     * </pre>
     */
    public io.grpc.stub.StreamObserver<ChineseEvaluation.IseRequestStreaming> streamingRecognize(
        io.grpc.stub.StreamObserver<ChineseEvaluation.IseResponseStreaming> responseObserver) {
      // Both sides stream. The returned observer sends requests, and responses arrive on
      // responseObserver.
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_STREAMING_RECOGNIZE, getCallOptions()), responseObserver);
    }
  }

  /**
   * The blocking and future stubs expose no methods, because gRPC offers them only for unary and
   * server-streaming calls; use IseServiceStub for this service.
   */
  public static final class IseServiceBlockingStub extends io.grpc.stub.AbstractStub<IseServiceBlockingStub> {
    private IseServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private IseServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected IseServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new IseServiceBlockingStub(channel, callOptions);
    }
  }

  public static final class IseServiceFutureStub extends io.grpc.stub.AbstractStub<IseServiceFutureStub> {
    private IseServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private IseServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected IseServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new IseServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * This must match the case in MethodHandlers.invoke, and each method needs its own id.
   */
  private static final int METHODID_STREAMING_RECOGNIZE = 0;

  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final IseServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(IseServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Never bound, because bindService registers only a bidi-streaming handler.
      throw new AssertionError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_STREAMING_RECOGNIZE:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.streamingRecognize(
              (io.grpc.stub.StreamObserver<ChineseEvaluation.IseResponseStreaming>) responseObserver);
        default:
          // Reached only if a handler was built with an id that has no case here.
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A new descriptor is built on every call and lists the one method.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME, METHOD_STREAMING_RECOGNIZE);
  }
}
