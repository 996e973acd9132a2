package oblelia;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SemanticComprehension {
  private SemanticComprehension() {
  }
  /**
   * No extensions are declared for these messages, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public  static final class CW extends
      GeneratedMessageLite<CW, CW.Builder> implements
      CWOrBuilder {
    /**
     * Private so that instances come only from builders, parsers or the default instance.
     */
    private CW() {
    }
    /**
     * Field numbers must match the tags used in writeTo and in the parse switch (tag = number << 3
     * | wire type).
     */
    public static final int SC_FIELD_NUMBER = 1;
    private int sc_;
    /**
     * <code>int32 sc = 1;</code>
     * @return The sc.
     */
    @java.lang.Override
    public int getSc() {
      return sc_;
    }
    /**
     * <code>int32 sc = 1;</code>
     * @param value The sc to set.
     */
    private void setSc(int value) {
      
      sc_ = value;
    }
    /**
     * <code>int32 sc = 1;</code>
     */
    private void clearSc() {
      
      sc_ = 0;
    }

    public static final int W_FIELD_NUMBER = 2;
    private java.lang.String w_ = "";
    /**
     * <code>string w = 2;</code>
     * @return The w.
     */
    @java.lang.Override
    public java.lang.String getW() {
      return w_;
    }
    /**
     * <code>string w = 2;</code>
     * @return The bytes for w.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWBytes() {
      // Encodes the String on every call, so each call allocates a new ByteString. Callers in
      // loops may want to keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(w_);
    }
    /**
     * <code>string w = 2;</code>
     * @param value The w to set.
     */
    private void setW(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      
      w_ = value;
    }
    /**
     * <code>string w = 2;</code>
     */
    private void clearW() {
      
      // Resets to the default instance's value, which is the value writeTo treats as absent.
      w_ = getDefaultInstance().getW();
    }
    /**
     * <code>string w = 2;</code>
     * @param value The bytes for w to set.
     */
    private void setWBytes(
        com.google.protobuf.ByteString value) {
      java.util.Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before w_ changes, so w_ always holds text
      // that round-trips.
      checkByteStringIsUtf8(value);
      
      w_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // proto3 rules: zero and the empty string are defaults and are not written, so a default CW
      // serializes to 0 bytes. Fields go out in field-number order.
      if (sc_ != 0) {
        // int32 is written as a varint with negatives sign-extended. Example: sc = 150 takes 1 tag
        // byte plus 2 bytes, 3 in all. sc = -1 takes 1 + 10 = 11 bytes.
        output.writeInt32(1, sc_);
      }
      if (!w_.isEmpty()) {
        output.writeString(2, getW());
      }
    }

    /**
     * Must skip exactly the same fields as writeTo, or length prefixes written by an enclosing
     * message will be wrong. Example: w = "abc" gives 1 tag + 1 length + 3 = 5 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. The cached value is only correct because a built message is
      // never changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (sc_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, sc_);
      }
      if (!w_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getW());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CW parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CW parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CW parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CW parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CW parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CW parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes. Returns null when the stream is
     * already at its end.
     */
    public static CW parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CW parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CW parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CW parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable default instance. The first setter copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merge semantics apply: only nonzero or non-empty fields of prototype are copied. For WS, its
     * cw entries are appended.
     */
    public static Builder newBuilder(CW prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CW, Builder> implements
        CWOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 sc = 1;</code>
       * @return The sc.
       */
      @java.lang.Override
      public int getSc() {
        return instance.getSc();
      }
      /**
       * <code>int32 sc = 1;</code>
       * @param value The sc to set.
       * @return This builder for chaining.
       */
      public Builder setSc(int value) {
        // copyOnWrite runs before every change, so a message returned earlier by build(), and the
        // default instance, are never altered.
        copyOnWrite();
        instance.setSc(value);
        return this;
      }
      /**
       * <code>int32 sc = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSc() {
        copyOnWrite();
        instance.clearSc();
        return this;
      }

      /**
       * <code>string w = 2;</code>
       * @return The w.
       */
      @java.lang.Override
      public java.lang.String getW() {
        return instance.getW();
      }
      /**
       * <code>string w = 2;</code>
       * @return The bytes for w.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWBytes() {
        return instance.getWBytes();
      }
      /**
       * <code>string w = 2;</code>
       * @param value The w to set.
       * @return This builder for chaining.
       */
      public Builder setW(
          java.lang.String value) {
        copyOnWrite();
        instance.setW(value);
        return this;
      }
      /**
       * <code>string w = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearW() {
        copyOnWrite();
        instance.clearW();
        return this;
      }
      /**
       * <code>string w = 2;</code>
       * @param value The bytes for w to set.
       * @return This builder for chaining.
       */
      public Builder setWBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CW();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // CW holds only an int and an immutable String, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For a merge, a nonzero or non-empty value in other replaces this one. Zero and empty
        // count as unset, so they never overwrite.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          CW other = (CW) arg1;
          sc_ = visitor.visitInt(sc_ != 0, sc_, other.sc_ != 0, other.sc_);
          w_ = visitor.visitString(!w_.isEmpty(), w_, !other.w_.isEmpty(), other.w_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            // CW has no presence bits to merge.
          }
          return this;
        }
        // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8. A repeated tag
        // overwrites, so the last value in the input wins.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 only at the end of the input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                case 8: {
                  sc_ = input.readInt32();
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited), since 2 << 3 | 2 = 18.
                // Input that is not valid UTF-8 fails here instead of being stored.
                case 18: {
                  w_ = input.readStringRequireUtf8();
                  break;
                }
                default: {
                  // skipField returns false on an end-group tag, which also ends this message.
                  // Unknown fields are otherwise read past and dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
          break;
        }
        // Falls out of the switch to the shared return of DEFAULT_INSTANCE below.
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // Double-checked lazy creation. PARSER is volatile and read into a local, so the fast path
        // does one volatile read. The lock makes sure only one parser is ever published.
        case GET_PARSER: {
          com.google.protobuf.Parser<CW> parser = PARSER;
          if (parser == null) {
            synchronized (CW.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CW>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    /**
     * Made immutable once in the static initializer and shared by builders, parsers and
     * getDefaultInstance().
     */
    private static final CW DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CW();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CW getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CW> PARSER;

    public static com.google.protobuf.Parser<CW> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CWOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 sc = 1;</code>
     * @return The sc.
     */
    int getSc();

    /**
     * <code>string w = 2;</code>
     * @return The w.
     */
    java.lang.String getW();
    /**
     * <code>string w = 2;</code>
     * @return The bytes for w.
     */
    com.google.protobuf.ByteString
        getWBytes();
  }

  public  static final class WS extends
      GeneratedMessageLite<WS, WS.Builder> implements
      WSOrBuilder {
    /**
     * Starts with the shared immutable empty list. Nothing is allocated until the first add.
     */
    private WS() {
      cw_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int BG_FIELD_NUMBER = 1;
    private int bg_;
    /**
     * <code>int32 bg = 1;</code>
     * @return The bg.
     */
    @java.lang.Override
    public int getBg() {
      return bg_;
    }
    /**
     * <code>int32 bg = 1;</code>
     * @param value The bg to set.
     */
    private void setBg(int value) {
      
      bg_ = value;
    }
    /**
     * <code>int32 bg = 1;</code>
     */
    private void clearBg() {
      
      bg_ = 0;
    }

    public static final int ED_FIELD_NUMBER = 2;
    private int ed_;
    /**
     * <code>int32 ed = 2;</code>
     * @return The ed.
     */
    @java.lang.Override
    public int getEd() {
      return ed_;
    }
    /**
     * <code>int32 ed = 2;</code>
     * @param value The ed to set.
     */
    private void setEd(int value) {
      
      ed_ = value;
    }
    /**
     * <code>int32 ed = 2;</code>
     */
    private void clearEd() {
      
      ed_ = 0;
    }

    public static final int CW_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<CW> cw_;
    /**
     * <code>repeated CW cw = 3;</code>
     */
    @java.lang.Override
    public java.util.List<CW> getCwList() {
      return cw_;
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    public java.util.List<? extends CWOrBuilder>
        getCwOrBuilderList() {
      return cw_;
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    @java.lang.Override
    public int getCwCount() {
      return cw_.size();
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    @java.lang.Override
    public CW getCw(int index) {
      // Throws IndexOutOfBoundsException when index is negative or not below getCwCount().
      return cw_.get(index);
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    public CWOrBuilder getCwOrBuilder(
        int index) {
      return cw_.get(index);
    }
    /**
     * The list may be the shared empty list or one frozen by makeImmutable. The first change
     * copies it, and later changes reuse the copy.
     */
    private void ensureCwIsMutable() {
      com.google.protobuf.Internal.ProtobufList<CW> tmp = cw_;
      if (!tmp.isModifiable()) {
        cw_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void setCw(
        int index, CW value) {
      java.util.Objects.requireNonNull(value);
      ensureCwIsMutable();
      cw_.set(index, value);
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void setCw(
        int index, CW.Builder builderForValue) {
      ensureCwIsMutable();
      // The builder is built now, so later changes to builderForValue do not reach this list.
      cw_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void addCw(CW value) {
      java.util.Objects.requireNonNull(value);
      ensureCwIsMutable();
      cw_.add(value);
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void addCw(
        int index, CW value) {
      java.util.Objects.requireNonNull(value);
      ensureCwIsMutable();
      // index may range from 0 to size. Outside that range the list throws
      // IndexOutOfBoundsException.
      cw_.add(index, value);
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void addCw(
        CW.Builder builderForValue) {
      ensureCwIsMutable();
      cw_.add(builderForValue.build());
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void addCw(
        int index, CW.Builder builderForValue) {
      ensureCwIsMutable();
      cw_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void addAllCw(
        java.lang.Iterable<? extends CW> values) {
      ensureCwIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cw_);
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void clearCw() {
      // A fresh empty list is assigned instead of clearing in place, so a list shared with a built
      // message is never changed.
      cw_ = emptyProtobufList();
    }
    /**
     * <code>repeated CW cw = 3;</code>
     */
    private void removeCw(int index) {
      ensureCwIsMutable();
      cw_.remove(index);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // bg and ed follow the same zero-means-absent rule as CW's scalar fields. A negative value
      // costs 11 bytes.
      if (bg_ != 0) {
        output.writeInt32(1, bg_);
      }
      if (ed_ != 0) {
        output.writeInt32(2, ed_);
      }
      // Every entry is written, including a default CW. An empty CW still costs 2 bytes (tag plus
      // zero length), so empty entries survive a round trip.
      for (int i = 0; i < cw_.size(); i++) {
        output.writeMessage(3, cw_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (bg_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, bg_);
      }
      if (ed_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, ed_);
      }
      for (int i = 0; i < cw_.size(); i++) {
        // computeMessageSize asks each CW for its own memoized size, so later calls reuse the same
        // cached sizes.
        size += CodedOutputStream.computeMessageSize(3, cw_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static WS parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WS parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WS parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WS parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WS parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WS parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WS parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WS parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WS parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WS parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(WS prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WS, Builder> implements
        WSOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 bg = 1;</code>
       * @return The bg.
       */
      @java.lang.Override
      public int getBg() {
        return instance.getBg();
      }
      /**
       * <code>int32 bg = 1;</code>
       * @param value The bg to set.
       * @return This builder for chaining.
       */
      public Builder setBg(int value) {
        copyOnWrite();
        instance.setBg(value);
        return this;
      }
      /**
       * <code>int32 bg = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBg() {
        copyOnWrite();
        instance.clearBg();
        return this;
      }

      /**
       * <code>int32 ed = 2;</code>
       * @return The ed.
       */
      @java.lang.Override
      public int getEd() {
        return instance.getEd();
      }
      /**
       * <code>int32 ed = 2;</code>
       * @param value The ed to set.
       * @return This builder for chaining.
       */
      public Builder setEd(int value) {
        copyOnWrite();
        instance.setEd(value);
        return this;
      }
      /**
       * <code>int32 ed = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEd() {
        copyOnWrite();
        instance.clearEd();
        return this;
      }

      /**
       * <code>repeated CW cw = 3;</code>
       */
      @java.lang.Override
      public java.util.List<CW> getCwList() {
        // Wrapped so callers cannot change the list directly and skip copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getCwList());
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      @java.lang.Override
      public int getCwCount() {
        return instance.getCwCount();
      }/**
       * <code>repeated CW cw = 3;</code>
       */
      @java.lang.Override
      public CW getCw(int index) {
        return instance.getCw(index);
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder setCw(
          int index, CW value) {
        copyOnWrite();
        instance.setCw(index, value);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder setCw(
          int index, CW.Builder builderForValue) {
        copyOnWrite();
        instance.setCw(index,
            builderForValue);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder addCw(CW value) {
        copyOnWrite();
        instance.addCw(value);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder addCw(
          int index, CW value) {
        copyOnWrite();
        instance.addCw(index, value);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder addCw(
          CW.Builder builderForValue) {
        copyOnWrite();
        instance.addCw(builderForValue);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder addCw(
          int index, CW.Builder builderForValue) {
        copyOnWrite();
        instance.addCw(index,
            builderForValue);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder addAllCw(
          java.lang.Iterable<? extends CW> values) {
        copyOnWrite();
        instance.addAllCw(values);
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder clearCw() {
        copyOnWrite();
        instance.clearCw();
        return this;
      }
      /**
       * <code>repeated CW cw = 3;</code>
       */
      public Builder removeCw(int index) {
        copyOnWrite();
        instance.removeCw(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WS();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the list so a built message cannot be changed through it. A later edit must copy
        // it first.
        case MAKE_IMMUTABLE: {
          cw_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          WS other = (WS) arg1;
          bg_ = visitor.visitInt(bg_ != 0, bg_, other.bg_ != 0, other.bg_);
          ed_ = visitor.visitInt(ed_ != 0, ed_, other.ed_ != 0, other.ed_);
          // For a merge, the visitor appends other's entries after this list's entries rather than
          // replacing them.
          cw_ = visitor.visitList(cw_, other.cw_);
          // Presence bits from other are ORed in so that fields set in either message stay marked
          // as set.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bg_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint: 2 << 3 | 0 = 16. A repeated tag overwrites, as
                // for bg.
                case 16: {
                  ed_ = input.readInt32();
                  break;
                }
                // Tag 26 is field 3, length-delimited: 3 << 3 | 2 = 26. Each occurrence appends
                // one CW, so order on the wire is the list order.
                case 26: {
                  // A new instance shares the immutable empty list, so it is copied before the
                  // first add. Later adds reuse the copy.
                  if (!cw_.isModifiable()) {
                    cw_ = GeneratedMessageLite.mutableCopy(cw_);
                  }
                  cw_.add(input.readMessage(CW.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<WS> parser = PARSER;
          if (parser == null) {
            synchronized (WS.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<WS>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final WS DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new WS();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static WS getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WS> PARSER;

    public static com.google.protobuf.Parser<WS> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WSOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 bg = 1;</code>
     * @return The bg.
     */
    int getBg();

    /**
     * <code>int32 ed = 2;</code>
     * @return The ed.
     */
    int getEd();

    /**
     * <code>repeated CW cw = 3;</code>
     */
    java.util.List<CW> 
        getCwList();
    /**
     * <code>repeated CW cw = 3;</code>
     */
    CW getCw(int index);
    /**
     * <code>repeated CW cw = 3;</code>
     */
    int getCwCount();
  }

}
