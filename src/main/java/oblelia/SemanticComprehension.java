package oblelia;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
  /**
   * Immutable message with seven fields: four scalars, a UTF-8 string, a repeated int32 list and a
   * repeated WS list. All changes go through Builder, which edits a private copy.
   */
  public static final class RecogResult extends
      GeneratedMessageLite<RecogResult, RecogResult.Builder> implements
      RecogResultOrBuilder {
    /**
     * Strings and lists are never null: an empty string and shared empty lists stand for absent
     * values.
     */
    private RecogResult() {
      pgs_ = "";
      rg_ = emptyIntList();
      ws_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SN_FIELD_NUMBER = 1;
    private int sn_;
    /**
     * <code>int32 sn = 1;</code>
     * @return The sn.
     */
    @Override
    public int getSn() {
      return sn_;
    }
    /**
     * <code>int32 sn = 1;</code>
     * @param value The sn to set.
     */
    private void setSn(int value) {
      
      sn_ = value;
    }
    /**
     * <code>int32 sn = 1;</code>
     */
    private void clearSn() {
      
      sn_ = 0;
    }

    public static final int BG_FIELD_NUMBER = 2;
    private int bg_;
    /**
     * <code>int32 bg = 2;</code>
     * @return The bg.
     */
    @Override
    public int getBg() {
      return bg_;
    }
    /**
     * <code>int32 bg = 2;</code>
     * @param value The bg to set.
     */
    private void setBg(int value) {
      
      bg_ = value;
    }
    /**
     * <code>int32 bg = 2;</code>
     */
    private void clearBg() {
      
      bg_ = 0;
    }

    public static final int ED_FIELD_NUMBER = 3;
    private int ed_;
    /**
     * <code>int32 ed = 3;</code>
     * @return The ed.
     */
    @Override
    public int getEd() {
      return ed_;
    }
    /**
     * <code>int32 ed = 3;</code>
     * @param value The ed to set.
     */
    private void setEd(int value) {
      
      ed_ = value;
    }
    /**
     * <code>int32 ed = 3;</code>
     */
    private void clearEd() {
      
      ed_ = 0;
    }

    public static final int LS_FIELD_NUMBER = 4;
    private boolean ls_;
    /**
     * <code>bool ls = 4;</code>
     * @return The ls.
     */
    @Override
    public boolean getLs() {
      return ls_;
    }
    /**
     * <code>bool ls = 4;</code>
     * @param value The ls to set.
     */
    private void setLs(boolean value) {
      
      ls_ = value;
    }
    /**
     * <code>bool ls = 4;</code>
     */
    private void clearLs() {
      
      ls_ = false;
    }

    public static final int PGS_FIELD_NUMBER = 5;
    private String pgs_;
    /**
     * <code>string pgs = 5;</code>
     * @return The pgs.
     */
    @Override
    public String getPgs() {
      return pgs_;
    }
    /**
     * <code>string pgs = 5;</code>
     * @return The bytes for pgs.
     */
    @Override
    public com.google.protobuf.ByteString
        getPgsBytes() {
      // Encodes pgs_ again on every call; the bytes are not cached.
      return com.google.protobuf.ByteString.copyFromUtf8(pgs_);
    }
    /**
     * <code>string pgs = 5;</code>
     * @param value The pgs to set.
     */
    private void setPgs(
        String value) {
      // A null string is refused here, so pgs_ stays non-null.
      Objects.requireNonNull(value);
      
      pgs_ = value;
    }
    /**
     * <code>string pgs = 5;</code>
     */
    private void clearPgs() {
      
      // Restores the default instance's value, which the constructor set to "".
      pgs_ = getDefaultInstance().getPgs();
    }
    /**
     * <code>string pgs = 5;</code>
     * @param value The bytes for pgs to set.
     */
    private void setPgsBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before the string is stored.
      checkByteStringIsUtf8(value);
      pgs_ = value.toStringUtf8();
    }

    public static final int RG_FIELD_NUMBER = 6;
    private Internal.IntList rg_;
    /**
     * <code>repeated int32 rg = 6;</code>
     * @return A list containing the rg.
     */
    @Override
    public List<Integer>
        getRgList() {
      return rg_;
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     * @return The count of rg.
     */
    @Override
    public int getRgCount() {
      return rg_.size();
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     * @param index The index of the element to return.
     * @return The rg at the given index.
     */
    @Override
    public int getRg(int index) {
      return rg_.getInt(index);
    }
    /**
     * rg_ starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so the first write
     * after either must swap in a private mutable copy. Every mutator calls this first.
     */
    private void ensureRgIsMutable() {
      Internal.IntList tmp = rg_;
      if (!tmp.isModifiable()) {
        rg_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     * @param index The index to set the value at.
     * @param value The rg to set.
     */
    private void setRg(
        int index, int value) {
      ensureRgIsMutable();
      rg_.setInt(index, value);
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     * @param value The rg to add.
     */
    private void addRg(int value) {
      ensureRgIsMutable();
      rg_.addInt(value);
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     * @param values The rg to add.
     */
    private void addAllRg(
        Iterable<? extends Integer> values) {
      ensureRgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rg_);
    }
    /**
     * <code>repeated int32 rg = 6;</code>
     */
    private void clearRg() {
      // Replaces the list with the shared empty one instead of emptying it in place. The next add
      // therefore copies first.
      rg_ = emptyIntList();
    }

    public static final int WS_FIELD_NUMBER = 7;
    private Internal.ProtobufList<WS> ws_;
    @Override
    public List<WS> getWsList() {
      return ws_;
    }
    /**
     * Returns the same list as getWsList, typed by the WSOrBuilder interface.
     */
    public List<? extends WSOrBuilder>
        getWsOrBuilderList() {
      return ws_;
    }
    @Override
    public int getWsCount() {
      return ws_.size();
    }
    @Override
    public WS getWs(int index) {
      return ws_.get(index);
    }
    public WSOrBuilder getWsOrBuilder(
        int index) {
      return ws_.get(index);
    }
    /**
     * Same rule as ensureRgIsMutable, for the ws_ list.
     */
    private void ensureWsIsMutable() {
      Internal.ProtobufList<WS> tmp = ws_;
      if (!tmp.isModifiable()) {
        ws_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setWs(
        int index, WS value) {
      // Null elements are refused. The Builder overloads below store builderForValue.build()
      // instead of the builder itself.
      Objects.requireNonNull(value);
      ensureWsIsMutable();
      ws_.set(index, value);
    }
    private void setWs(
        int index, WS.Builder builderForValue) {
      ensureWsIsMutable();
      ws_.set(index, builderForValue.build());
    }
    private void addWs(WS value) {
      Objects.requireNonNull(value);
      ensureWsIsMutable();
      ws_.add(value);
    }
    private void addWs(
        int index, WS value) {
      Objects.requireNonNull(value);
      ensureWsIsMutable();
      ws_.add(index, value);
    }
    private void addWs(
        WS.Builder builderForValue) {
      ensureWsIsMutable();
      ws_.add(builderForValue.build());
    }
    private void addWs(
        int index, WS.Builder builderForValue) {
      ensureWsIsMutable();
      ws_.add(index, builderForValue.build());
    }
    private void addAllWs(
        Iterable<? extends WS> values) {
      ensureWsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ws_);
    }
    private void clearWs() {
      // Replaces the list with the shared empty one, as clearRg does.
      ws_ = emptyProtobufList();
    }
    private void removeWs(int index) {
      ensureWsIsMutable();
      ws_.remove(index);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Sizes are computed and memoized before any byte is written, so writeMessage can read each
      // nested WS length from its cache when writing its length prefix.
      getSerializedSize();
      // Fields holding their default (0, false or "") are not written at all. A reader therefore
      // cannot tell an explicit zero from an absent field.
      if (sn_ != 0) {
        output.writeInt32(1, sn_);
      }
      if (bg_ != 0) {
        output.writeInt32(2, bg_);
      }
      if (ed_ != 0) {
        output.writeInt32(3, ed_);
      }
      if (ls_ != false) {
        output.writeBool(4, ls_);
      }
      if (!pgs_.isEmpty()) {
        output.writeString(5, getPgs());
      }
      // rg is written unpacked, with one tag per element; getSerializedSize counts it the same
      // way.
      for (int i = 0; i < rg_.size(); i++) {
        output.writeInt32(6, rg_.getInt(i));
      }
      for (int i = 0; i < ws_.size(); i++) {
        output.writeMessage(7, ws_.get(i));
      }
    }

    public int getSerializedSize() {
      // -1 means not yet computed. The cached value stays correct only because a built message is
      // never changed: Builder setters call copyOnWrite before touching instance.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (sn_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, sn_);
      }
      if (bg_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, bg_);
      }
      if (ed_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, ed_);
      }
      if (ls_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, ls_);
      }
      if (!pgs_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getPgs());
      }
      {
        // Values only; tags are added below. A negative int32 is sign-extended to ten bytes, so
        // three values of -1 take 30 bytes here.
        int dataSize = 0;
        for (int i = 0; i < rg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(rg_.getInt(i));
        }
        size += dataSize;
        // The tag for field 6 is 48, one varint byte, so each element adds exactly one byte. Three
        // elements add 3, for 33 bytes in all with the example above.
        size += 1 * getRgList().size();
      }
      for (int i = 0; i < ws_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, ws_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecogResult parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecogResult parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecogResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecogResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecogResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecogResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint byte length first, then exactly that many bytes. This lets several messages
     * follow each other on one stream.
     */
    public static RecogResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecogResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecogResult parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecogResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges prototype into it, so scalars are copied and lists
     * are appended to empty ones.
     */
    public static Builder newBuilder(RecogResult prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder()
          .mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite before changing instance, so a message already returned by
     * build is never changed afterwards.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecogResult, Builder> implements
        RecogResultOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 sn = 1;</code>
       * @return The sn.
       */
      @Override
      public int getSn() {
        return instance.getSn();
      }
      /**
       * <code>int32 sn = 1;</code>
       * @param value The sn to set.
       * @return This builder for chaining.
       */
      public Builder setSn(int value) {
        copyOnWrite();
        instance.setSn(value);
        return this;
      }
      /**
       * <code>int32 sn = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSn() {
        copyOnWrite();
        instance.clearSn();
        return this;
      }

      /**
       * <code>int32 bg = 2;</code>
       * @return The bg.
       */
      @Override
      public int getBg() {
        return instance.getBg();
      }
      /**
       * <code>int32 bg = 2;</code>
       * @param value The bg to set.
       * @return This builder for chaining.
       */
      public Builder setBg(int value) {
        copyOnWrite();
        instance.setBg(value);
        return this;
      }
      /**
       * <code>int32 bg = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBg() {
        copyOnWrite();
        instance.clearBg();
        return this;
      }

      /**
       * <code>int32 ed = 3;</code>
       * @return The ed.
       */
      @Override
      public int getEd() {
        return instance.getEd();
      }
      /**
       * <code>int32 ed = 3;</code>
       * @param value The ed to set.
       * @return This builder for chaining.
       */
      public Builder setEd(int value) {
        copyOnWrite();
        instance.setEd(value);
        return this;
      }
      /**
       * <code>int32 ed = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEd() {
        copyOnWrite();
        instance.clearEd();
        return this;
      }

      /**
       * <code>bool ls = 4;</code>
       * @return The ls.
       */
      @Override
      public boolean getLs() {
        return instance.getLs();
      }
      /**
       * <code>bool ls = 4;</code>
       * @param value The ls to set.
       * @return This builder for chaining.
       */
      public Builder setLs(boolean value) {
        copyOnWrite();
        instance.setLs(value);
        return this;
      }
      /**
       * <code>bool ls = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearLs() {
        copyOnWrite();
        instance.clearLs();
        return this;
      }

      /**
       * <code>string pgs = 5;</code>
       * @return The pgs.
       */
      @Override
      public String getPgs() {
        return instance.getPgs();
      }
      /**
       * <code>string pgs = 5;</code>
       * @return The bytes for pgs.
       */
      @Override
      public com.google.protobuf.ByteString
          getPgsBytes() {
        return instance.getPgsBytes();
      }
      /**
       * <code>string pgs = 5;</code>
       * @param value The pgs to set.
       * @return This builder for chaining.
       */
      public Builder setPgs(
          String value) {
        copyOnWrite();
        instance.setPgs(value);
        return this;
      }
      /**
       * <code>string pgs = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPgs() {
        copyOnWrite();
        instance.clearPgs();
        return this;
      }
      /**
       * <code>string pgs = 5;</code>
       * @param value The bytes for pgs to set.
       * @return This builder for chaining.
       */
      public Builder setPgsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPgsBytes(value);
        return this;
      }

      /**
       * <code>repeated int32 rg = 6;</code>
       * @return A list containing the rg.
       */
      @Override
      public List<Integer>
          getRgList() {
        // Read-only view, so callers cannot change the list without going through copyOnWrite.
        return Collections.unmodifiableList(
            instance.getRgList());
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @return The count of rg.
       */
      @Override
      public int getRgCount() {
        return instance.getRgCount();
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @param index The index of the element to return.
       * @return The rg at the given index.
       */
      @Override
      public int getRg(int index) {
        return instance.getRg(index);
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @param index The index to set the value at.
       * @param value The rg to set.
       * @return This builder for chaining.
       */
      public Builder setRg(
          int index, int value) {
        copyOnWrite();
        instance.setRg(index, value);
        return this;
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @param value The rg to add.
       * @return This builder for chaining.
       */
      public Builder addRg(int value) {
        copyOnWrite();
        instance.addRg(value);
        return this;
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @param values The rg to add.
       * @return This builder for chaining.
       */
      public Builder addAllRg(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllRg(values);
        return this;
      }
      /**
       * <code>repeated int32 rg = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearRg() {
        copyOnWrite();
        instance.clearRg();
        return this;
      }

      @Override
      public List<WS> getWsList() {
        // Read-only view for the same reason as getRgList.
        return Collections.unmodifiableList(
            instance.getWsList());
      }
      @Override
      public int getWsCount() {
        return instance.getWsCount();
      }
      @Override
      public WS getWs(int index) {
        return instance.getWs(index);
      }
      public Builder setWs(
          int index, WS value) {
        copyOnWrite();
        instance.setWs(index, value);
        return this;
      }
      public Builder setWs(
          int index, WS.Builder builderForValue) {
        copyOnWrite();
        instance.setWs(index, builderForValue);
        return this;
      }
      public Builder addWs(WS value) {
        copyOnWrite();
        instance.addWs(value);
        return this;
      }
      public Builder addWs(
          int index, WS value) {
        copyOnWrite();
        instance.addWs(index, value);
        return this;
      }
      public Builder addWs(
          WS.Builder builderForValue) {
        copyOnWrite();
        instance.addWs(builderForValue);
        return this;
      }
      public Builder addWs(
          int index, WS.Builder builderForValue) {
        copyOnWrite();
        instance.addWs(index, builderForValue);
        return this;
      }
      public Builder addAllWs(
          Iterable<? extends WS> values) {
        copyOnWrite();
        instance.addAllWs(values);
        return this;
      }
      public Builder clearWs() {
        copyOnWrite();
        instance.clearWs();
        return this;
      }
      public Builder removeWs(int index) {
        copyOnWrite();
        instance.removeWs(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecogResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists so a built message cannot change. Any later edit through a Builder
        // copies them first.
        case MAKE_IMMUTABLE: {
          rg_.makeImmutable();
          ws_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence of a scalar is judged by a non-default value. When merging, a non-zero sn, bg
        // or ed, a non-empty pgs, or a true ls from other replaces this one's value, while default
        // values leave it as is.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RecogResult other = (RecogResult) arg1;
          sn_ = visitor.visitInt(sn_ != 0, sn_,
              other.sn_ != 0, other.sn_);
          bg_ = visitor.visitInt(bg_ != 0, bg_,
              other.bg_ != 0, other.bg_);
          ed_ = visitor.visitInt(ed_ != 0, ed_,
              other.ed_ != 0, other.ed_);
          // a bool field counts as present only when it is true
          ls_ = visitor.visitBoolean(ls_, ls_,
              other.ls_, other.ls_);
          pgs_ = visitor.visitString(!pgs_.isEmpty(), pgs_,
              !other.pgs_.isEmpty(), other.pgs_);
          // For lists, merging appends other's elements after this one's.
          rg_ = visitor.visitIntList(rg_, other.rg_);
          ws_ = visitor.visitList(ws_, other.ws_);
          // bitField0_ is combined only when merging; other visitors leave it unchanged.
          if (visitor == MergeFromVisitor.INSTANCE) {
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
              // Each tag is (field number << 3) | wire type. For example 8 = (1 << 3) | 0 is sn as
              // a varint, 42 = (5 << 3) | 2 is pgs as length-delimited, and 58 = (7 << 3) | 2 is
              // one embedded WS.
              switch (tag) {
                // Tag 0 means the input is exhausted and ends the loop.
                case 0:
                  done = true;
                  break;
                case 8: {
                  sn_ = input.readInt32();
                  break;
                }
                case 16: {
                  bg_ = input.readInt32();
                  break;
                }
                case 24: {
                  ed_ = input.readInt32();
                  break;
                }
                case 32: {
                  ls_ = input.readBool();
                  break;
                }
                case 42: {
                  pgs_ = input.readStringRequireUtf8();
                  break;
                }
                case 48: {
                  if (!rg_.isModifiable()) {
                    rg_ = GeneratedMessageLite.mutableCopy(rg_);
                  }
                  rg_.addInt(input.readInt32());
                  break;
                }
                // Packed form of field 6, tag 50 = (6 << 3) | 2: one varint byte count followed by
                // the values back to back. Both this and tag 48 append to the same list, so a
                // stream may mix packed and unpacked runs.
                case 50: {
                  // packed encoding of rg
                  int limit = input.pushLimit(input.readRawVarint32());
                  // A zero-length run leaves the list untouched, so the shared immutable empty
                  // list is copied only when a value will really be added.
                  if (!rg_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    rg_ = GeneratedMessageLite.mutableCopy(rg_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    rg_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 58: {
                  if (!ws_.isModifiable()) {
                    ws_ = GeneratedMessageLite.mutableCopy(ws_);
                  }
                  ws_.add(input.readMessage(WS.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown fields are skipped, not kept. skipField returns false on an end-group
                  // tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // A parse error surfaces as a RuntimeException wrapping the protobuf exception, with
            // the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation with double-checked locking. PARSER is volatile so that a thread that
          // sees it non-null also sees a fully built parser.
          com.google.protobuf.Parser<RecogResult> parser = PARSER;
          if (parser == null) {
            synchronized (RecogResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RecogResult>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * One shared empty message, frozen in the static block. Parsing starts from it, and clearPgs
     * reads its pgs.
     */
    private static final RecogResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecogResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecogResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RecogResult> PARSER;

    public static Parser<RecogResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read accessors shared by RecogResult and its Builder.
   */
  public interface RecogResultOrBuilder extends
      MessageLiteOrBuilder  {
    int getSn();
    int getBg();
    int getEd();
    boolean getLs();
    String getPgs();
    com.google.protobuf.ByteString
        getPgsBytes();
    List<Integer> getRgList();
    int getRgCount();
    int getRg(int index);
    List<WS> getWsList();
    WS getWs(int index);
    int getWsCount();
  }

    /**
     * Read accessors shared by Data and Data.Builder.
     */
    public interface DataOrBuilder extends MessageLiteOrBuilder {
        boolean containsResultParam(String str);

        String getAfterResult();

        ByteString getAfterResultBytes();

        RecogResult getCompleteRecogResult();

        boolean getEndFlag();

        String getItransResult();

        ByteString getItransResultBytes();

        String getPlainRecogResult();

        ByteString getPlainRecogResultBytes();

        int getResultId();

        @Deprecated
        Map<String, String> getResultParam();

        int getResultParamCount();

        Map<String, String> getResultParamMap();

        String getResultParamOrDefault(String str, String str2);

        String getResultParamOrThrow(String str);

        String getSemanticsResult();

        ByteString getSemanticsResultBytes();

        boolean getSessionLast();

        TtsResult getTtsResult();

        String getType();

        ByteString getTypeBytes();

        String getVadResult();

        ByteString getVadResultBytes();

        boolean hasCompleteRecogResult();

        boolean hasTtsResult();
    }

    public interface TtsResultOrBuilder extends MessageLiteOrBuilder {
        boolean containsTtsInfo(String str);

        ByteString getTtsAudioData();

        @Deprecated
        Map<String, String> getTtsInfo();

        int getTtsInfoCount();

        Map<String, String> getTtsInfoMap();

        String getTtsInfoOrDefault(String str, String str2);

        String getTtsInfoOrThrow(String str);

        String getTtsUrl();

        ByteString getTtsUrlBytes();
    }

    /**
     * Message with audio bytes (field 1), a URL (field 2) and a string-to-string info map (field
     * 3). It is immutable once built; change it through Builder.
     */
    public static final class TtsResult extends GeneratedMessageLite<TtsResult, TtsResult.Builder> implements TtsResultOrBuilder {
        public static final int TTSAUDIODATA_FIELD_NUMBER = 1;
        public static final int TTSINFO_FIELD_NUMBER = 3;
        public static final int TTSURL_FIELD_NUMBER = 2;
        private static final TtsResult DEFAULT_INSTANCE = new TtsResult();
        private static volatile Parser<TtsResult> PARSER;
        private int bitField0_;
        private MapFieldLite<String, String> ttsInfo_ = MapFieldLite.emptyMapField();
        private ByteString ttsAudioData_ = ByteString.EMPTY;
        private String ttsUrl_ = "";

        static {
            // The default instance is shared by getters, parsers and builders, so it is frozen
            // once at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private TtsResult() {
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public ByteString getTtsAudioData() {
            return this.ttsAudioData_;
        }

        private void setTtsAudioData(ByteString value) {
            Objects.requireNonNull(value);
            this.ttsAudioData_ = value;
        }

        private void clearTtsAudioData() {
            // Resets to the default instance's value, an empty ByteString.
            this.ttsAudioData_ = getDefaultInstance().getTtsAudioData();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsUrl() {
            return this.ttsUrl_;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public ByteString getTtsUrlBytes() {
            // Encodes a new ByteString on every call, so repeated reads pay the encoding each
            // time.
            return ByteString.copyFromUtf8(this.ttsUrl_);
        }

        private void setTtsUrl(String value) {
            Objects.requireNonNull(value);
            this.ttsUrl_ = value;
        }

        private void clearTtsUrl() {
            this.ttsUrl_ = getDefaultInstance().getTtsUrl();
        }

        private void setTtsUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before they are decoded into the string.
            checkByteStringIsUtf8(value);
            this.ttsUrl_ = value.toStringUtf8();
        }

        private MapFieldLite<String, String> internalGetTtsInfo() {
            return this.ttsInfo_;
        }

        private MapFieldLite<String, String> internalGetMutableTtsInfo() {
            // The field may still be the shared immutable empty map or a frozen one, so it is
            // copied on the first write.
            if (!this.ttsInfo_.isMutable()) {
                this.ttsInfo_ = this.ttsInfo_.mutableCopy();
            }
            return this.ttsInfo_;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public int getTtsInfoCount() {
            return internalGetTtsInfo().size();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public boolean containsTtsInfo(String key) {
            Objects.requireNonNull(key);
            return internalGetTtsInfo().containsKey(key);
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        @Deprecated
        public Map<String, String> getTtsInfo() {
            return getTtsInfoMap();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public Map<String, String> getTtsInfoMap() {
            // Read-only view. Changes go through the Builder.
            return Collections.unmodifiableMap(internalGetTtsInfo());
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsInfoOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key);
            MapFieldLite<String, String> map = internalGetTtsInfo();
            // Returns defaultValue, which may be null, only when the key is absent. A stored empty
            // value is still returned.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsInfoOrThrow(String key) {
            Objects.requireNonNull(key);
            MapFieldLite<String, String> map = internalGetTtsInfo();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // A missing key throws IllegalArgumentException rather than returning null.
            throw new IllegalArgumentException();
        }

        private Map<String, String> getMutableTtsInfoMap() {
            return internalGetMutableTtsInfo();
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty bytes and empty strings are the field defaults and are left off the wire. A
            // reader gets the same empty values back.
            if (!this.ttsAudioData_.isEmpty()) {
                output.writeBytes(1, this.ttsAudioData_);
            }
            if (!this.ttsUrl_.isEmpty()) {
                output.writeString(2, getTtsUrl());
            }
            // Each map entry is written as its own field-3 record holding a key and a value, in
            // the map's iteration order.
            for (Map.Entry<String, String> entry : internalGetTtsInfo().entrySet()) {
                ((MapEntryLite) TtsInfoDefaultEntryHolder.defaultEntry).serializeTo(output, 3, entry.getKey(), entry.getValue());
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching is sound because a built message does
            // not change, and builders copy before writing.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // Must mirror writeTo exactly, skipping the same empty fields, so the cached size
            // matches the bytes actually written.
            if (!this.ttsAudioData_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.ttsAudioData_);
            }
            if (!this.ttsUrl_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getTtsUrl());
            }
            for (Map.Entry<String, String> entry : internalGetTtsInfo().entrySet()) {
                size2 += ((MapEntryLite) TtsInfoDefaultEntryHolder.defaultEntry).computeMessageSize(3, entry.getKey(), entry.getValue());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Every parse overload uses DEFAULT_INSTANCE as the prototype. Malformed input throws
         * InvalidProtocolBufferException.
         */
        public static TtsResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TtsResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TtsResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TtsResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TtsResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then exactly that many bytes as one message. It returns null if
         * the stream is already at its end.
         */
        public static TtsResult parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TtsResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TtsResult prototype) {
            // Starts from the empty default and merges the prototype in, so the prototype's set
            // fields replace the defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TtsResult();
                case IS_INITIALIZED:
                    // Any non-null answer reports the message as initialized. This type checks no
                    // fields.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the map, so a built message and the shared default both reject later
                    // edits to it.
                    this.ttsInfo_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TtsResult other = (TtsResult) arg1;
                    // Presence of the audio bytes is tested by identity with ByteString.EMPTY, not
                    // by length, while the URL is tested with isEmpty.
                    this.ttsAudioData_ = visitor.visitByteString(this.ttsAudioData_ != ByteString.EMPTY, this.ttsAudioData_, other.ttsAudioData_ != ByteString.EMPTY, other.ttsAudioData_);
                    this.ttsUrl_ = visitor.visitString(!this.ttsUrl_.isEmpty(), this.ttsUrl_, !other.ttsUrl_.isEmpty(), other.ttsUrl_);
                    this.ttsInfo_ = visitor.visitMap(this.ttsInfo_, other.internalGetTtsInfo());
                    // Presence bits are combined only when the visitor is merging, not for other
                    // visits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each loop pass reads one field key. The loop ends on the end of
                            // input, on an end-group tag, or when an exception leaves it.
                            int tag = input.readTag();
                            // A tag of 0 means the input is exhausted.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                                // length-delimited audio bytes. If field 1 appears again, the
                                // later value replaces the earlier one.
                                this.ttsAudioData_ = input.readBytes();
                            } else if (tag == 18) {
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2). The text must
                                // be valid UTF-8 or the read fails.
                                this.ttsUrl_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Tag 26 is field 3 (3 << 3 | 2), and each occurrence carries one
                                // map entry. The map may still be the shared immutable empty one,
                                // so it is copied before entries are added.
                                if (!this.ttsInfo_.isMutable()) {
                                    this.ttsInfo_ = this.ttsInfo_.mutableCopy();
                                }
                                TtsInfoDefaultEntryHolder.defaultEntry.parseInto(this.ttsInfo_, input, extensionRegistry);
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also ends this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // caller can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O failures are rewrapped as a protocol buffer error carrying
                            // the same partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (TtsResult.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Stream parsing ends here with a non-null result. The parsed state lives in this
            // instance, not in the returned object.
            return DEFAULT_INSTANCE;
        }

        /**
         * Wraps a private message instance. Every setter copies that instance first, then
         * delegates to the message's private setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TtsResult, Builder> implements TtsResultOrBuilder {
            private Builder() {
                super(TtsResult.DEFAULT_INSTANCE);
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public ByteString getTtsAudioData() {
                return ((TtsResult) this.instance).getTtsAudioData();
            }

            public Builder setTtsAudioData(ByteString value) {
                // Copies the message before the first change, so an instance already returned by
                // build() stays as it was.
                copyOnWrite();
                ((TtsResult) this.instance).setTtsAudioData(value);
                return this;
            }

            public Builder clearTtsAudioData() {
                copyOnWrite();
                ((TtsResult) this.instance).clearTtsAudioData();
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsUrl() {
                return ((TtsResult) this.instance).getTtsUrl();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public ByteString getTtsUrlBytes() {
                return ((TtsResult) this.instance).getTtsUrlBytes();
            }

            public Builder setTtsUrl(String value) {
                copyOnWrite();
                ((TtsResult) this.instance).setTtsUrl(value);
                return this;
            }

            public Builder clearTtsUrl() {
                copyOnWrite();
                ((TtsResult) this.instance).clearTtsUrl();
                return this;
            }

            public Builder setTtsUrlBytes(ByteString value) {
                copyOnWrite();
                ((TtsResult) this.instance).setTtsUrlBytes(value);
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public int getTtsInfoCount() {
                return ((TtsResult) this.instance).getTtsInfoMap().size();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public boolean containsTtsInfo(String key) {
                Objects.requireNonNull(key);
                return ((TtsResult) this.instance).getTtsInfoMap().containsKey(key);
            }

            public Builder clearTtsInfo() {
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().clear();
                return this;
            }

            public Builder removeTtsInfo(String key) {
                // The key is checked before copyOnWrite, so a null key leaves the builder
                // untouched.
                Objects.requireNonNull(key);
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().remove(key);
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            @Deprecated
            public Map<String, String> getTtsInfo() {
                return getTtsInfoMap();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public Map<String, String> getTtsInfoMap() {
                return Collections.unmodifiableMap(((TtsResult) this.instance).getTtsInfoMap());
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsInfoOrDefault(String key, String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> map = ((TtsResult) this.instance).getTtsInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsInfoOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, String> map = ((TtsResult) this.instance).getTtsInfoMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder putTtsInfo(String key, String value) {
                // Null keys and values are refused before any copy is made.
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().put(key, value);
                return this;
            }

            public Builder putAllTtsInfo(Map<String, String> values) {
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().putAll(values);
                return this;
            }
        }

        public static TtsResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TtsResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static final class TtsInfoDefaultEntryHolder {
            /**
             * Template used to encode and parse map entries. Key and value are both strings and
             * both default to empty.
             */
            static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    /**
     * One result message. Text fields default to empty strings, the two nested results to null
     * (absent), and resultParam to the shared empty map.
     */
    public static final class Data extends GeneratedMessageLite<Data, Data.Builder> implements DataOrBuilder {
        public static final int AFTERRESULT_FIELD_NUMBER = 6;
        public static final int COMPLETERECOGRESULT_FIELD_NUMBER = 4;
        private static final Data DEFAULT_INSTANCE = new Data();
        public static final int ENDFLAG_FIELD_NUMBER = 11;
        public static final int ITRANSRESULT_FIELD_NUMBER = 7;
        private static volatile Parser<Data> PARSER;
        public static final int PLAINRECOGRESULT_FIELD_NUMBER = 3;
        public static final int RESULTID_FIELD_NUMBER = 9;
        public static final int RESULTPARAM_FIELD_NUMBER = 12;
        public static final int SEMANTICSRESULT_FIELD_NUMBER = 2;
        public static final int SESSIONLAST_FIELD_NUMBER = 10;
        public static final int TTSRESULT_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VADRESULT_FIELD_NUMBER = 8;
        private int bitField0_;
        private RecogResult completeRecogResult_;
        private boolean endFlag_;
        private int resultId_;
        private boolean sessionLast_;
        private TtsResult ttsResult_;
        private String type_ = "";
        private String semanticsResult_ = "";
        private String plainRecogResult_ = "";
        private String afterResult_ = "";
        private String itransResult_ = "";
        private MapFieldLite<String, String> resultParam_ = MapFieldLite.emptyMapField();
        private String vadResult_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Data() {
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getType() {
            return this.type_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        private void setType(String value) {
            Objects.requireNonNull(value);
            this.type_ = value;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void setTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.type_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getSemanticsResult() {
            return this.semanticsResult_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getSemanticsResultBytes() {
            return ByteString.copyFromUtf8(this.semanticsResult_);
        }

        private void setSemanticsResult(String value) {
            Objects.requireNonNull(value);
            this.semanticsResult_ = value;
        }

        private void clearSemanticsResult() {
            this.semanticsResult_ = getDefaultInstance().getSemanticsResult();
        }

        private void setSemanticsResultBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.semanticsResult_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getPlainRecogResult() {
            return this.plainRecogResult_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getPlainRecogResultBytes() {
            return ByteString.copyFromUtf8(this.plainRecogResult_);
        }

        private void setPlainRecogResult(String value) {
            Objects.requireNonNull(value);
            this.plainRecogResult_ = value;
        }

        private void clearPlainRecogResult() {
            this.plainRecogResult_ = getDefaultInstance().getPlainRecogResult();
        }

        private void setPlainRecogResultBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.plainRecogResult_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public boolean hasCompleteRecogResult() {
            // Presence is tracked by null, not by content: a set but empty RecogResult still
            // counts as present.
            return this.completeRecogResult_ != null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public RecogResult getCompleteRecogResult() {
            RecogResult recogResult = this.completeRecogResult_;
            // Never returns null. An absent field reads as the default instance.
            return recogResult == null ? RecogResult.getDefaultInstance() : recogResult;
        }

        private void setCompleteRecogResult(RecogResult value) {
            Objects.requireNonNull(value);
            this.completeRecogResult_ = value;
        }

        private void setCompleteRecogResult(RecogResult.Builder builderForValue) {
            this.completeRecogResult_ = builderForValue.build();
        }

        private void mergeCompleteRecogResult(RecogResult value) {
            RecogResult recogResult = this.completeRecogResult_;
            // An unset field, or one holding the shared default, is replaced outright rather than
            // merged.
            if (recogResult == null || recogResult == RecogResult.getDefaultInstance()) {
                this.completeRecogResult_ = value;
            } else {
                // Otherwise the fields of value are merged over the existing message. buildPartial
                // skips the initialization check.
                this.completeRecogResult_ = RecogResult.newBuilder(this.completeRecogResult_).mergeFrom(value).buildPartial();
            }
        }

        private void clearCompleteRecogResult() {
            // Null makes hasCompleteRecogResult return false again.
            this.completeRecogResult_ = null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public boolean hasTtsResult() {
            return this.ttsResult_ != null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public TtsResult getTtsResult() {
            TtsResult ttsResult = this.ttsResult_;
            return ttsResult == null ? TtsResult.getDefaultInstance() : ttsResult;
        }

        private void setTtsResult(TtsResult value) {
            Objects.requireNonNull(value);
            this.ttsResult_ = value;
        }

        private void setTtsResult(TtsResult.Builder builderForValue) {
            this.ttsResult_ = builderForValue.build();
        }

        private void mergeTtsResult(TtsResult value) {
            TtsResult ttsResult = this.ttsResult_;
            // Same rule as mergeCompleteRecogResult: with nothing to merge into, value is taken as
            // is.
            if (ttsResult == null || ttsResult == TtsResult.getDefaultInstance()) {
                this.ttsResult_ = value;
            } else {
                this.ttsResult_ = TtsResult.newBuilder(this.ttsResult_).mergeFrom(value).buildPartial();
            }
        }

        private void clearTtsResult() {
            // Null makes hasTtsResult return false, and getTtsResult falls back to the default
            // instance.
            this.ttsResult_ = null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getAfterResult() {
            return this.afterResult_;
        }

        /**
         * <code>int32 result_id = 9;</code>
         * @return The resultId.
         */
        @Override
        public int getResultId() {
            return resultId_;
        }

        /**
         * <code>int32 result_id = 9;</code>
         * @param value The resultId to set.
         */
        private void setResultId(int value) {

            resultId_ = value;
        }

        /**
         * <code>int32 result_id = 9;</code>
         */
        private void clearResultId() {

            resultId_ = 0;
        }

        /**
         * <code>bool session_last = 10;</code>
         * @return The sessionLast.
         */
        @Override
        public boolean getSessionLast() {
            return sessionLast_;
        }

        /**
         * <code>bool session_last = 10;</code>
         * @param value The sessionLast to set.
         */
        private void setSessionLast(boolean value) {

            sessionLast_ = value;
        }

        /**
         * <code>bool session_last = 10;</code>
         */
        private void clearSessionLast() {

            sessionLast_ = false;
        }

        /**
         * <code>bool end_flag = 11;</code>
         * @return The endFlag.
         */
        @Override
        public boolean getEndFlag() {
            return endFlag_;
        }

        /**
         * <code>bool end_flag = 11;</code>
         * @param value The endFlag to set.
         */
        private void setEndFlag(boolean value) {

            endFlag_ = value;
        }

        /**
         * <code>bool end_flag = 11;</code>
         */
        private void clearEndFlag() {

            endFlag_ = false;
        }

        private static final class ResultParamDefaultEntryHolder {
            /**
             * A holder class, so this entry is built only when a map entry is first encoded, sized
             * or parsed. It describes both key and value as strings.
             */
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite.<String, String>newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }
        private MapFieldLite<String, String> internalGetResultParam() {
            return resultParam_;
        }

        private MapFieldLite<String, String>
        internalGetMutableResultParam() {
            // Copy-on-write: the default empty map field and any map frozen by MAKE_IMMUTABLE
            // can't be changed in place.
            if (!resultParam_.isMutable()) {
                resultParam_ = resultParam_.mutableCopy();
            }
            return resultParam_;
        }
        @Override

        public int getResultParamCount() {
            return internalGetResultParam().size();
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public boolean containsResultParam(
                String key) {
            Objects.requireNonNull(key);
            return internalGetResultParam().containsKey(key);
        }
        /**
         * Use {@link #getResultParamMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getResultParam() {
            return getResultParamMap();
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public Map<String, String> getResultParamMap() {
            // This is a read-only view, so callers can't change this message through it.
            return Collections.unmodifiableMap(
                    internalGetResultParam());
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public String getResultParamOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetResultParam();
            // A key that is absent gives defaultValue. A null key throws NullPointerException
            // before any lookup.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public String getResultParamOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetResultParam();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // An absent key throws IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        private Map<String, String>
        getMutableResultParamMap() {
            return internalGetMutableResultParam();
        }

        /**
         * <code>string after_result = 6;</code>
         * @return The bytes for afterResult.
         */
        @Override
        public ByteString
        getAfterResultBytes() {
            // The string is encoded again on every call, so each call returns a new ByteString.
            return ByteString.copyFromUtf8(afterResult_);
        }

        /**
         * <code>string after_result = 6;</code>
         * @param value The afterResult to set.
         */
        private void setAfterResult(
                String value) {
            Objects.requireNonNull(value);

            afterResult_ = value;
        }

        /**
         * <code>string after_result = 6;</code>
         */
        private void clearAfterResult() {

            // This resets the field to the default instance's value, which is the same value
            // writeTo skips.
            afterResult_ = getDefaultInstance().getAfterResult();
        }

        /**
         * <code>string after_result = 6;</code>
         * @param value The bytes for afterResult to set.
         */
        private void setAfterResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected before the field changes, so it keeps
            // its old value.
            checkByteStringIsUtf8(value);

            afterResult_ = value.toStringUtf8();
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @return The itransResult.
         */
        @Override
        public String getItransResult() {
            return itransResult_;
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @return The bytes for itransResult.
         */
        @Override
        public ByteString
        getItransResultBytes() {
            return ByteString.copyFromUtf8(itransResult_);
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @param value The itransResult to set.
         */
        private void setItransResult(
                String value) {
            Objects.requireNonNull(value);

            itransResult_ = value;
        }

        /**
         * <code>string itrans_result = 7;</code>
         */
        private void clearItransResult() {

            itransResult_ = getDefaultInstance().getItransResult();
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @param value The bytes for itransResult to set.
         */
        private void setItransResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            itransResult_ = value.toStringUtf8();
        }

        /**
         * <code>string vad_result = 8;</code>
         * @return The vadResult.
         */
        @Override
        public String getVadResult() {
            return vadResult_;
        }

        /**
         * <code>string vad_result = 8;</code>
         * @return The bytes for vadResult.
         */
        @Override
        public ByteString
        getVadResultBytes() {
            return ByteString.copyFromUtf8(vadResult_);
        }

        /**
         * <code>string vad_result = 8;</code>
         * @param value The vadResult to set.
         */
        private void setVadResult(
                String value) {
            Objects.requireNonNull(value);

            vadResult_ = value;
        }

        /**
         * <code>string vad_result = 8;</code>
         */
        private void clearVadResult() {

            vadResult_ = getDefaultInstance().getVadResult();
        }

        /**
         * <code>string vad_result = 8;</code>
         * @param value The bytes for vadResult to set.
         */
        private void setVadResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            vadResult_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number. Empty strings, zero, false and null
            // messages are left out, so a default-valued field never appears on the wire.
            if (!type_.isEmpty()) {
                output.writeString(1, getType());
            }
            if (!semanticsResult_.isEmpty()) {
                output.writeString(2, getSemanticsResult());
            }
            if (!plainRecogResult_.isEmpty()) {
                output.writeString(3, getPlainRecogResult());
            }
            if (completeRecogResult_ != null) {
                output.writeMessage(4, getCompleteRecogResult());
            }
            if (ttsResult_ != null) {
                output.writeMessage(5, getTtsResult());
            }
            if (!afterResult_.isEmpty()) {
                output.writeString(6, getAfterResult());
            }
            if (!itransResult_.isEmpty()) {
                output.writeString(7, getItransResult());
            }
            if (!vadResult_.isEmpty()) {
                output.writeString(8, getVadResult());
            }
            if (resultId_ != 0) {
                output.writeInt32(9, resultId_);
            }
            if (sessionLast_ != false) {
                output.writeBool(10, sessionLast_);
            }
            if (endFlag_ != false) {
                output.writeBool(11, endFlag_);
            }
            MapFieldLite<String, String>
            resultParam__ = internalGetResultParam();
            // Each entry is written as a separate field-12 record in the map's iteration order. An
            // empty map writes nothing.
            for (Map.Entry<String, String> entry
                    : resultParam__.entrySet()) {
                ResultParamDefaultEntryHolder.defaultEntry.serializeTo(
                        output, 12, entry.getKey(), entry.getValue());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is only correct while
            // the fields stay as they were when it was stored.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // For example, type "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            if (!type_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getType());
            }
            if (!semanticsResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSemanticsResult());
            }
            if (!plainRecogResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getPlainRecogResult());
            }
            if (completeRecogResult_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getCompleteRecogResult());
            }
            if (ttsResult_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getTtsResult());
            }
            if (!afterResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getAfterResult());
            }
            if (!itransResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getItransResult());
            }
            if (!vadResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getVadResult());
            }
            // Negative int32 values are sign-extended to a 10-byte varint. For example, 5 costs 1
            // tag byte + 1 byte = 2, while -1 costs 1 + 10 = 11.
            if (resultId_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, resultId_);
            }
            if (sessionLast_ != false) {
                size += CodedOutputStream.computeBoolSize(10, sessionLast_);
            }
            if (endFlag_ != false) {
                size += CodedOutputStream.computeBoolSize(11, endFlag_);
            }
            // Each map entry is sized as its own nested message under field 12. The sum must match
            // what writeTo emits.
            for (Map.Entry<String, String> entry
                    : internalGetResultParam().entrySet()) {
                size += ResultParamDefaultEntryHolder.defaultEntry.computeMessageSize(
                        12, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Data parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Data prototype) {
            // Starts from the default instance and merges the prototype in, so the builder begins
            // with a copy of the prototype's set fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Data();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing the map makes any later write go through mutableCopy first.
                    resultParam_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Data other = (Data) arg1;
                    // An empty string in the other message counts as unset, so a merge keeps the
                    // current value; this holds for every string field below.
                    type_ = visitor.visitString(!type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    semanticsResult_ = visitor.visitString(!semanticsResult_.isEmpty(), semanticsResult_,
                            !other.semanticsResult_.isEmpty(), other.semanticsResult_);
                    plainRecogResult_ = visitor.visitString(!plainRecogResult_.isEmpty(), plainRecogResult_,
                            !other.plainRecogResult_.isEmpty(), other.plainRecogResult_);
                    completeRecogResult_ = visitor.visitMessage(completeRecogResult_, other.completeRecogResult_);
                    ttsResult_ = visitor.visitMessage(ttsResult_, other.ttsResult_);
                    afterResult_ = visitor.visitString(!afterResult_.isEmpty(), afterResult_,
                            !other.afterResult_.isEmpty(), other.afterResult_);
                    itransResult_ = visitor.visitString(!itransResult_.isEmpty(), itransResult_,
                            !other.itransResult_.isEmpty(), other.itransResult_);
                    vadResult_ = visitor.visitString(!vadResult_.isEmpty(), vadResult_,
                            !other.vadResult_.isEmpty(), other.vadResult_);
                    // A zero result_id in the other message counts as unset and does not overwrite
                    // a non-zero value here.
                    resultId_ = visitor.visitInt(resultId_ != 0, resultId_,
                            other.resultId_ != 0, other.resultId_);
                    // The value itself serves as its presence flag, so a merge turns this on when
                    // the other message has it on, and a false in the other message never clears a
                    // true here.
                    sessionLast_ = visitor.visitBoolean(sessionLast_, sessionLast_,
                            other.sessionLast_, other.sessionLast_);
                    // Same rule as session_last: a merge can set end_flag to true but never back
                    // to false.
                    endFlag_ = visitor.visitBoolean(endFlag_, endFlag_,
                            other.endFlag_, other.endFlag_);
                    // During a merge, entries from the other map are added and replace entries
                    // here that have the same key.
                    resultParam_ = visitor.visitMap(
                            resultParam_, other.internalGetResultParam());
                    // The presence bits are combined only on a merge; other visitors leave
                    // bitField0_ as it is.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input has ended.
                                case 0:
                                    done = true;
                                    break;
                                // Each tag is (field number << 3) | wire type. For example, 10 =
                                // 1<<3|2 is a length-delimited field 1, 72 = 9<<3|0 is a varint
                                // field 9, and 98 = 12<<3|2 is one map entry of field 12.
                                case 10:
                                    // This read rejects bytes that are not valid UTF-8; the same
                                    // holds for every string field here.
                                    type_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    semanticsResult_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    plainRecogResult_ = input.readStringRequireUtf8();
                                    break;
                                case 34: {
                                    RecogResult.Builder subBuilder = null;
                                    if (completeRecogResult_ != null) {
                                        subBuilder = completeRecogResult_.toBuilder();
                                    }
                                    // A repeated occurrence of field 4 is parsed on its own, then
                                    // merged over the earlier value, so fields it sets win and
                                    // fields it omits keep their earlier values.
                                    completeRecogResult_ = input.readMessage(RecogResult.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(completeRecogResult_);
                                        completeRecogResult_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 42: {
                                    TtsResult.Builder subBuilder = null;
                                    if (ttsResult_ != null) {
                                        subBuilder = ttsResult_.toBuilder();
                                    }
                                    // Same merge rule as field 4: a later occurrence of field 5 is
                                    // merged over the earlier one instead of replacing it.
                                    ttsResult_ = input.readMessage(TtsResult.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ttsResult_);
                                        ttsResult_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 50:
                                    afterResult_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    itransResult_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    vadResult_ = input.readStringRequireUtf8();
                                    break;
                                case 72:
                                    resultId_ = input.readInt32();
                                    break;
                                case 80:
                                    sessionLast_ = input.readBool();
                                    break;
                                case 88:
                                    endFlag_ = input.readBool();
                                    break;
                                case 98:
                                    // The map may be the shared empty instance or one frozen by
                                    // MAKE_IMMUTABLE, so a copy is taken before the first entry is
                                    // parsed into it.
                                    if (!resultParam_.isMutable()) {
                                        resultParam_ = resultParam_.mutableCopy();
                                    }
                                    ResultParamDefaultEntryHolder.defaultEntry.parseInto(
                                            resultParam_, input, extensionRegistry);
                                    break;
                                default:
                                    // Unknown fields are skipped and not stored, so writing this
                                    // message out again drops them. A false return, which comes
                                    // from an end-group tag, stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // fields read before the error can still be reached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are turned into the protobuf exception type, so
                            // callers see one kind of parse failure.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Data> parser = PARSER;
                    // Double-checked locking: PARSER is volatile, so at most one parser is kept
                    // and a thread that sees it non-null sees it fully built.
                    if (parser == null) {
                        synchronized (Data.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind not handled above throws.
            throw new UnsupportedOperationException();
        }

        public static Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Data> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
		
		/**
		 * Mutable staging area for Data. Every setter, clearer and merger copies the wrapped
		 * instance before writing and returns this so calls can be chained.
		 */
		public static final class Builder
		extends GeneratedMessageLite.Builder<Data, Builder> implements
				DataOrBuilder {
			private Builder() {
				// The builder begins by pointing at the shared default. Nothing is copied until
				// the first change, so creating a builder and only reading from it costs no
				// allocation.
				super(DEFAULT_INSTANCE);
			}

			@Override
			public String getType() {
				// Reads go straight to the current instance and never trigger a copy.
				return instance.getType();
			}

			@Override
			public ByteString getTypeBytes() {
				return instance.getTypeBytes();
			}

			/**
			 * <pre>
			 *识别结果类型
			 *</pre>
			 */
			public Builder setType(String value) {
				// copyOnWrite must come before every write. Without it the change would land in
				// DEFAULT_INSTANCE, or in a message already returned by build(), and other holders
				// would see the change.
				copyOnWrite();
				instance.setType(value);
				return this;
			}

			/**
			 * <pre>
			 *识别结果类型
			 *</pre>
			 */
			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}

			/**
			 * <pre>
			 *识别结果类型
			 *</pre>
			 */
			public Builder setTypeBytes(
					ByteString value) {
				copyOnWrite();
				instance.setTypeBytes(value);
				return this;
			}

			/**
			 * <pre>
			 *语义理解的结果
			 *</pre>
			 */
			public String getSemanticsResult() {
				return instance.getSemanticsResult();
			}

			/**
			 * <pre>
			 *语义理解的结果
			 *</pre>
			 */
			public ByteString getSemanticsResultBytes() {
				return instance.getSemanticsResultBytes();
			}

			/**
			 * <pre>
			 *语义理解的结果
			 *</pre>
			 */
			public Builder setSemanticsResult(
					String value) {
				copyOnWrite();
				instance.setSemanticsResult(value);
				return this;
			}

			/**
			 * <pre>
			 *语义理解的结果
			 *</pre>
			 */
			public Builder clearSemanticsResult() {
				copyOnWrite();
				instance.clearSemanticsResult();
				return this;
			}

			/**
			 * <pre>
			 *语义理解的结果
			 *</pre>
			 */
			public Builder setSemanticsResultBytes(
					ByteString value) {
				copyOnWrite();
				instance.setSemanticsResultBytes(value);
				return this;
			}

			/**
			 * <pre>
			 *仅语音识别的结果
			 *</pre>
			 */
			public String getPlainRecogResult() {
				return instance.getPlainRecogResult();
			}

			/**
			 * <pre>
			 *仅语音识别的结果
			 *</pre>
			 */
			public ByteString getPlainRecogResultBytes() {
				return instance.getPlainRecogResultBytes();
			}

			/**
			 * <pre>
			 *仅语音识别的结果
			 *</pre>
			 */
			public Builder setPlainRecogResult(
					String value) {
				copyOnWrite();
				instance.setPlainRecogResult(value);
				return this;
			}

			/**
			 * <pre>
			 *仅语音识别的结果
			 *</pre>
			 */
			public Builder clearPlainRecogResult() {
				copyOnWrite();
				instance.clearPlainRecogResult();
				return this;
			}

			/**
			 * <pre>
			 *仅语音识别的结果
			 *</pre>
			 */
			public Builder setPlainRecogResultBytes(
					ByteString value) {
				copyOnWrite();
				instance.setPlainRecogResultBytes(value);
				return this;
			}

			@Override
			public boolean hasCompleteRecogResult() {
				return instance.hasCompleteRecogResult();
			}

			@Override
			public RecogResult getCompleteRecogResult() {
				return instance.getCompleteRecogResult();
			}

			/**
			 * Replaces any CompleteRecogResult already present. Use mergeCompleteRecogResult to
			 * combine fields instead.
			 */
			public Builder setCompleteRecogResult(
					RecogResult value) {
				copyOnWrite();
				instance.setCompleteRecogResult(value);
				return this;
			}

			public Builder setCompleteRecogResult(
					RecogResult.Builder builderForValue) {
				copyOnWrite();
				instance.setCompleteRecogResult(builderForValue);
				return this;
			}

			/**
			 * Follows protobuf merge rules. Set fields of value overwrite those already stored,
			 * and repeated fields are appended.
			 */
			public Builder mergeCompleteRecogResult(RecogResult value) {
				copyOnWrite();
				instance.mergeCompleteRecogResult(value);
				return this;
			}

			/**
			 * After this, hasCompleteRecogResult returns false.
			 */
			public Builder clearCompleteRecogResult() {
				copyOnWrite();
				instance.clearCompleteRecogResult();
				return this;
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public boolean hasTtsResult() {
				return instance.hasTtsResult();
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public TtsResult getTtsResult() {
				return instance.getTtsResult();
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public Builder setTtsResult(TtsResult value) {
				// Replaces any TtsResult already present. mergeTtsResult combines fields instead.
				copyOnWrite();
				instance.setTtsResult(value);
				return this;
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public Builder setTtsResult(
					TtsResult.Builder builderForValue) {
				copyOnWrite();
				instance.setTtsResult(builderForValue);
				return this;
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public Builder mergeTtsResult(TtsResult value) {
				copyOnWrite();
				instance.mergeTtsResult(value);
				return this;
			}

			/**
			 * <pre>
			 *语音合成结果
			 *</pre>
			 */
			public Builder clearTtsResult() {
				// After this, hasTtsResult returns false.
				copyOnWrite();
				instance.clearTtsResult();
				return this;
			}

			/**
			 * <pre>
			 *结果论后处理的结果
			 *</pre>
			 */
			public String getAfterResult() {
				return instance.getAfterResult();
			}

			/**
			 * <pre>
			 *结果论后处理的结果
			 *</pre>
			 */
			public ByteString getAfterResultBytes() {
				return instance.getAfterResultBytes();
			}

			/**
			 * <pre>
			 *结果论后处理的结果
			 *</pre>
			 */
			public Builder setAfterResult(
					String value) {
				copyOnWrite();
				instance.setAfterResult(value);
				return this;
			}

			/**
			 * <pre>
			 *结果论后处理的结果
			 *</pre>
			 */
			public Builder clearAfterResult() {
				copyOnWrite();
				instance.clearAfterResult();
				return this;
			}

			/**
			 * <pre>
			 *结果论后处理的结果
			 *</pre>
			 */
			public Builder setAfterResultBytes(
					ByteString value) {
				copyOnWrite();
				instance.setAfterResultBytes(value);
				return this;
			}

			/**
			 * <pre>
			 *意图类别
			 *</pre>
			 */
			public String getItransResult() {
				return instance.getItransResult();
			}

			/**
			 * <pre>
			 *意图类别
			 *</pre>
			 */
			public ByteString getItransResultBytes() {
				return instance.getItransResultBytes();
			}

			/**
			 * <pre>
			 *意图类别
			 *</pre>
			 */
			public Builder setItransResult(
					String value) {
				copyOnWrite();
				instance.setItransResult(value);
				return this;
			}

			/**
			 * <pre>
			 *意图类别
			 *</pre>
			 */
			public Builder clearItransResult() {
				copyOnWrite();
				instance.clearItransResult();
				return this;
			}

			/**
			 * <pre>
			 *意图类别
			 *</pre>
			 */
			public Builder setItransResultBytes(
					ByteString value) {
				copyOnWrite();
				instance.setItransResultBytes(value);
				return this;
			}

			/**
			 * <pre>
			 *vad结果
			 *</pre>
			 */
			public String getVadResult() {
				return instance.getVadResult();
			}

			/**
			 * <pre>
			 *vad结果
			 *</pre>
			 */
			public ByteString getVadResultBytes() {
				return instance.getVadResultBytes();
			}

			/**
			 * <pre>
			 *vad结果
			 *</pre>
			 */
			public Builder setVadResult(
					String value) {
				copyOnWrite();
				instance.setVadResult(value);
				return this;
			}

			/**
			 * <pre>
			 *vad结果
			 *</pre>
			 */
			public Builder clearVadResult() {
				copyOnWrite();
				instance.clearVadResult();
				return this;
			}

			/**
			 * <pre>
			 *vad结果
			 *</pre>
			 */
			public Builder setVadResultBytes(
					ByteString value) {
				copyOnWrite();
				instance.setVadResultBytes(value);
				return this;
			}

			/**
			 * <pre>
			 *识别结果的标识
			 *</pre>
			 */
			public int getResultId() {
				return instance.getResultId();
			}

			/**
			 * <pre>
			 *识别结果的标识
			 *</pre>
			 */
			public Builder setResultId(int value) {
				copyOnWrite();
				instance.setResultId(value);
				return this;
			}

			/**
			 * <pre>
			 *识别结果的标识
			 *</pre>
			 */
			public Builder clearResultId() {
				copyOnWrite();
				instance.clearResultId();
				return this;
			}

			/**
			 * <pre>
			 *会话是否已结束
			 *</pre>
			 */
			public boolean getSessionLast() {
				return instance.getSessionLast();
			}

			/**
			 * <pre>
			 *会话是否已结束
			 *</pre>
			 */
			public Builder setSessionLast(boolean value) {
				copyOnWrite();
				instance.setSessionLast(value);
				return this;
			}

			/**
			 * <pre>
			 *会话是否已结束
			 *</pre>
			 */
			public Builder clearSessionLast() {
				copyOnWrite();
				instance.clearSessionLast();
				return this;
			}

			/**
			 * <pre>
			 *当前会话的结束标志
			 *</pre>
			 */
			public boolean getEndFlag() {
				return instance.getEndFlag();
			}

			/**
			 * <pre>
			 *当前会话的结束标志
			 *</pre>
			 */
			public Builder setEndFlag(boolean value) {
				copyOnWrite();
				instance.setEndFlag(value);
				return this;
			}

			/**
			 * <pre>
			 *当前会话的结束标志
			 *</pre>
			 */
			public Builder clearEndFlag() {
				copyOnWrite();
				instance.clearEndFlag();
				return this;
			}

			@Override
			public int getResultParamCount() {
				// Counts entries in the current map. It does not copy the instance.
				return instance.getResultParamMap().size();
			}

			@Override
			public boolean containsResultParam(
					String key) {
				// Null keys are refused up front, matching the map rule that keys are never null.
				if (key == null) {
					throw new NullPointerException();
				}
				return instance.getResultParamMap().containsKey(key);
			}

			public Builder clearResultParam() {
				copyOnWrite();
				instance.getMutableResultParamMap().clear();
				return this;
			}

			public Builder removeResultParam(
					String key) {
				// The key is rejected before copyOnWrite, so a failed call leaves the builder as
				// it was and copies nothing.
				if (key == null) {
					throw new NullPointerException();
				}
				copyOnWrite();
				instance.getMutableResultParamMap().remove(key);
				return this;
			}

			@Override
			public Map<String, String> getResultParamMap() {
				// Read-only view of the current map. Changes must go through putResultParam or
				// removeResultParam, so that copyOnWrite runs first.
				return Collections.unmodifiableMap(instance.getResultParamMap());
			}

			@Override
			@Deprecated
			public Map<String, String> getResultParam() {
				// Kept for older callers. It returns the same read-only view as getResultParamMap.
				return getResultParamMap();
			}
			@Override
			public String getResultParamOrDefault(
					String key,
					String defaultValue) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<String, String> map = instance.getResultParamMap();
				// containsKey decides the result, so defaultValue is returned only when the key is
				// absent.
				return map.containsKey(key) ? map.get(key) : defaultValue;
			}
			@Override
			public String getResultParamOrThrow(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<String, String> map = instance.getResultParamMap();
				// A missing key raises IllegalArgumentException rather than returning null, so a
				// caller can tell absence from any stored value.
				if (!map.containsKey(key)) {
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			public Builder putResultParam(
					String key,
					String value) {
				// Protobuf maps hold no null keys or values. Both are checked before copying, so a
				// rejected put changes nothing.
				if (key == null) {
					throw new NullPointerException();
				}
				if (value == null) {
					throw new NullPointerException();
				}
				copyOnWrite();
				instance.getMutableResultParamMap().put(key, value);
				return this;
			}
			public Builder putAllResultParam(
					Map<String, String> values) {
				// Entries in values replace existing entries with the same key. Keys not named in
				// values are kept.
				copyOnWrite();
				instance.getMutableResultParamMap().putAll(values);
				return this;
			}
		}
    }

    /**
     * These are the read accessors shared by the message and its Builder, so code can read either
     * without knowing which it has.
     */
    public interface SemanticComprehensionResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string code = 1;</code>
         */
        String getCode();

        /**
         * <code>string code = 1;</code>
         */
        ByteString
                getCodeBytes();

        /**
         * <code>string traceId = 2;</code>
         */
        String getTraceId();

        /**
         * <code>string traceId = 2;</code>
         */
        ByteString
                getTraceIdBytes();

        /**
         * <code>string desc = 3;</code>
         */
        String getDesc();

        /**
         * <code>string desc = 3;</code>
         */
        ByteString
                getDescBytes();

        /**
         * <code>Data data = 4;</code>
         */
        boolean hasData();

        /**
         * <code>Data data = 4;</code>
         */
        Data getData();
    }

    /**
     * This is an immutable message with three proto3 strings and an optional nested Data. Change
     * it only through Builder.
     */
    public static final class SemanticComprehensionResponse extends
            GeneratedMessageLite<
                    SemanticComprehensionResponse, SemanticComprehensionResponse.Builder>
            implements SemanticComprehensionResponseOrBuilder {
        /**
         * The strings start as "" so that every getter and writeTo can use them without null
         * checks.
         */
        private SemanticComprehensionResponse() {
            code_ = "";
            traceId_ = "";
            desc_ = "";
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private String code_;

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public String getCode() {
            return code_;
        }

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public ByteString
        getCodeBytes() {
            // A new ByteString is encoded on every call. Callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(code_);
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCode(
                String value) {
            // A null value throws NullPointerException. To unset the field, use clearCode or set
            // "".
            Objects.requireNonNull(value);

            code_ = value;
        }

        /**
         * <code>string code = 1;</code>
         */
        private void clearCode() {

            // The default instance's code is "", so clearing is the same as setting an empty
            // string, which writeTo then omits.
            code_ = getDefaultInstance().getCode();
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected here with an exception, so code_ never holds a lossy
            // decoding.
            checkByteStringIsUtf8(value);

            code_ = value.toStringUtf8();
        }

        public static final int TRACEID_FIELD_NUMBER = 2;
        private String traceId_;

        /**
         * <code>string traceId = 2;</code>
         */
        @Override
        public String getTraceId() {
            return traceId_;
        }

        /**
         * <code>string traceId = 2;</code>
         */
        @Override
        public ByteString
        getTraceIdBytes() {
            return ByteString.copyFromUtf8(traceId_);
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void setTraceId(
                String value) {
            Objects.requireNonNull(value);

            traceId_ = value;
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void clearTraceId() {

            traceId_ = getDefaultInstance().getTraceId();
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void setTraceIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            traceId_ = value.toStringUtf8();
        }

        public static final int DESC_FIELD_NUMBER = 3;
        private String desc_;

        /**
         * <code>string desc = 3;</code>
         */
        @Override
        public String getDesc() {
            return desc_;
        }

        /**
         * <code>string desc = 3;</code>
         */
        @Override
        public ByteString
        getDescBytes() {
            return ByteString.copyFromUtf8(desc_);
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void setDesc(
                String value) {
            Objects.requireNonNull(value);

            desc_ = value;
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void clearDesc() {

            desc_ = getDefaultInstance().getDesc();
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void setDescBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            desc_ = value.toStringUtf8();
        }

        public static final int DATA_FIELD_NUMBER = 4;
        private Data data_;

        /**
         * <code>Data data = 4;</code>
         */
        @Override
        public boolean hasData() {
            // Presence is tracked only by data_ being non-null. clearData resets it to null.
            return data_ != null;
        }

        /**
         * <code>Data data = 4;</code>
         */
        @Override
        public Data getData() {
            // This never returns null. An unset field reads as Data's default instance, so use
            // hasData to tell absent from empty.
            return data_ == null ? Data.getDefaultInstance() : data_;
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void setData(Data value) {
            Objects.requireNonNull(value);
            data_ = value;
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void setData(
                Data.Builder builderForValue) {
            // The builder is built at this point. Later changes to builderForValue do not reach
            // this message.
            data_ = builderForValue.build();
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void mergeData(Data value) {
            // A null or default data is replaced outright. Otherwise value's set fields are merged
            // into the existing one. buildPartial skips the initialization check.
            if (data_ != null &&
                    data_ != Data.getDefaultInstance()) {
                data_ =
                        Data.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void clearData() {
            data_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings are left off the wire, so a parsed message can't tell "" from never
            // set.
            if (!code_.isEmpty()) {
                output.writeString(1, getCode());
            }
            if (!traceId_.isEmpty()) {
                output.writeString(2, getTraceId());
            }
            if (!desc_.isEmpty()) {
                output.writeString(3, getDesc());
            }
            // data is written whenever it is set, even if it equals Data's default. hasData then
            // stays true after a round trip.
            if (data_ != null) {
                output.writeMessage(4, getData());
            }
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed. Each
         * condition below must match writeTo exactly, or a length prefix written for this message
         * will not agree with the bytes that follow. For example, code "ok" alone gives 1 tag byte
         * + 1 length byte + 2 bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!code_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getCode());
            }
            if (!traceId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTraceId());
            }
            if (!desc_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getDesc());
            }
            if (data_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getData());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static SemanticComprehensionResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SemanticComprehensionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SemanticComprehensionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * This reads a varint length prefix first and then exactly that many bytes. It pairs with
         * writeDelimitedTo.
         */
        public static SemanticComprehensionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the shared default instance and copies it before its first
         * change.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SemanticComprehensionResponse prototype) {
            // The builder starts empty, and every field set in prototype is merged in.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each mutator calls copyOnWrite first, so messages already returned by build() keep their
         * values when the builder is changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SemanticComprehensionResponse, Builder>
                implements SemanticComprehensionResponseOrBuilder {
            // Construct using SemanticComprehension.SemanticComprehensionResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public String getCode() {
                return instance.getCode();
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public ByteString
            getCodeBytes() {
                return instance.getCodeBytes();
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCode(
                    String value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCodeBytes(value);
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            @Override
            public String getTraceId() {
                return instance.getTraceId();
            }

            /**
             * <code>string traceId = 2;</code>
             */
            @Override
            public ByteString
            getTraceIdBytes() {
                return instance.getTraceIdBytes();
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder setTraceId(
                    String value) {
                copyOnWrite();
                instance.setTraceId(value);
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder clearTraceId() {
                copyOnWrite();
                instance.clearTraceId();
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder setTraceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTraceIdBytes(value);
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            @Override
            public String getDesc() {
                return instance.getDesc();
            }

            /**
             * <code>string desc = 3;</code>
             */
            @Override
            public ByteString
            getDescBytes() {
                return instance.getDescBytes();
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder setDesc(
                    String value) {
                copyOnWrite();
                instance.setDesc(value);
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder setDescBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescBytes(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * <code>Data data = 4;</code>
             */
            @Override
            public Data getData() {
                return instance.getData();
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder setData(Data value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder setData(
                    Data.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder mergeData(Data value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Each case answers one request from the protobuf-lite runtime. The message class
            // holds no parsing or copying logic of its own outside this switch, so a new field
            // must be added to VISIT, MERGE_FROM_STREAM, writeTo and getSerializedSize together.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SemanticComprehensionResponse();
                }
                // A non-null result tells the runtime the message is initialized. This holds for
                // every instance, since nothing here is ever checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated or map fields, so nothing needs freezing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // visitString takes a presence flag for each side. A string counts as present only
                // when it is non-empty, matching what writeTo puts on the wire.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SemanticComprehensionResponse other = (SemanticComprehensionResponse) arg1;
                    code_ = visitor.visitString(
                            !code_.isEmpty(), code_,
                            !other.code_.isEmpty(), other.code_);
                    traceId_ = visitor.visitString(
                            !traceId_.isEmpty(), traceId_,
                            !other.traceId_.isEmpty(), other.traceId_);
                    desc_ = visitor.visitString(
                            !desc_.isEmpty(), desc_,
                            !other.desc_.isEmpty(), other.desc_);
                    data_ = visitor.visitMessage(data_, other.data_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // The loop reads tags until the input ends. Each tag is the field number
                    // shifted left by 3, combined with wire type 2 for length-delimited values. So
                    // field 1 is 1*8+2 = 10, field 2 is 18, field 3 is 26 and field 4 is 34.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the end of the input.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Invalid UTF-8 makes this throw, so a parsed string field
                                    // always holds valid text.
                                    String s = input.readStringRequireUtf8();

                                    code_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    traceId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    desc_ = s;
                                    break;
                                }
                                // If field 4 occurs more than once in the input, the later
                                // occurrence is merged into the earlier one rather than replacing
                                // it.
                                case 34: {
                                    Data.Builder subBuilder = null;
                                    if (data_ != null) {
                                        subBuilder = data_.toBuilder();
                                    }
                                    data_ = input.readMessage(
                                            Data.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(data_);
                                        data_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and dropped. skipField returns
                                    // false on an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The runtime expects a RuntimeException out of dynamicMethod. The
                            // fields parsed so far are attached as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // When the MERGE_FROM_STREAM loop ends it falls through to here, so that request
                // returns DEFAULT_INSTANCE, not this object.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking over the volatile PARSER, so at most one
                    // parser is kept once any thread has published it.
                    if (PARSER == null) {
                        synchronized (SemanticComprehensionResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SemanticComprehensionResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        public static SemanticComprehensionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final SemanticComprehensionResponse DEFAULT_INSTANCE;

        static {
            // The default instance is shared and immutable. It is the starting prototype for every
            // builder and every parse, so it must never be mutated.
            DEFAULT_INSTANCE = new SemanticComprehensionResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The parser is created lazily on the first GET_PARSER request.
         */
        private static volatile Parser<SemanticComprehensionResponse> PARSER;

        public static Parser<SemanticComprehensionResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by ItsParam and its Builder, so callers can read either one without
     * knowing which they hold.
     */
    public interface ItsParamOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        String getFrom();
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        ByteString
                getFromBytes();

        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        String getTo();
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        ByteString
                getToBytes();

        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        int getExtItsParamsCount();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        boolean containsExtItsParams(
                String key);
        /**
         * Use {@link #getExtItsParamsMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtItsParams();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        Map<String, String>
        getExtItsParamsMap();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        String getExtItsParamsOrDefault(
                String key,
                String defaultValue);
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        String getExtItsParamsOrThrow(
                String key);
    }

    /**
     * Immutable message with two string fields and a string-to-string map. An unset string reads
     * as the default value, and an unset map reads as empty. All changes go through Builder, which
     * copies the instance before writing to it.
     */
    public static final class ItsParam extends
            GeneratedMessageLite<ItsParam, ItsParam.Builder> implements
            ItsParamOrBuilder {
        /**
         * One shared default instance backs getDefaultInstance(), every new Builder and the
         * parser. It must stay frozen because every caller sees the same object.
         */
        private static final ItsParam DEFAULT_INSTANCE = new ItsParam();
        /**
         * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile Parser<ItsParam> PARSER;
        private int bitField0_;

        static {
            // Freezing the shared default also freezes its map, so a write through
            // internalGetMutableExtItsParams() makes a mutable copy instead of altering the shared
            // instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ItsParam() {}

        public static ItsParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One dispatch point for all runtime operations. Each case either returns a result or, for
         * MERGE_FROM_STREAM, falls through to the next case. Any operation not listed throws
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ItsParam();
                }
                // A non-null result reports the message as initialized. This message declares no
                // required fields, so nothing is checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the map in place. Later puts must go through
                // internalGetMutableExtItsParams(), which copies first.
                case MAKE_IMMUTABLE: {
                    extItsParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Field-by-field visit used for merge and equality. A string counts as present
                // only when it is non-empty. During a merge, a non-empty value in other replaces
                // this one, and an empty one leaves this one unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ItsParam other = (ItsParam) arg1;
                    from_ = visitor.visitString(!from_.isEmpty(), from_, !other.from_.isEmpty(), other.from_);
                    to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
                    // The visitor combines both maps. In a merge, keys from other are added, and a
                    // key present in both takes other's value.
                    extItsParams_ = visitor.visitMap(extItsParams_, other.internalGetExtItsParams());
                    // The presence bits are combined only during a merge. Other visitors, such as
                    // equality, leave this instance's bits unchanged.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads fields until end of input and writes each one into this instance. A field
                // that appears more than once ends with its last value. This case has no return,
                // so control continues into GET_DEFAULT_INSTANCE.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is (fieldNumber << 3) | wireType.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means the end of input or of the current length limit.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 = (1 << 3) | 2, which is field 1 (from) with
                                // length-delimited wire type.
                                case 10: {
                                    // Bytes that are not valid UTF-8 raise
                                    // InvalidProtocolBufferException, which is caught below.
                                    String s = input.readStringRequireUtf8();

                                    from_ = s;
                                    break;
                                }
                                // Tag 18 = (2 << 3) | 2, which is field 2 (to).
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    to_ = s;
                                    break;
                                }
                                // Tag 26 = (3 << 3) | 2. Each map entry arrives as its own
                                // length-delimited entry message under field 3.
                                case 26: {
                                    // The map may still be the frozen shared empty map or a frozen
                                    // parsed map, so copy it before the first insert.
                                    if (!extItsParams_.isMutable()) {
                                        extItsParams_ = extItsParams_.mutableCopy();
                                    }
                                    // An entry that omits its key or value gets the empty default
                                    // from defaultEntry. A later entry with the same key replaces
                                    // the earlier one.
                                    ExtItsParamsDefaultEntryHolder.defaultEntry.parseInto(extItsParams_, input, extensionRegistry);
                                    break;
                                }
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which ends this message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries this partly filled instance, so callers can
                        // inspect what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are converted to InvalidProtocolBufferException so both
                        // failure paths look the same to callers.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once the read loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking: the parser is created at most once, even when several
                // threads ask for it at the same time.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ItsParam.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ItsParam>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final int FROM_FIELD_NUMBER = 1;
        private String from_ = "";
        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        @Override
        public String getFrom() {
            return from_;
        }
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        @Override
        public ByteString
                getFromBytes() {
            // Encodes a new ByteString on each call. Callers that need it repeatedly should keep
            // the result.
            return ByteString.copyFromUtf8(from_);
        }
        /**
         * <code>string from = 1;</code>
         * @param value The from to set.
         */
        private void setFrom(
                String value) {
            // Null is rejected. An empty value is accepted but is not written to the wire, so it
            // reads back as unset.
            Objects.requireNonNull(value);

            from_ = value;
        }
        /**
         * <code>string from = 1;</code>
         */
        private void clearFrom() {

            // Resets to the default instance's value, which is what an unset field reads as.
            from_ = getDefaultInstance().getFrom();
        }
        /**
         * <code>string from = 1;</code>
         * @param value The bytes for from to set.
         */
        private void setFromBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException if the bytes are not valid UTF-8, so from_ always
            // holds a decodable string.
            checkByteStringIsUtf8(value);

            from_ = value.toStringUtf8();
        }

        public static final int TO_FIELD_NUMBER = 2;
        private String to_ = "";
        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return to_;
        }
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        @Override
        public ByteString
                getToBytes() {
            return ByteString.copyFromUtf8(to_);
        }
        /**
         * <code>string to = 2;</code>
         * @param value The to to set.
         */
        private void setTo(
                String value) {
            Objects.requireNonNull(value);

            to_ = value;
        }
        /**
         * <code>string to = 2;</code>
         */
        private void clearTo() {

            to_ = getDefaultInstance().getTo();
        }
        /**
         * <code>string to = 2;</code>
         * @param value The bytes for to to set.
         */
        private void setToBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            to_ = value.toStringUtf8();
        }

        public static final int EXTITSPARAMS_FIELD_NUMBER = 3;
        /**
         * Holder class so the entry prototype is built only when the map is first parsed, written
         * or sized. The key and value defaults fill in missing parts of a parsed entry.
         */
        private static final class ExtItsParamsDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                            .<String, String>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        /**
         * Starts as the shared, frozen empty map. It is replaced by a mutable copy on first write.
         */
        @SuppressWarnings("serial")
        private MapFieldLite<
                String, String> extItsParams_ = MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetExtItsParams() {
            return extItsParams_;
        }
        /**
         * Copy-on-first-write. The returned map may be changed only while this instance is still
         * being built.
         */
        private MapFieldLite<String, String>
        internalGetMutableExtItsParams() {
            if (!extItsParams_.isMutable()) {
                extItsParams_ = extItsParams_.mutableCopy();
            }
            return extItsParams_;
        }

        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override
        public int getExtItsParamsCount() {
            return internalGetExtItsParams().size();
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */

        @Override
        public boolean containsExtItsParams(
                String key) {
            Objects.requireNonNull(key);
            return internalGetExtItsParams().containsKey(key);
        }
        /**
         * Use {@link #getExtItsParamsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtItsParams() {
            return getExtItsParamsMap();
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public Map<String, String> getExtItsParamsMap() {
            // A read-only view backed by the field, not a snapshot. It reflects the map as it is
            // when it is read.
            return Collections.unmodifiableMap(
                    internalGetExtItsParams());
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public String getExtItsParamsOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtItsParams();
            // Stored values are never null, because putExtItsParams rejects null and parsing uses
            // "" for missing values. So a null result can only come from defaultValue.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public String getExtItsParamsOrThrow(
                String key) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtItsParams();
            // An absent key is an error here. Use getExtItsParamsOrDefault when absence is
            // expected.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Used only by Builder after copyOnWrite(), so writes never reach a shared or frozen
         * instance.
         */
        private Map<String, String> getMutableExtItsParamsMap() {
            return internalGetMutableExtItsParams();
        }

        /**
         * Fields are written in ascending field number. Empty strings are skipped, and each map
         * entry is written as its own field-3 record.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // This condition must match the one in getSerializedSize. Otherwise the size given in
            // a length prefix would not match the bytes written.
            if (!from_.isEmpty()) {
                output.writeString(1, getFrom());
            }
            if (!to_.isEmpty()) {
                output.writeString(2, getTo());
            }
            // Map iteration order decides the order of entries on the wire. Readers must not rely
            // on it.
            for (Map.Entry<String, String> entry
                    : internalGetExtItsParams().entrySet()) {
                ExtItsParamsDefaultEntryHolder.defaultEntry.serializeTo(output, 3, entry.getKey(), entry.getValue());
            }
        }
        /**
         * The size is computed once and cached in memoizedSerializedSize. This depends on the
         * instance not changing after it is built.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means the size has not been computed yet.
            if (size != -1) {
                return size;
            }

            size = 0;
            // Mirrors writeTo field for field. Any change to one must be made to the other.
            if (!from_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getFrom());
            }
            if (!to_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTo());
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtItsParams().entrySet()) {
                // Counts the tag, the length prefix and the encoded entry. For example, key "a"
                // with value "b" gives 1 + 1 + (2 + 2) = 6 bytes.
                size += ExtItsParamsDefaultEntryHolder.defaultEntry.computeMessageSize(3, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads start from DEFAULT_INSTANCE and throw
         * InvalidProtocolBufferException on malformed input, including invalid UTF-8 in any
         * string.
         */
        public static ItsParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ItsParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ItsParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ItsParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ItsParam parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then that many bytes as one message. This allows
         * several messages to be read in sequence from one stream.
         */
        public static ItsParam parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ItsParam parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default. The first setter copies it before writing.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merge rules from VISIT apply, so empty strings in the prototype stay unset in the
         * builder.
         */
        public static Builder newBuilder(ItsParam prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ItsParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable builder that wraps one instance. Each mutator calls copyOnWrite() first, so
         * messages already built from this builder never change.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ItsParam, Builder> implements
                ItsParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string from = 1;</code>
             * @return The from.
             */
            @Override
            public String getFrom() {
                return instance.getFrom();
            }
            /**
             * <code>string from = 1;</code>
             * @return The bytes for from.
             */
            @Override
            public ByteString
                    getFromBytes() {
                return instance.getFromBytes();
            }
            /**
             * <code>string from = 1;</code>
             * @param value The from to set.
             * @return This builder for chaining.
             */
            public Builder setFrom(
                    String value) {
                // Must come before the write. Without it, a previously built message sharing this
                // instance would change.
                copyOnWrite();
                instance.setFrom(value);
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFrom() {
                copyOnWrite();
                instance.clearFrom();
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @param value The bytes for from to set.
             * @return This builder for chaining.
             */
            public Builder setFromBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromBytes(value);
                return this;
            }

            /**
             * <code>string to = 2;</code>
             * @return The to.
             */
            @Override
            public String getTo() {
                return instance.getTo();
            }
            /**
             * <code>string to = 2;</code>
             * @return The bytes for to.
             */
            @Override
            public ByteString
                    getToBytes() {
                return instance.getToBytes();
            }
            /**
             * <code>string to = 2;</code>
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(
                    String value) {
                copyOnWrite();
                instance.setTo(value);
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @param value The bytes for to to set.
             * @return This builder for chaining.
             */
            public Builder setToBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToBytes(value);
                return this;
            }


            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override
            public int getExtItsParamsCount() {
                // Reads the map through the instance's read-only view. This does not trigger a
                // copy.
                return instance.getExtItsParamsMap().size();
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public boolean containsExtItsParams(
                    String key) {
                Objects.requireNonNull(key);
                return instance.getExtItsParamsMap().containsKey(key);
            }

            /**
             * Leaves an empty mutable map. It is serialized the same as an unset map.
             */
            public Builder clearExtItsParams() {
                copyOnWrite();
                instance.getMutableExtItsParamsMap().clear();
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */

            public Builder removeExtItsParams(
                    String key) {
                // A null key is rejected before copying, so a failed call leaves the builder
                // unchanged.
                Objects.requireNonNull(key);
                copyOnWrite();
                instance.getMutableExtItsParamsMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getExtItsParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtItsParams() {
                return getExtItsParamsMap();
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public Map<String, String> getExtItsParamsMap() {
                return Collections.unmodifiableMap(
                        instance.getExtItsParamsMap());
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public String getExtItsParamsOrDefault(
                    String key,
                    String defaultValue) {
                Objects.requireNonNull(key);

                Map<String, String> map = instance.getExtItsParamsMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public String getExtItsParamsOrThrow(
                    String key) {
                Objects.requireNonNull(key);

                Map<String, String> map = instance.getExtItsParamsMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Both key and value must be non-null. An existing key is overwritten.
             */
            public Builder putExtItsParams(
                    String key,
                    String value) {
                Objects.requireNonNull(key);
                // Both checks run before copyOnWrite(), so a rejected put leaves the builder
                // unchanged.
                Objects.requireNonNull(value);

                copyOnWrite();
                instance.getMutableExtItsParamsMap().put(key, value);
                return this;
            }

            /**
             * Copies every entry into the builder's map. An existing key is overwritten by the
             * value in values.
             */
            public Builder putAllExtItsParams(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableExtItsParamsMap().putAll(values);
                return this;
            }
        }


    }

    /**
     * Immutable message with five string fields, three int32 fields and a string-to-string map.
     * Unset strings read as the default value, int fields read as 0, and the map reads as empty.
     */
    public static final class TtsParam extends
            GeneratedMessageLite<TtsParam, TtsParam.Builder> implements
            TtsParamOrBuilder {
        /**
         * Shared default instance, frozen in the static block below so no caller can change it.
         */
        private static final TtsParam DEFAULT_INSTANCE = new TtsParam();
        private static volatile Parser<TtsParam> PARSER;
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private TtsParam() {}

        public static final int TTSTYPE_FIELD_NUMBER = 1;
        private String ttsType_ = "";
        /**
         * <code>string ttsType = 1;</code>
         * @return The ttsType.
         */
        @Override
        public String getTtsType() {
            return ttsType_;
        }
        /**
         * <code>string ttsType = 1;</code>
         * @return The bytes for ttsType.
         */
        @Override
        public ByteString
                getTtsTypeBytes() {
            return ByteString.copyFromUtf8(ttsType_);
        }
        /**
         * <code>string ttsType = 1;</code>
         * @param value The ttsType to set.
         */
        private void setTtsType(
                String value) {
            Objects.requireNonNull(value);

            ttsType_ = value;
        }
        /**
         * <code>string ttsType = 1;</code>
         */
        private void clearTtsType() {

            ttsType_ = getDefaultInstance().getTtsType();
        }
        /**
         * <code>string ttsType = 1;</code>
         * @param value The bytes for ttsType to set.
         */
        private void setTtsTypeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException if the bytes are not valid UTF-8.
            checkByteStringIsUtf8(value);

            ttsType_ = value.toStringUtf8();
        }

        public static final int VOICENAME_FIELD_NUMBER = 2;
        private String voiceName_ = "";
        /**
         * <code>string voiceName = 2;</code>
         * @return The voiceName.
         */
        @Override
        public String getVoiceName() {
            return voiceName_;
        }
        /**
         * <code>string voiceName = 2;</code>
         * @return The bytes for voiceName.
         */
        @Override
        public ByteString
                getVoiceNameBytes() {
            return ByteString.copyFromUtf8(voiceName_);
        }
        /**
         * <code>string voiceName = 2;</code>
         * @param value The voiceName to set.
         */
        private void setVoiceName(
                String value) {
            Objects.requireNonNull(value);

            voiceName_ = value;
        }
        /**
         * <code>string voiceName = 2;</code>
         */
        private void clearVoiceName() {

            voiceName_ = getDefaultInstance().getVoiceName();
        }
        /**
         * <code>string voiceName = 2;</code>
         * @param value The bytes for voiceName to set.
         */
        private void setVoiceNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            voiceName_ = value.toStringUtf8();
        }

        public static final int SPEED_FIELD_NUMBER = 3;
        /**
         * An int field reads 0 when unset. Setting it to 0 cannot be told apart from leaving it
         * unset.
         */
        private int speed_;
        /**
         * <code>int32 speed = 3;</code>
         * @return The speed.
         */
        @Override
        public int getSpeed() {
            return speed_;
        }
        /**
         * <code>int32 speed = 3;</code>
         * @param value The speed to set.
         */
        private void setSpeed(int value) {

            speed_ = value;
        }
        /**
         * <code>int32 speed = 3;</code>
         */
        private void clearSpeed() {

            speed_ = 0;
        }

        public static final int VOLUME_FIELD_NUMBER = 4;
        private int volume_;
        /**
         * <code>int32 volume = 4;</code>
         * @return The volume.
         */
        @Override
        public int getVolume() {
            return volume_;
        }
        /**
         * <code>int32 volume = 4;</code>
         * @param value The volume to set.
         */
        private void setVolume(int value) {

            volume_ = value;
        }
        /**
         * <code>int32 volume = 4;</code>
         */
        private void clearVolume() {

            volume_ = 0;
        }

        public static final int PITCH_FIELD_NUMBER = 5;
        private int pitch_;
        /**
         * <code>int32 pitch = 5;</code>
         * @return The pitch.
         */
        @Override
        public int getPitch() {
            return pitch_;
        }
        /**
         * <code>int32 pitch = 5;</code>
         * @param value The pitch to set.
         */
        private void setPitch(int value) {

            pitch_ = value;
        }
        /**
         * <code>int32 pitch = 5;</code>
         */
        private void clearPitch() {

            pitch_ = 0;
        }

        public static final int FORMAT_FIELD_NUMBER = 6;
        private String format_ = "";
        /**
         * <code>string format = 6;</code>
         * @return The format.
         */
        @Override
        public String getFormat() {
            return format_;
        }
        /**
         * <code>string format = 6;</code>
         * @return The bytes for format.
         */
        @Override
        public ByteString
                getFormatBytes() {
            return ByteString.copyFromUtf8(format_);
        }
        /**
         * <code>string format = 6;</code>
         * @param value The format to set.
         */
        private void setFormat(
                String value) {
            Objects.requireNonNull(value);

            format_ = value;
        }
        /**
         * <code>string format = 6;</code>
         */
        private void clearFormat() {

            format_ = getDefaultInstance().getFormat();
        }
        /**
         * <code>string format = 6;</code>
         * @param value The bytes for format to set.
         */
        private void setFormatBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            format_ = value.toStringUtf8();
        }

        public static final int AUDIODOWNLOADTYPE_FIELD_NUMBER = 7;
        private String audioDownloadType_ = "";
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The audioDownloadType.
         */
        @Override
        public String getAudioDownloadType() {
            return audioDownloadType_;
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The bytes for audioDownloadType.
         */
        @Override
        public ByteString
                getAudioDownloadTypeBytes() {
            return ByteString.copyFromUtf8(audioDownloadType_);
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @param value The audioDownloadType to set.
         */
        private void setAudioDownloadType(
                String value) {
            Objects.requireNonNull(value);

            audioDownloadType_ = value;
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         */
        private void clearAudioDownloadType() {

            audioDownloadType_ = getDefaultInstance().getAudioDownloadType();
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @param value The bytes for audioDownloadType to set.
         */
        private void setAudioDownloadTypeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            audioDownloadType_ = value.toStringUtf8();
        }

        public static final int CONTEXT_FIELD_NUMBER = 8;
        private String context_ = "";
        /**
         * <code>string context = 8;</code>
         * @return The context.
         */
        @Override
        public String getContext() {
            return context_;
        }
        /**
         * <code>string context = 8;</code>
         * @return The bytes for context.
         */
        @Override
        public ByteString
                getContextBytes() {
            return ByteString.copyFromUtf8(context_);
        }
        /**
         * <code>string context = 8;</code>
         * @param value The context to set.
         */
        private void setContext(
                String value) {
            Objects.requireNonNull(value);

            context_ = value;
        }
        /**
         * <code>string context = 8;</code>
         */
        private void clearContext() {

            context_ = getDefaultInstance().getContext();
        }
        /**
         * <code>string context = 8;</code>
         * @param value The bytes for context to set.
         */
        private void setContextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            context_ = value.toStringUtf8();
        }

        public static final int EXTTTSPARAMS_FIELD_NUMBER = 9;
        /**
         * Starts as the shared, frozen empty map. internalGetMutableExtTtsParams replaces it with
         * a mutable copy before any write.
         */
        @SuppressWarnings("serial")
        private MapFieldLite<
                String, String> extTtsParams_ = MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetExtTtsParams() {
            return extTtsParams_;
        }
        private MapFieldLite<String, String>
        internalGetMutableExtTtsParams() {
            if (!extTtsParams_.isMutable()) {
                extTtsParams_ = extTtsParams_.mutableCopy();
            }
            return extTtsParams_;
        }

        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override
        public int getExtTtsParamsCount() {
            return internalGetExtTtsParams().size();
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */

        @Override
        public boolean containsExtTtsParams(
                String key) {
            Objects.requireNonNull(key);
            return internalGetExtTtsParams().containsKey(key);
        }
        /**
         * Use {@link #getExtTtsParamsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtTtsParams() {
            return getExtTtsParamsMap();
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public Map<String, String> getExtTtsParamsMap() {
            // A read-only view backed by the field, not a snapshot.
            return Collections.unmodifiableMap(
                    internalGetExtTtsParams());
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public String getExtTtsParamsOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtTtsParams();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public String getExtTtsParamsOrThrow(
                String key) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtTtsParams();
            // An absent key is an error here. Use getExtTtsParamsOrDefault when absence is
            // expected.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TtsParam, Builder> implements
        TtsParamOrBuilder {
      /**
       * The builder starts from the shared default instance. copyOnWrite must give it a private
       * copy before the first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string tts_type = 1;</code>
       * @return The ttsType.
       */
      @Override
      public String getTtsType() {
        return instance.getTtsType();
      }
      /**
       * <code>string tts_type = 1;</code>
       * @return The bytes for ttsType.
       */
      @Override
      public  com.google.protobuf.ByteString
          getTtsTypeBytes() {
        return instance.getTtsTypeBytes();
      }
      /**
       * <code>string tts_type = 1;</code>
       * @param value The ttsType to set.
       * @return This builder for chaining.
       */
      public Builder setTtsType(
          String value) {
        // copyOnWrite runs before every mutation, so a message already returned by build() is
        // never changed through this builder.
        copyOnWrite();
        instance.setTtsType(value);
        return this;
      }
      /**
       * <code>string tts_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTtsType() {
        copyOnWrite();
        instance.clearTtsType();
        return this;
      }
      /**
       * <code>string tts_type = 1;</code>
       * @param value The bytes for ttsType to set.
       * @return This builder for chaining.
       */
      public Builder setTtsTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTtsTypeBytes(value);
        return this;
      }

      /**
       * <code>string voice_name = 2;</code>
       * @return The voiceName.
       */
      @Override
      public String getVoiceName() {
        return instance.getVoiceName();
      }
      /**
       * <code>string voice_name = 2;</code>
       * @return The bytes for voiceName.
       */
      @Override
      public  com.google.protobuf.ByteString
          getVoiceNameBytes() {
        return instance.getVoiceNameBytes();
      }
      /**
       * <code>string voice_name = 2;</code>
       * @param value The voiceName to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceName(
          String value) {
        copyOnWrite();
        instance.setVoiceName(value);
        return this;
      }
      /**
       * <code>string voice_name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVoiceName() {
        copyOnWrite();
        instance.clearVoiceName();
        return this;
      }
      /**
       * <code>string voice_name = 2;</code>
       * @param value The bytes for voiceName to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceNameBytes(value);
        return this;
      }

      /**
       * <code>int32 speed = 3;</code>
       * @return The speed.
       */
      @Override
      public int getSpeed() {
        return instance.getSpeed();
      }
      /**
       * <code>int32 speed = 3;</code>
       * @param value The speed to set.
       * @return This builder for chaining.
       */
      public Builder setSpeed(int value) {
        copyOnWrite();
        instance.setSpeed(value);
        return this;
      }
      /**
       * <code>int32 speed = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeed() {
        copyOnWrite();
        instance.clearSpeed();
        return this;
      }

      /**
       * <code>int32 volume = 4;</code>
       * @return The volume.
       */
      @Override
      public int getVolume() {
        return instance.getVolume();
      }
      /**
       * <code>int32 volume = 4;</code>
       * @param value The volume to set.
       * @return This builder for chaining.
       */
      public Builder setVolume(int value) {
        copyOnWrite();
        instance.setVolume(value);
        return this;
      }
      /**
       * <code>int32 volume = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearVolume() {
        copyOnWrite();
        instance.clearVolume();
        return this;
      }

      /**
       * <code>int32 pitch = 5;</code>
       * @return The pitch.
       */
      @Override
      public int getPitch() {
        return instance.getPitch();
      }
      /**
       * <code>int32 pitch = 5;</code>
       * @param value The pitch to set.
       * @return This builder for chaining.
       */
      public Builder setPitch(int value) {
        copyOnWrite();
        instance.setPitch(value);
        return this;
      }
      /**
       * <code>int32 pitch = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPitch() {
        copyOnWrite();
        instance.clearPitch();
        return this;
      }

      /**
       * <code>string format = 6;</code>
       * @return The format.
       */
      @Override
      public String getFormat() {
        return instance.getFormat();
      }
      /**
       * <code>string format = 6;</code>
       * @return The bytes for format.
       */
      @Override
      public  com.google.protobuf.ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      /**
       * <code>string format = 6;</code>
       * @param value The format to set.
       * @return This builder for chaining.
       */
      public Builder setFormat(
          String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      /**
       * <code>string format = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }
      /**
       * <code>string format = 6;</code>
       * @param value The bytes for format to set.
       * @return This builder for chaining.
       */
      public Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFormatBytes(value);
        return this;
      }

      /**
       * <code>string audio_download_type = 7;</code>
       * @return The audioDownloadType.
       */
      @Override
      public String getAudioDownloadType() {
        return instance.getAudioDownloadType();
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @return The bytes for audioDownloadType.
       */
      @Override
      public  com.google.protobuf.ByteString
          getAudioDownloadTypeBytes() {
        return instance.getAudioDownloadTypeBytes();
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @param value The audioDownloadType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDownloadType(
          String value) {
        copyOnWrite();
        instance.setAudioDownloadType(value);
        return this;
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioDownloadType() {
        copyOnWrite();
        instance.clearAudioDownloadType();
        return this;
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @param value The bytes for audioDownloadType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDownloadTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAudioDownloadTypeBytes(value);
        return this;
      }

      /**
       * <code>string context = 8;</code>
       * @return The context.
       */
      @Override
      public String getContext() {
        return instance.getContext();
      }
      /**
       * <code>string context = 8;</code>
       * @return The bytes for context.
       */
      @Override
      public  com.google.protobuf.ByteString
          getContextBytes() {
        return instance.getContextBytes();
      }
      /**
       * <code>string context = 8;</code>
       * @param value The context to set.
       * @return This builder for chaining.
       */
      public Builder setContext(
          String value) {
        copyOnWrite();
        instance.setContext(value);
        return this;
      }
      /**
       * <code>string context = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearContext() {
        copyOnWrite();
        instance.clearContext();
        return this;
      }
      /**
       * <code>string context = 8;</code>
       * @param value The bytes for context to set.
       * @return This builder for chaining.
       */
      public Builder setContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextBytes(value);
        return this;
      }

      @Override

      public int getExtTtsParamsCount() {
        return instance.getExtTtsParamsMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public boolean containsExtTtsParams(
          String key) {
        Objects.requireNonNull(key);
        return instance.getExtTtsParamsMap().containsKey(key);
      }

      public Builder clearExtTtsParams() {
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */

      public Builder removeExtTtsParams(
          String key) {
        // The key is checked before copyOnWrite. Removing an absent key is allowed and changes
        // nothing.
        Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtTtsParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtTtsParams() {
        // Returns the same read-only view as getExtTtsParamsMap.
        return getExtTtsParamsMap();
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public Map<String, String> getExtTtsParamsMap() {
        // The view is read-only, so every change must go through put, remove or clear, where
        // copyOnWrite runs first.
        return java.util.Collections.unmodifiableMap(
            instance.getExtTtsParamsMap());
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public String getExtTtsParamsOrDefault(
          String key,
          String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtTtsParamsMap();
        // containsKey is tested instead of checking get for null. A key that is absent returns
        // defaultValue, which may itself be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public String getExtTtsParamsOrThrow(
          String key) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtTtsParamsMap();
        // An absent key throws IllegalArgumentException without a message rather than returning
        // null.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putExtTtsParams(
          String key,
          String value) {
        // Both nulls are rejected before copyOnWrite, so a failed put leaves the builder
        // unchanged.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().put(key, value);
        return this;
      }

      /**
       * Keys already present are overwritten by the entries in values.
       */
      public Builder putAllExtTtsParams(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().putAll(values);
        return this;
      }
    }

    /**
     * This is a holder class, so the entry prototype is created on first use of the map rather
     * than when TtsParam loads. Both key and value default to "".
     */
    private static final class ExtTtsParamsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<String, String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    private Map<String, String> getMutableExtTtsParamsMap() {
      return internalGetMutableExtTtsParams();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields holding "" or 0 are not written, so they read back as defaults. These skip
      // conditions must match getSerializedSize exactly, or the computed size will disagree with
      // the bytes written.
      if (!ttsType_.isEmpty()) {
        output.writeString(1, getTtsType());
      }
      if (!voiceName_.isEmpty()) {
        output.writeString(2, getVoiceName());
      }
      if (speed_ != 0) {
        output.writeInt32(3, speed_);
      }
      if (volume_ != 0) {
        output.writeInt32(4, volume_);
      }
      if (pitch_ != 0) {
        output.writeInt32(5, pitch_);
      }
      if (!format_.isEmpty()) {
        output.writeString(6, getFormat());
      }
      if (!audioDownloadType_.isEmpty()) {
        output.writeString(7, getAudioDownloadType());
      }
      if (!context_.isEmpty()) {
        output.writeString(8, getContext());
      }
      // Entries are written in the map's iteration order. Each entry is a separate field-9 record.
      for (Map.Entry<String, String> entry
           : internalGetExtTtsParams().entrySet()) {
        ExtTtsParamsDefaultEntryHolder.defaultEntry.serializeTo(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays correct only because a
      // built message is not changed afterwards, and builders copy before writing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A string costs tag + length prefix + UTF-8 bytes. For example, "abc" gives 1 + 1 + 3 = 5
      // bytes.
      if (!ttsType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTtsType());
      }
      if (!voiceName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getVoiceName());
      }
      // int32 uses a varint, so negative values cost ten bytes. speed_ = 5 gives 1 tag byte + 1
      // byte = 2, while speed_ = -1 gives 1 + 10 = 11.
      if (speed_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, speed_);
      }
      if (volume_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, volume_);
      }
      if (pitch_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, pitch_);
      }
      if (!format_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getFormat());
      }
      if (!audioDownloadType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getAudioDownloadType());
      }
      if (!context_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getContext());
      }
      // Map entries are sized as nested messages that always hold both key and value, even when
      // empty. Key "k" with value "v" gives an entry body of 3 + 3 = 6, plus 1 tag and 1 length
      // byte = 8.
      for (Map.Entry<String, String> entry
           : internalGetExtTtsParams().entrySet()) {
        size += ExtTtsParamsDefaultEntryHolder.defaultEntry.computeMessageSize(
            9, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }


    public static TtsParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TtsParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsParam parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A fresh builder has every field at its default value.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields of prototype that hold "" or 0 are skipped by the merge. The result therefore matches
     * prototype's values.
     */
    public static Builder newBuilder(TtsParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TtsParam();
        }
        // A non-null result marks the message as initialized. No field here is required, so the
        // check always passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the map needs freezing. The scalar and string fields are already immutable values.
        case MAKE_IMMUTABLE: {
          extTtsParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TtsParam other = (TtsParam) arg1;
          // Each visit call receives a "has value" flag for both sides. A field counts as present
          // only when it is non-empty or non-zero, so merging never overwrites a set value with an
          // empty or zero one from other.
          ttsType_ = visitor.visitString(
              !ttsType_.isEmpty(), ttsType_,
              !other.ttsType_.isEmpty(), other.ttsType_);
          voiceName_ = visitor.visitString(
              !voiceName_.isEmpty(), voiceName_,
              !other.voiceName_.isEmpty(), other.voiceName_);
          speed_ = visitor.visitInt(speed_ != 0, speed_,
              other.speed_ != 0, other.speed_);
          volume_ = visitor.visitInt(volume_ != 0, volume_,
              other.volume_ != 0, other.volume_);
          pitch_ = visitor.visitInt(pitch_ != 0, pitch_,
              other.pitch_ != 0, other.pitch_);
          format_ = visitor.visitString(
              !format_.isEmpty(), format_,
              !other.format_.isEmpty(), other.format_);
          audioDownloadType_ = visitor.visitString(
              !audioDownloadType_.isEmpty(), audioDownloadType_,
              !other.audioDownloadType_.isEmpty(), other.audioDownloadType_);
          context_ = visitor.visitString(
              !context_.isEmpty(), context_,
              !other.context_.isEmpty(), other.context_);
          extTtsParams_= visitor.visitMap(
              extTtsParams_, other.internalGetExtTtsParams());
          // bitField0_ is combined only for a merge. Other visitors leave it as it is.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each case label is a wire tag, computed as (field number << 3) | wire type. For
              // example, 10 = 1 << 3 | 2 is tts_type as a length-delimited string, 24 = 3 << 3 | 0
              // is speed as a varint, and 74 = 9 << 3 | 2 is one ext_tts_params entry. readTag
              // returns 0 at end of input, which ends the loop.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.readStringRequireUtf8();

                  ttsType_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  voiceName_ = s;
                  break;
                }
                case 24: {

                  speed_ = input.readInt32();
                  break;
                }
                case 32: {

                  volume_ = input.readInt32();
                  break;
                }
                case 40: {

                  pitch_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  format_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  audioDownloadType_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  context_ = s;
                  break;
                }
                case 74: {
                  // extTtsParams_ may still be the shared empty map or a map made immutable.
                  // Parsing into it directly would change shared state or fail, so a private
                  // mutable copy is taken on the first entry only.
                  if (!extTtsParams_.isMutable()) {
                    extTtsParams_ =
                        extTtsParams_.mutableCopy();
                  }
                  // Each field-9 record holds one key/value pair. A later record with the same key
                  // replaces the earlier value, so the last occurrence on the wire wins.
                  ExtTtsParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extTtsParams_, input, extensionRegistry);
                  break;
                }
                // Unknown tags are skipped and their content is not kept in this message.
                // skipField returns false on an end-group tag, which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the loop through a RuntimeException wrapping
            // InvalidProtocolBufferException. The partially filled message is attached, so callers
            // can inspect what was read before the failure. Plain IOExceptions are converted to
            // the same shape.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own. After the loop it falls through to here, and
        // the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so the unlocked read is valid. The lock
          // makes sure only one parser is built even if several threads ask at once.
          if (PARSER == null) {    synchronized (TtsParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<TtsParam>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
      throw new UnsupportedOperationException();
    }

    public static TtsParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TtsParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    }

    /**
     * Read-only view of TtsParam's fields. Unset strings read as the default value, int32 fields
     * read as 0, and the map reads as empty.
     */
    public interface TtsParamOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string ttsType = 1;</code>
         * @return The ttsType.
         */
        String getTtsType();
        /**
         * <code>string ttsType = 1;</code>
         * @return The bytes for ttsType.
         */
        ByteString
                getTtsTypeBytes();

        /**
         * <code>string voiceName = 2;</code>
         * @return The voiceName.
         */
        String getVoiceName();
        /**
         * <code>string voiceName = 2;</code>
         * @return The bytes for voiceName.
         */
        ByteString
                getVoiceNameBytes();

        /**
         * <code>int32 speed = 3;</code>
         * @return The speed.
         */
        int getSpeed();

        /**
         * <code>int32 volume = 4;</code>
         * @return The volume.
         */
        int getVolume();

        /**
         * <code>int32 pitch = 5;</code>
         * @return The pitch.
         */
        int getPitch();

        /**
         * <code>string format = 6;</code>
         * @return The format.
         */
        String getFormat();
        /**
         * <code>string format = 6;</code>
         * @return The bytes for format.
         */
        ByteString
                getFormatBytes();

        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The audioDownloadType.
         */
        String getAudioDownloadType();
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The bytes for audioDownloadType.
         */
        ByteString
                getAudioDownloadTypeBytes();

        /**
         * <code>string context = 8;</code>
         * @return The context.
         */
        String getContext();
        /**
         * <code>string context = 8;</code>
         * @return The bytes for context.
         */
        ByteString
                getContextBytes();

        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        int getExtTtsParamsCount();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        boolean containsExtTtsParams(
                String key);
        /**
         * Use {@link #getExtTtsParamsMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtTtsParams();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        Map<String, String>
        getExtTtsParamsMap();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        String getExtTtsParamsOrDefault(
                String key,
                String defaultValue);
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        String getExtTtsParamsOrThrow(
                String key);
    }

    /**
     * Immutable message for recognition settings. Its setters are private, so it is changed only
     * through code inside this class, and its string fields are never null.
     */
    public static final class RecognitionParam extends
            com.google.protobuf.GeneratedMessageLite<
                    RecognitionParam, RecognitionParam.Builder> implements
            RecognitionParamOrBuilder {
        private static volatile Parser<RecognitionParam> PARSER;
        /**
         * Every parse and every new builder starts from this shared instance. It must be frozen
         * before first use.
         */
        private static final RecognitionParam DEFAULT_INSTANCE = new RecognitionParam();

        static {
            // Runs before any caller can reach DEFAULT_INSTANCE, so nothing can mutate the shared
            // map fields.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Strings start non-null, so the getters never return null and the isEmpty checks
         * elsewhere are safe.
         */
        private RecognitionParam() {
            format_ = "";
            resultLevel_ = "";
        }


        public static final int EXTRECOGNITIONPARAMS_FIELD_NUMBER = 9;
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> extRecognitionParams_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetExtRecognitionParams() {
            return extRecognitionParams_;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        @SuppressWarnings("unused")
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableExtRecognitionParamsMap() {
            return internalGetMutableExtRecognitionParams();
        }
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableExtRecognitionParams() {
            // The field starts as the shared empty map, so it must be copied before its first
            // change. After that the same mutable map is reused.
            if (!extRecognitionParams_.isMutable()) {
                extRecognitionParams_ = extRecognitionParams_.mutableCopy();
            }
            return extRecognitionParams_;
        }

        @java.lang.Override
        public int getExtRecognitionParamsCount() {
            return internalGetExtRecognitionParams().size();
        }

        @java.lang.Override
        public boolean containsExtRecognitionParams(java.lang.String key) {
            // A null key throws rather than returning false. Map keys can never be null.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtRecognitionParams().containsKey(key);
        }

        /**
         * Use {@link #getExtRecognitionParamsMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public Map<java.lang.String, java.lang.String> getExtRecognitionParams() {
            return getExtRecognitionParamsMap();
        }

        @java.lang.Override
        public Map<java.lang.String, java.lang.String> getExtRecognitionParamsMap() {
            // A read-only view. Callers cannot change the message through it, but it reflects the
            // backing map.
            return Collections.unmodifiableMap(internalGetExtRecognitionParams());
        }

        @java.lang.Override
        public java.lang.String getExtRecognitionParamsOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            // The default is returned only when the key is absent. A present key returns its
            // stored value.
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetExtRecognitionParams();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @java.lang.Override
        public java.lang.String getExtRecognitionParamsOrThrow(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetExtRecognitionParams();
            // An absent key is reported as IllegalArgumentException, not NoSuchElementException or
            // null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private int bitField0_;
        public static final int FORMAT_FIELD_NUMBER = 1;
        private java.lang.String format_;
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        public java.lang.String getFormat() {
            return format_;
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        public com.google.protobuf.ByteString
        getFormatBytes() {
            // Encodes a new UTF-8 ByteString on every call, so callers inside loops should keep
            // the result.
            return com.google.protobuf.ByteString.copyFromUtf8(format_);
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void setFormat(
                java.lang.String value) {
            // Null is refused because the field must stay non-null. Clear the field instead of
            // passing null.
            if (value == null) {
                throw new NullPointerException();
            }

            format_ = value;
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void clearFormat() {

            // Resets to the default instance's value rather than to null, which keeps the non-null
            // rule.
            format_ = getDefaultInstance().getFormat();
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void setFormatBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so format_ always holds
            // decodable text.
            checkByteStringIsUtf8(value);
            format_ = value.toStringUtf8();
        }

        public static final int SAMPLERATE_FIELD_NUMBER = 2;
        private int sampleRate_;
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        public int getSampleRate() {
            return sampleRate_;
        }
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        private void setSampleRate(int value) {

            sampleRate_ = value;
        }
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        private void clearSampleRate() {

            sampleRate_ = 0;
        }

        public static final int SPEEXSIZE_FIELD_NUMBER = 3;
        private int speexSize_;
        /**
         * <code>int32 speexSize = 3;</code>
         */
        public int getSpeexSize() {
            return speexSize_;
        }
        /**
         * <code>int32 speexSize = 3;</code>
         */
        private void setSpeexSize(int value) {

            speexSize_ = value;
        }
        /**
         * <code>int32 speexSize = 3;</code>
         */
        private void clearSpeexSize() {

            speexSize_ = 0;
        }

        public static final int RESULTLEVEL_FIELD_NUMBER = 4;
        private java.lang.String resultLevel_;
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        public java.lang.String getResultLevel() {
            return resultLevel_;
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        public com.google.protobuf.ByteString
        getResultLevelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(resultLevel_);
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void setResultLevel(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            resultLevel_ = value;
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void clearResultLevel() {

            // Resets to the default instance's value, keeping resultLevel_ non-null.
            resultLevel_ = getDefaultInstance().getResultLevel();
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void setResultLevelBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them in resultLevel_.
            checkByteStringIsUtf8(value);
            resultLevel_ = value.toStringUtf8();
        }

        public static final int ISVAD_FIELD_NUMBER = 6;
        private boolean isVad_;
        /**
         * <code>bool isVad = 6;</code>
         */
        public boolean getIsVad() {
            return isVad_;
        }
        /**
         * <code>bool isVad = 6;</code>
         */
        private void setIsVad(boolean value) {

            isVad_ = value;
        }
        /**
         * <code>bool isVad = 6;</code>
         */
        private void clearIsVad() {

            isVad_ = false;
        }

        public static final int EOS_FIELD_NUMBER = 7;
        private int eos_;
        /**
         * <code>int32 eos = 7;</code>
         */
        public int getEos() {
            return eos_;
        }
        /**
         * <code>int32 eos = 7;</code>
         */
        private void setEos(int value) {

            eos_ = value;
        }
        /**
         * <code>int32 eos = 7;</code>
         */
        private void clearEos() {

            eos_ = 0;
        }

        public static final int RECOGNITIONUSERDATA_FIELD_NUMBER = 8;
        private RecognitionUserData recognitionUserData_;
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        @java.lang.Override
        public boolean hasRecognitionUserData() {
            // Presence is tracked only by the null check. Setting the default instance still
            // counts as present.
            return recognitionUserData_ != null;
        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        @java.lang.Override
        public RecognitionUserData getRecognitionUserData() {
            // Never returns null. An absent field reads as the empty default instance.
            return recognitionUserData_ == null ? RecognitionUserData.getDefaultInstance() : recognitionUserData_;
        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void setRecognitionUserData(RecognitionUserData value) {
            // Null is refused. Use clearRecognitionUserData to remove the field.
            if (value == null) {
                throw new NullPointerException();
            }
            recognitionUserData_ = value;

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void setRecognitionUserData(
                RecognitionUserData.Builder builderForValue) {
            // The builder is built at call time, so later changes to that builder do not reach
            // this field.
            recognitionUserData_ = builderForValue.build();

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void mergeRecognitionUserData(RecognitionUserData value) {
            // A present, non-default value is merged field by field through a builder. A null or
            // default current value is simply replaced by value.
            if (recognitionUserData_ != null &&
                    recognitionUserData_ != RecognitionUserData.getDefaultInstance()) {
                recognitionUserData_ =
                        RecognitionUserData.newBuilder(recognitionUserData_).mergeFrom(value).buildPartial();
            } else {
                recognitionUserData_ = value;
            }

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void clearRecognitionUserData() {  recognitionUserData_ = null;

        }

        /**
         * The holder defers creating the entry prototype until the map is first used. Key and
         * value are both strings whose default is the empty string.
         */
        private static final class ExtRecognitionParamsDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                    .<String, String>newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {

            // Fields equal to their default (empty string, 0, false, no message) are not written,
            // so a reader cannot tell a field set to its default from one never set. Fields are
            // written in ascending field number, and number 5 is not used.
            if (!format_.isEmpty()) {
                output.writeString(1, getFormat());
            }
            if (sampleRate_ != 0) {
                output.writeInt32(2, sampleRate_);
            }
            if (speexSize_ != 0) {
                output.writeInt32(3, speexSize_);
            }
            if (!resultLevel_.isEmpty()) {
                output.writeString(4, getResultLevel());
            }
            if (isVad_ != false) {
                output.writeBool(6, isVad_);
            }
            if (eos_ != 0) {
                output.writeInt32(7, eos_);
            }
            if (recognitionUserData_ != null) {
                output.writeMessage(8, getRecognitionUserData());
            }
            // Each map entry is written as a separate nested message under field 9, holding the
            // key as field 1 and the value as field 2. Output order follows the map's iteration
            // order.
            for (Map.Entry<String, String> entry
                    : internalGetExtRecognitionParams().entrySet()) {
                ExtRecognitionParamsDefaultEntryHolder.defaultEntry.serializeTo(
                        output,
                        9,
                        entry.getKey(),
                        entry.getValue());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching is valid because a built message is
            // not changed afterwards. Every condition here must match writeTo exactly, or a length
            // prefix written for nested or delimited output will disagree with the bytes.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!format_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getFormat());
            }
            if (sampleRate_ != 0) {
                // For example, a sample rate of 16000 costs 3 bytes: 1 byte of tag plus 2 bytes of
                // varint, because 16000 is below 16384 (2^14).
                size += CodedOutputStream.computeInt32Size(2, sampleRate_);
            }
            if (speexSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, speexSize_);
            }
            if (!resultLevel_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getResultLevel());
            }
            if (isVad_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(6, isVad_);
            }
            // A negative int32 is sign-extended on the wire, so any negative eos costs 10 bytes of
            // varint plus the tag.
            if (eos_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, eos_);
            }
            if (recognitionUserData_ != null) {
                size += CodedOutputStream.computeMessageSize(8, getRecognitionUserData());
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtRecognitionParams().entrySet()) {
                // Map entries are sized one by one, exactly as writeTo emits them.
                size += ExtRecognitionParamsDefaultEntryHolder.defaultEntry
                        .computeMessageSize(9, entry.getKey(), entry.getValue());
            }

            memoizedSerializedSize = size;
            return size;
        }

        public static RecognitionParam parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecognitionParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecognitionParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecognitionParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecognitionParam parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecognitionParam parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecognitionParam parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // toBuilder goes through NEW_BUILDER, which always returns this Builder type, so the
            // cast holds.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecognitionParam prototype) {
            // Starts from the default instance and merges in prototype. Since only non-default
            // fields are copied onto all-default fields, the result equals prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RecognitionParam, Builder>
                implements
                RecognitionParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 请求格式
             */
            @Override
            public String getFormat() {
                return instance.getFormat();
            }
            /**
             * 请求格式
             */
            @Override
            public ByteString getFormatBytes() {
                return instance.getFormatBytes();
            }
            /**
             * 请求格式
             *
             * @param value The format to set.
             */
            public Builder setFormat(
                    String value) {
                // copyOnWrite runs before every change, so a message already returned by build,
                // which may share this instance, is not altered.
                copyOnWrite();
                instance.setFormat(value);
                return this;
            }
            /**
             * 请求格式
             */
            public Builder clearFormat() {
                copyOnWrite();
                instance.clearFormat();
                return this;
            }
            /**
             * 请求格式
             *
             * @param value The bytes for format to set.
             */
            public Builder setFormatBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFormatBytes(value);
                return this;
            }

            /**
             * 音频文件的采样率
             *
             * @return The sampleRate.
             */
            @Override
            public int getSampleRate() {
                return instance.getSampleRate();
            }
            /**
             * 音频文件的采样率
             *
             * @param value The sampleRate to set.
             * @return This builder for chaining.
             */
            public Builder setSampleRate(int value) {
                copyOnWrite();
                instance.setSampleRate(value);
                return this;
            }
            /**
             * 音频文件的采样率
             *
             * @return This builder for chaining.
             */
            public Builder clearSampleRate() {
                copyOnWrite();
                instance.clearSampleRate();
                return this;
            }

            /**
             * speex音频帧长
             *
             * @return The speexSize.
             */
            @Override
            public int getSpeexSize() {
                return instance.getSpeexSize();
            }
            /**
             * speex音频帧长
             *
             * @param value The speexSize to set.
             * @return This builder for chaining.
             */
            public Builder setSpeexSize(int value) {
                copyOnWrite();
                instance.setSpeexSize(value);
                return this;
            }
            /**
             * speex音频帧长
             *
             * @return This builder for chaining.
             */
            public Builder clearSpeexSize() {
                copyOnWrite();
                instance.clearSpeexSize();
                return this;
            }

            /**
             * @return The resultLevel.
             */
            @Override
            public String getResultLevel() {
                return instance.getResultLevel();
            }
            /**
             * @return The bytes for resultLevel.
             */
            @Override
            public ByteString getResultLevelBytes() {
                return instance.getResultLevelBytes();
            }
            /**
             * @param value The resultLevel to set.
             * @return This builder for chaining.
             */
            public Builder setResultLevel(
                    String value) {
                copyOnWrite();
                instance.setResultLevel(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearResultLevel() {
                copyOnWrite();
                instance.clearResultLevel();
                return this;
            }
            /**
             * @param value The bytes for resultLevel to set.
             * @return This builder for chaining.
             */
            public Builder setResultLevelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setResultLevelBytes(value);
                return this;
            }

            /**
             * @return The isVad.
             */
            @Override
            public boolean getIsVad() {
                return instance.getIsVad();
            }
            /**
             * @param value The isVad to set.
             * @return This builder for chaining.
             */
            public Builder setIsVad(boolean value) {
                copyOnWrite();
                instance.setIsVad(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearIsVad() {
                copyOnWrite();
                instance.clearIsVad();
                return this;
            }

            /**
             * @return The eos.
             */
            @Override
            public int getEos() {
                return instance.getEos();
            }
            /**
             * @param value The eos to set.
             * @return This builder for chaining.
             */
            public Builder setEos(int value) {
                copyOnWrite();
                instance.setEos(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearEos() {
                copyOnWrite();
                instance.clearEos();
                return this;
            }

            @Override
            public boolean hasRecognitionUserData() {
                return instance.hasRecognitionUserData();
            }
            /**
             * @return The recognitionUserData.
             */
            @Override
            public RecognitionUserData getRecognitionUserData() {
                return instance.getRecognitionUserData();
            }
            public Builder setRecognitionUserData(RecognitionUserData value) {
                copyOnWrite();
                instance.setRecognitionUserData(value);
                return this;
                }
            public Builder setRecognitionUserData(
                    RecognitionUserData.Builder builderForValue) {
                copyOnWrite();
                instance.setRecognitionUserData(builderForValue);
                return this;
            }
            public Builder mergeRecognitionUserData(RecognitionUserData value) {
                copyOnWrite();
                instance.mergeRecognitionUserData(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearRecognitionUserData() {  copyOnWrite();
                instance.clearRecognitionUserData();
                return this;
                }

            @Override
            public int getExtRecognitionParamsCount() {
                return instance.getExtRecognitionParamsMap().size();
            }
            /**
             * 使用map类型，来存在自定义的参数
             */

            @Override
            public boolean containsExtRecognitionParams(
                    String key) {
                Objects.requireNonNull(key);
                return instance.getExtRecognitionParamsMap().containsKey(key);
            }

            public Builder clearExtRecognitionParams() {
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().clear();
                return this;
            }
            /**
             * 使用map类型，来存在自定义的参数
             */
            public Builder removeExtRecognitionParams(
                    String key) {
                // The null check comes before copyOnWrite, so a null key throws
                // NullPointerException without copying the instance.
                Objects.requireNonNull(key);
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().remove(key);
                return this;
            }

            /**
             * Use {@link #getExtRecognitionParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtRecognitionParams() {
                return getExtRecognitionParamsMap();
            }

            /**
             * 使用map类型，来存在自定义的参数
             */
            @Override
            public Map<String, String> getExtRecognitionParamsMap() {
                // This is a read-only view; changes must go through put, remove or clear on the
                // builder.
                return Collections.unmodifiableMap(
                        instance.getExtRecognitionParamsMap());
            }

            @Override
            public String getExtRecognitionParamsOrDefault(
                    String key,
                    String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> map = instance.getExtRecognitionParamsMap();
                // containsKey is tested rather than get returning null, so the default is returned
                // only when the key is absent.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * 使用map类型，来存在自定义的参数
             */
            @Override
            public String getExtRecognitionParamsOrThrow(
                    String key) {
                Objects.requireNonNull(key);
                Map<String, String> map = instance.getExtRecognitionParamsMap();
                if (!map.containsKey(key)) {
                    // An absent key throws with no message text.
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putExtRecognitionParams(
                    String key,
                    String value) {
                // Neither a null key nor a null value can enter the map through put.
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().put(key, value);
                return this;
            }

            public Builder putAllExtRecognitionParams(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().putAll(values);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecognitionParam();
                }
                case IS_INITIALIZED: {
                    // A non-null result here reports the message as initialized. There are no
                    // required fields, so every instance qualifies.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The map is the only mutable container here; freezing it stops changes
                    // through a built message.
                    extRecognitionParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RecognitionParam other = (RecognitionParam) arg1;
                    // In a merge, a non-default value in other replaces this one, and a default in
                    // other leaves this one unchanged. So a merge can never reset a field to zero,
                    // empty or false.
                    format_ = visitor.visitString(!format_.isEmpty(), format_,
                            !other.format_.isEmpty(), other.format_);
                    sampleRate_ = visitor.visitInt(sampleRate_ != 0, sampleRate_,
                            other.sampleRate_ != 0, other.sampleRate_);
                    speexSize_ = visitor.visitInt(speexSize_ != 0, speexSize_,
                            other.speexSize_ != 0, other.speexSize_);
                    resultLevel_ = visitor.visitString(!resultLevel_.isEmpty(), resultLevel_,
                            !other.resultLevel_.isEmpty(), other.resultLevel_);
                    // For a bool the value itself is its presence flag, since false is the
                    // default. A merge therefore never turns true back to false.
                    isVad_ = visitor.visitBoolean(isVad_, isVad_,
                            other.isVad_, other.isVad_);
                    eos_ = visitor.visitInt(eos_ != 0, eos_,
                            other.eos_ != 0, other.eos_);
                    // When both sides hold a message, the merge combines them field by field.
                    recognitionUserData_ = visitor.visitMessage(recognitionUserData_, other.recognitionUserData_);
                    // A merge adds other's entries and replaces the values of keys present in
                    // both.
                    extRecognitionParams_ = visitor.visitMap(
                            extRecognitionParams_, other.internalGetExtRecognitionParams());
                    // Only a merge ORs the presence bits; other visitors leave bitField0_ as it
                    // is.
                    if (visitor == MergeFromVisitor.INSTANCE) {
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
                            // Each tag is the field number shifted left three bits, ORed with the
                            // wire type. So 10 = (1 << 3) | 2 is field 1 as a length-delimited
                            // string, and 16 = (2 << 3) | 0 is field 2 as a varint. Any change of
                            // field number or type in writeTo must be matched by these case
                            // labels.
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // readStringRequireUtf8 throws on bytes that are not valid
                                    // UTF-8, and the parse then fails as
                                    // InvalidProtocolBufferException.
                                    format_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 16: {
                                    sampleRate_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    speexSize_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    resultLevel_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 48: {
                                    isVad_ = input.readBool();
                                    break;
                                }
                                case 56: {
                                    eos_ = input.readInt32();
                                    break;
                                }
                                case 66: {
                                    // merge into the message already present, if any
                                    RecognitionUserData.Builder subBuilder = null;
                                    if (recognitionUserData_ != null) {
                                        subBuilder = recognitionUserData_.toBuilder();
                                    }
                                    recognitionUserData_ = input.readMessage(RecognitionUserData.parser(), extensionRegistry);
                                    // The old value was captured before reading. Fields present in
                                    // the new bytes override it, and fields absent from them keep
                                    // their old values.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(recognitionUserData_);
                                        recognitionUserData_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 74: {
                                    // Once a message is built, MAKE_IMMUTABLE has frozen its map,
                                    // so parsing more entries into it first needs a private
                                    // mutable copy.
                                    if (!extRecognitionParams_.isMutable()) {
                                        extRecognitionParams_ = extRecognitionParams_.mutableCopy();
                                    }
                                    // Each entry arrives as its own field-9 record, so a key seen
                                    // twice keeps the value of the later one.
                                    ExtRecognitionParamsDefaultEntryHolder.defaultEntry.parseInto(
                                            extRecognitionParams_, input, extensionRegistry);
                                    break;
                                }
                                // Unknown fields are skipped and dropped, including a field 5 sent
                                // by a peer. skipField returns false on an end-group tag, which
                                // also ends this message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The library's parse calls unwrap this RuntimeException and rethrow the
                        // InvalidProtocolBufferException. Its unfinished message holds whatever
                        // fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException keeps only its message text once converted; its
                        // cause is not attached.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Parsed values are stored into this instance; the returned object is not the
                    // result.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and only one parser is ever stored.
                    Parser<RecognitionParam> parser = PARSER;
                    if (parser == null) {
                        synchronized (RecognitionParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RecognitionParam>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind not handled above is rejected.
            throw new UnsupportedOperationException();
        }

        public static RecognitionParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecognitionParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read access shared by RecognitionParam and its builder. Map getters throw on a null key.
     */
    public interface RecognitionParamOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        java.lang.String getFormat();
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        com.google.protobuf.ByteString
        getFormatBytes();

        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        int getSampleRate();

        /**
         * <code>int32 speexSize = 3;</code>
         */
        int getSpeexSize();

        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        java.lang.String getResultLevel();
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        com.google.protobuf.ByteString
        getResultLevelBytes();

        /**
         * <code>bool isVad = 6;</code>
         */
        boolean getIsVad();

        /**
         * <code>int32 eos = 7;</code>
         */
        int getEos();

        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        boolean hasRecognitionUserData();
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        RecognitionUserData getRecognitionUserData();

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        int getExtRecognitionParamsCount();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        boolean containsExtRecognitionParams(
                java.lang.String key);
        /**
         * Use {@link #getExtRecognitionParamsMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getExtRecognitionParams();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getExtRecognitionParamsMap();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */

        java.lang.String getExtRecognitionParamsOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */

        java.lang.String getExtRecognitionParamsOrThrow(
                java.lang.String key);
    }
    /**
     * Immutable message for user data: the hotWords string and the sceneInfo string map. Changes
     * go through its Builder.
     */
    public static final class RecognitionUserData extends
            com.google.protobuf.GeneratedMessageLite<
                    RecognitionUserData, RecognitionUserData.Builder> implements
            RecognitionUserDataOrBuilder {
        private static volatile Parser<RecognitionUserData> PARSER;
        private static final RecognitionUserData DEFAULT_INSTANCE = new RecognitionUserData();
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * hotWords starts non-null, so writeTo and getSerializedSize can call isEmpty without a
         * null check.
         */
        private RecognitionUserData() {
            hotWords_ = "";
        }

        public static final int HOTWORDS_FIELD_NUMBER = 1;
        private java.lang.String hotWords_;
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        public java.lang.String getHotWords() {
            return hotWords_;
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        public com.google.protobuf.ByteString
        getHotWordsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(hotWords_);
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void setHotWords(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            hotWords_ = value;
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void clearHotWords() {

            // Resets to the default instance's value, keeping hotWords_ non-null.
            hotWords_ = getDefaultInstance().getHotWords();
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void setHotWordsBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them in hotWords_.
            checkByteStringIsUtf8(value);
            hotWords_ = value.toStringUtf8();
        }

        public static final int SCENEINFO_FIELD_NUMBER = 2;
        /**
         * This holder class is loaded only on first use. It describes each sceneInfo entry as a
         * string key and string value, and the same entry description is used to write, size and
         * parse entries.
         */
        private static final class SceneInfoDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    java.lang.String, java.lang.String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<java.lang.String, java.lang.String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> sceneInfo_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetSceneInfo() {
            return sceneInfo_;
        }
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableSceneInfo() {
            // Same copy-before-first-write rule as in the parse path, so the shared empty map is
            // never changed.
            if (!sceneInfo_.isMutable()) {
                sceneInfo_ = sceneInfo_.mutableCopy();
            }
            return sceneInfo_;
        }

        @java.lang.Override
        public int getSceneInfoCount() {
            return internalGetSceneInfo().size();
        }

        @java.lang.Override
        public boolean containsSceneInfo(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetSceneInfo().containsKey(key);
        }

        /**
         * Use {@link #getSceneInfoMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public Map<java.lang.String, java.lang.String> getSceneInfo() {
            return getSceneInfoMap();
        }

        @java.lang.Override
        public Map<java.lang.String, java.lang.String> getSceneInfoMap() {
            // A read-only view over the message's own map, not a copy.
            return Collections.unmodifiableMap(internalGetSceneInfo());
        }

        @java.lang.Override
        public java.lang.String getSceneInfoOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetSceneInfo();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @java.lang.Override
        public java.lang.String getSceneInfoOrThrow(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetSceneInfo();
            // An absent key is reported as IllegalArgumentException.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        @SuppressWarnings("unused")
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableSceneInfoMap() {
            return internalGetMutableSceneInfo();
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty hotWords is the field default and is left off the wire, so a reader sees it
            // as empty again.
            if (!hotWords_.isEmpty()) {
                output.writeString(1, getHotWords());
            }
            // Each entry is written as a separate field-2 record in map iteration order. The byte
            // output therefore depends on that order, while the decoded map does not.
            for (Map.Entry<java.lang.String, java.lang.String> entry : internalGetSceneInfo().entrySet()) {
                SceneInfoDefaultEntryHolder.defaultEntry
                        .serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. Caching is sound only because a built message is
            // not changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // This count must match exactly what writeTo emits, field for field. Otherwise length
            // prefixes written by enclosing messages would be wrong.
            size = 0;
            if (!hotWords_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getHotWords());
            }
            for (Map.Entry<java.lang.String, java.lang.String> entry : internalGetSceneInfo().entrySet()) {
                size += SceneInfoDefaultEntryHolder.defaultEntry
                        .computeMessageSize(2, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom variants start from DEFAULT_INSTANCE, and they throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static RecognitionUserData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecognitionUserData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecognitionUserData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * is already at its end.
         */
        public static RecognitionUserData parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecognitionUserData.Builder newBuilder() {
            // The builder shares DEFAULT_INSTANCE until its first write, when copyOnWrite makes a
            // private copy.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RecognitionUserData.Builder newBuilder(RecognitionUserData prototype) {
            // The result holds the same field values as prototype. Only non-empty hotWords and all
            // sceneInfo entries carry over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // 由GeneratedMessageLite调用，按请求的操作分派
        @java.lang.Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecognitionUserData();
                // A non-null result means initialized. No field here is required, so every
                // instance passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the map so the built message and its default instance can be shared
                // without copies.
                case MAKE_IMMUTABLE:
                    sceneInfo_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new RecognitionUserData.Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RecognitionUserData other = (RecognitionUserData) arg1;
                    // The presence flags are "non-empty". Under a merge visitor, a non-empty
                    // hotWords in other replaces this one and an empty one leaves it unchanged.
                    hotWords_ = visitor.visitString(!hotWords_.isEmpty(), hotWords_,
                            !other.hotWords_.isEmpty(), other.hotWords_);
                    // Under a merge, entries from other are added, and other's value wins for a
                    // key present in both.
                    sceneInfo_ = visitor.visitMap(sceneInfo_, other.internalGetSceneInfo());
                    // bitField0_ is combined only when merging. Other visitors, such as equality
                    // checks, must not alter it.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) |
                                // 2 = 10. Any other wire type for field 1 is not matched here and
                                // is skipped as unknown.
                                case 10:
                                    hotWords_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Each map
                                // entry arrives as its own tagged sub-message, so this case runs
                                // once per entry. A repeated key overwrites the earlier value.
                                case 18:
                                    // The map may still be the shared empty or frozen instance, so
                                    // it is copied before the first entry is put into it.
                                    if (!sceneInfo_.isMutable()) {
                                        sceneInfo_ = sceneInfo_.mutableCopy();
                                    }
                                    SceneInfoDefaultEntryHolder.defaultEntry.parseInto(sceneInfo_, input, extensionRegistry);
                                    break;
                                default:
                                    // Unknown fields are discarded, not kept. skipField returns
                                    // false on an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // This method declares no checked exceptions, so parse errors travel
                            // wrapped in a RuntimeException. The exception carries the partly
                            // filled message as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException
                            // first, so callers see a single error type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE below, as
                // MERGE_FROM_STREAM does after its loop.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built. At most one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (RecognitionUserData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any operation not listed here is unsupported by this message.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static RecognitionUserData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecognitionUserData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder methods call copyOnWrite before each change, so a message already returned by
         * build() is never changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<RecognitionUserData, RecognitionUserData.Builder> implements
                RecognitionUserDataOrBuilder {
            private Builder() {
                super(RecognitionUserData.DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public java.lang.String getHotWords() {
                return instance.getHotWords();
            }

            @java.lang.Override
            public ByteString getHotWordsBytes() {
                return instance.getHotWordsBytes();
            }

            public RecognitionUserData.Builder setHotWords(java.lang.String value) {
                copyOnWrite();
                instance.setHotWords(value);
                return this;
            }

            public RecognitionUserData.Builder clearHotWords() {
                copyOnWrite();
                instance.clearHotWords();
                return this;
            }

            public RecognitionUserData.Builder setHotWordsBytes(ByteString value) {
                copyOnWrite();
                instance.setHotWordsBytes(value);
                return this;
            }

            @java.lang.Override
            public int getSceneInfoCount() {
                // Reads the builder's current instance, so the count reflects puts and removes
                // made so far.
                return instance.getSceneInfoMap().size();
            }

            @java.lang.Override
            public boolean containsSceneInfo(java.lang.String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getSceneInfoMap().containsKey(key);
            }

            public RecognitionUserData.Builder clearSceneInfo() {
                copyOnWrite();
                // Clears only the builder's private copy. Messages built earlier keep their
                // entries.
                instance.getMutableSceneInfoMap().clear();
                return this;
            }

            public RecognitionUserData.Builder removeSceneInfo(java.lang.String key) {
                // The key check comes before copyOnWrite, so a refused call leaves the builder
                // untouched. Removing an absent key does nothing.
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableSceneInfoMap().remove(key);
                return this;
            }

            /**
             * Use {@link #getSceneInfoMap()} instead.
             */
            @java.lang.Override
            @java.lang.Deprecated
            public Map<java.lang.String, java.lang.String> getSceneInfo() {
                return getSceneInfoMap();
            }

            @java.lang.Override
            public Map<java.lang.String, java.lang.String> getSceneInfoMap() {
                return Collections.unmodifiableMap(instance.getSceneInfoMap());
            }

            @java.lang.Override
            public java.lang.String getSceneInfoOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<java.lang.String, java.lang.String> map = instance.getSceneInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @java.lang.Override
            public java.lang.String getSceneInfoOrThrow(java.lang.String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<java.lang.String, java.lang.String> map = instance.getSceneInfoMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public RecognitionUserData.Builder putSceneInfo(java.lang.String key, java.lang.String value) {
                // Both null checks come before copyOnWrite, so a refused put leaves the builder
                // untouched.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableSceneInfoMap().put(key, value);
                return this;
            }

            public RecognitionUserData.Builder putAllSceneInfo(Map<java.lang.String, java.lang.String> values) {
                copyOnWrite();
                // Existing keys are overwritten by values from the given map.
                instance.getMutableSceneInfoMap().putAll(values);
                return this;
            }
        }
    }
    /**
     * Read access shared by RecognitionUserData and its Builder.
     */
    public interface RecognitionUserDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        java.lang.String getHotWords();
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        com.google.protobuf.ByteString
        getHotWordsBytes();

        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        int getSceneInfoCount();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        boolean containsSceneInfo(
                java.lang.String key);
        /**
         * Use {@link #getSceneInfoMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getSceneInfo();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getSceneInfoMap();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */

        java.lang.String getSceneInfoOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */

        java.lang.String getSceneInfoOrThrow(
                java.lang.String key);
    }
  /**
   * Read-only accessors shared by the message and its Builder, so code that only reads can accept
   * either.
   */
  public interface SemanticsParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>float lat = 1;</code>
     * @return The lat.
     */
    float getLat();

    /**
     * <code>float lng = 2;</code>
     * @return The lng.
     */
    float getLng();

    /**
     * <code>int32 topn = 3;</code>
     * @return The topn.
     */
    int getTopn();

    /**
     * <code>string persParam = 4;</code>
     * @return The persParam.
     */
    String getPersParam();
    /**
     * <code>string persParam = 4;</code>
     * @return The bytes for persParam.
     */
    com.google.protobuf.ByteString
        getPersParamBytes();

    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The cleanDialogHistory.
     */
    String getCleanDialogHistory();
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The bytes for cleanDialogHistory.
     */
    com.google.protobuf.ByteString
        getCleanDialogHistoryBytes();

    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The semanticsUserData.
     */
    String getSemanticsUserData();
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The bytes for semanticsUserData.
     */
    com.google.protobuf.ByteString
        getSemanticsUserDataBytes();

    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    int getExtSemanticsParamsCount();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    boolean containsExtSemanticsParams(
        String key);
    /**
     * Use {@link #getExtSemanticsParamsMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtSemanticsParams();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    Map<String, String>
    getExtSemanticsParamsMap();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */

    String getExtSemanticsParamsOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */

    String getExtSemanticsParamsOrThrow(
        String key);
  }

  /**
   * Immutable once built. Read it through the getters and change it through Builder, whose setters
   * reach the private ones below.
   */
  public static final class SemanticsParam extends
      com.google.protobuf.GeneratedMessageLite<
          SemanticsParam, SemanticsParam.Builder> implements
      SemanticsParamOrBuilder {
    /**
     * Private; instances come from the default instance, the Builder or parsing.
     */
    private SemanticsParam() {
    }
    private int bitField0_;
    public static final int LAT_FIELD_NUMBER = 1;
    private float lat_;
    /**
     * <code>float lat = 1;</code>
     * @return The lat.
     */
    @Override
    public float getLat() {
      return lat_;
    }
    /**
     * <code>float lat = 1;</code>
     * @param value The lat to set.
     */
    private void setLat(float value) {
      
      lat_ = value;
    }
    /**
     * <code>float lat = 1;</code>
     */
    private void clearLat() {

      lat_ = 0F;
    }

    public static final int LNG_FIELD_NUMBER = 2;
    private float lng_;
    /**
     * <code>float lng = 2;</code>
     * @return The lng.
     */
    @Override
    public float getLng() {
      return lng_;
    }
    /**
     * <code>float lng = 2;</code>
     * @param value The lng to set.
     */
    private void setLng(float value) {
      
      lng_ = value;
    }
    /**
     * <code>float lng = 2;</code>
     */
    private void clearLng() {

      lng_ = 0F;
    }

    public static final int TOPN_FIELD_NUMBER = 3;
    private int topn_;
    /**
     * <code>int32 topn = 3;</code>
     * @return The topn.
     */
    @Override
    public int getTopn() {
      return topn_;
    }
    /**
     * <code>int32 topn = 3;</code>
     * @param value The topn to set.
     */
    private void setTopn(int value) {
      
      topn_ = value;
    }
    /**
     * <code>int32 topn = 3;</code>
     */
    private void clearTopn() {

      topn_ = 0;
    }

    public static final int PERSPARAM_FIELD_NUMBER = 4;
    private String persParam_ = "";
    /**
     * <code>string persParam = 4;</code>
     * @return The persParam.
     */
    @Override
    public String getPersParam() {
      return persParam_;
    }
    /**
     * <code>string persParam = 4;</code>
     * @return The bytes for persParam.
     */
    @Override
    public com.google.protobuf.ByteString
        getPersParamBytes() {
      // Encodes the string to UTF-8 anew on every call, so callers in a loop pay the copy each
      // time.
      return com.google.protobuf.ByteString.copyFromUtf8(persParam_);
    }
    /**
     * <code>string persParam = 4;</code>
     * @param value The persParam to set.
     */
    private void setPersParam(
        String value) {
      // A null value throws NullPointerException and leaves the field unchanged.
      Objects.requireNonNull(value);
      
      persParam_ = value;
    }
    /**
     * <code>string persParam = 4;</code>
     */
    private void clearPersParam() {

      // Restores the default instance's value, so the field is treated as unset and is not
      // written.
      persParam_ = getDefaultInstance().getPersParam();
    }
    /**
     * <code>string persParam = 4;</code>
     * @param value The bytes for persParam to set.
     */
    private void setPersParamBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before the field is touched, which keeps every
      // stored string encodable.
      checkByteStringIsUtf8(value);
      persParam_ = value.toStringUtf8();

    }

    public static final int CLEANDIALOGHISTORY_FIELD_NUMBER = 5;
    private String cleanDialogHistory_ = "";
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The cleanDialogHistory.
     */
    @Override
    public String getCleanDialogHistory() {
      return cleanDialogHistory_;
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The bytes for cleanDialogHistory.
     */
    @Override
    public com.google.protobuf.ByteString
        getCleanDialogHistoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cleanDialogHistory_);
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @param value The cleanDialogHistory to set.
     */
    private void setCleanDialogHistory(
        String value) {
      Objects.requireNonNull(value);
      
      cleanDialogHistory_ = value;
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     */
    private void clearCleanDialogHistory() {

      cleanDialogHistory_ = getDefaultInstance().getCleanDialogHistory();
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @param value The bytes for cleanDialogHistory to set.
     */
    private void setCleanDialogHistoryBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      cleanDialogHistory_ = value.toStringUtf8();

    }

    public static final int SEMANTICSUSERDATA_FIELD_NUMBER = 6;
    private String semanticsUserData_ = "";
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The semanticsUserData.
     */
    @Override
    public String getSemanticsUserData() {
      return semanticsUserData_;
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The bytes for semanticsUserData.
     */
    @Override
    public com.google.protobuf.ByteString
        getSemanticsUserDataBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(semanticsUserData_);
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @param value The semanticsUserData to set.
     */
    private void setSemanticsUserData(
        String value) {
      Objects.requireNonNull(value);
      
      semanticsUserData_ = value;
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     */
    private void clearSemanticsUserData() {

      semanticsUserData_ = getDefaultInstance().getSemanticsUserData();
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @param value The bytes for semanticsUserData to set.
     */
    private void setSemanticsUserDataBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      semanticsUserData_ = value.toStringUtf8();

    }

    public static final int EXTSEMANTICSPARAMS_FIELD_NUMBER = 7;
    /**
     * Holds the entry codec for field 7. Key and value are strings with empty defaults, and it is
     * created only when this class is first used.
     */
    private static final class ExtSemanticsParamsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<String, String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Starts as the shared empty map. It must be copied before any write, never modified in place.
     */
    private com.google.protobuf.MapFieldLite<
        String, String> extSemanticsParams_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtSemanticsParams() {
      return extSemanticsParams_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtSemanticsParams() {
      // Copy-on-first-write: an immutable map, whether the shared empty one or one frozen by
      // MAKE_IMMUTABLE, is replaced by a mutable copy. Other instances sharing it are not
      // affected.
      if (!extSemanticsParams_.isMutable()) {
        extSemanticsParams_ = extSemanticsParams_.mutableCopy();
      }
      return extSemanticsParams_;
    }
    @Override
    public int getExtSemanticsParamsCount() {
      return internalGetExtSemanticsParams().size();
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override
    public boolean containsExtSemanticsParams(
        String key) {
      // Null keys are rejected, even for a plain lookup.
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtSemanticsParams().containsKey(key);
    }
    /**
     * Use {@link #getExtSemanticsParamsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtSemanticsParams() {
      return getExtSemanticsParamsMap();
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override
    public Map<String, String> getExtSemanticsParamsMap() {
      // Read-only view: a write through it throws, and changes go through the Builder.
      return java.util.Collections.unmodifiableMap(
          internalGetExtSemanticsParams());
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override

    public String getExtSemanticsParamsOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtSemanticsParams();
      // put never stores a null value, so this returns defaultValue only when the key is absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override

    public String getExtSemanticsParamsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtSemanticsParams();
      // A missing key throws IllegalArgumentException, not NoSuchElementException, and returns no
      // default.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Only called on a private instance that a Builder has already copied.
     */
    private Map<String, String>
    getMutableExtSemanticsParamsMap() {
      return internalGetMutableExtSemanticsParams();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // A field equal to its default (0, empty string, empty map) is never written, so a reader
      // cannot tell "unset" from "set to default". Since -0.0F != 0F is false, a negative zero is
      // not written and reads back as 0.0; a NaN is written.
      if (lat_ != 0F) {
        output.writeFloat(1, lat_);
      }
      if (lng_ != 0F) {
        output.writeFloat(2, lng_);
      }
      // int32 is encoded as a varint, so topn 5 costs 2 bytes (tag plus one byte), while any
      // negative topn is sign-extended to 10 bytes, 11 in total.
      if (topn_ != 0) {
        output.writeInt32(3, topn_);
      }
      if (!persParam_.isEmpty()) {
        output.writeString(4, getPersParam());
      }
      if (!cleanDialogHistory_.isEmpty()) {
        output.writeString(5, getCleanDialogHistory());
      }
      if (!semanticsUserData_.isEmpty()) {
        output.writeString(6, getSemanticsUserData());
      }
      // Each entry is written as a separate field-7 entry message, in the map's iteration order.
      for (Map.Entry<String, String> entry
          : internalGetExtSemanticsParams().entrySet()) {
        ExtSemanticsParamsDefaultEntryHolder.defaultEntry.serializeTo(
            output, 7, entry.getKey(), entry.getValue());
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, with -1 meaning "not yet computed". This holds
      // only because a built message is never changed; mutation goes through the Builder, which
      // copies first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // The checks below must match writeTo field by field, or the cached size will disagree with
      // the bytes written. For example, lat 1.5 and topn 5 give 5 + 2 = 7 bytes.
      size = 0;
      if (lat_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, lat_);
      }
      if (lng_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, lng_);
      }
      if (topn_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, topn_);
      }
      if (!persParam_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPersParam());
      }
      if (!cleanDialogHistory_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getCleanDialogHistory());
      }
      if (!semanticsUserData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getSemanticsUserData());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtSemanticsParams().entrySet()) {
        size += ExtSemanticsParamsDefaultEntryHolder.defaultEntry
            .computeMessageSize(7, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static SemanticsParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SemanticsParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SemanticsParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SemanticsParam parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SemanticsParam parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the immutable default instance and copies before its first
      // change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SemanticsParam prototype) {
      // Merges the prototype in, so only its non-default fields and map entries are carried over.
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable builder over a private message copy. The getters read that copy and the setters copy
     * it first when needed.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SemanticsParam, Builder> implements
        SemanticsParamOrBuilder {
      /**
       * Private; obtain builders through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>float lat = 1;</code>
       * @return The lat.
       */
      @Override
      public float getLat() {
        return instance.getLat();
      }
      /**
       * <code>float lat = 1;</code>
       * @param value The lat to set.
       * @return This builder for chaining.
       */
      public Builder setLat(float value) {
        // copyOnWrite runs before every change, so a message already returned by build() keeps its
        // values.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * <code>float lat = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * <code>float lng = 2;</code>
       * @return The lng.
       */
      @Override
      public float getLng() {
        return instance.getLng();
      }
      /**
       * <code>float lng = 2;</code>
       * @param value The lng to set.
       * @return This builder for chaining.
       */
      public Builder setLng(float value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      /**
       * <code>float lng = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }

      /**
       * <code>int32 topn = 3;</code>
       * @return The topn.
       */
      @Override
      public int getTopn() {
        return instance.getTopn();
      }
      /**
       * <code>int32 topn = 3;</code>
       * @param value The topn to set.
       * @return This builder for chaining.
       */
      public Builder setTopn(int value) {
        copyOnWrite();
        instance.setTopn(value);
        return this;
      }
      /**
       * <code>int32 topn = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTopn() {
        copyOnWrite();
        instance.clearTopn();
        return this;
      }

      /**
       * <code>string persParam = 4;</code>
       * @return The persParam.
       */
      @Override
      public String getPersParam() {
        return instance.getPersParam();
      }
      /**
       * <code>string persParam = 4;</code>
       * @return The bytes for persParam.
       */
      @Override
      public com.google.protobuf.ByteString
          getPersParamBytes() {
        return instance.getPersParamBytes();
      }
      /**
       * <code>string persParam = 4;</code>
       * @param value The persParam to set.
       * @return This builder for chaining.
       */
      public Builder setPersParam(
          String value) {
        copyOnWrite();
        instance.setPersParam(value);
        return this;
      }
      /**
       * <code>string persParam = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPersParam() {
        copyOnWrite();
        instance.clearPersParam();
        return this;
      }
      /**
       * <code>string persParam = 4;</code>
       * @param value The bytes for persParam to set.
       * @return This builder for chaining.
       */
      public Builder setPersParamBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPersParamBytes(value);
        return this;
      }

      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return The cleanDialogHistory.
       */
      @Override
      public String getCleanDialogHistory() {
        return instance.getCleanDialogHistory();
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return The bytes for cleanDialogHistory.
       */
      @Override
      public com.google.protobuf.ByteString
          getCleanDialogHistoryBytes() {
        return instance.getCleanDialogHistoryBytes();
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @param value The cleanDialogHistory to set.
       * @return This builder for chaining.
       */
      public Builder setCleanDialogHistory(
          String value) {
        copyOnWrite();
        instance.setCleanDialogHistory(value);
        return this;
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearCleanDialogHistory() {
        copyOnWrite();
        instance.clearCleanDialogHistory();
        return this;
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @param value The bytes for cleanDialogHistory to set.
       * @return This builder for chaining.
       */
      public Builder setCleanDialogHistoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCleanDialogHistoryBytes(value);
        return this;
      }

      /**
       * <code>string semanticsUserData = 6;</code>
       * @return The semanticsUserData.
       */
      @Override
      public String getSemanticsUserData() {
        return instance.getSemanticsUserData();
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @return The bytes for semanticsUserData.
       */
      @Override
      public com.google.protobuf.ByteString
          getSemanticsUserDataBytes() {
        return instance.getSemanticsUserDataBytes();
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @param value The semanticsUserData to set.
       * @return This builder for chaining.
       */
      public Builder setSemanticsUserData(
          String value) {
        copyOnWrite();
        instance.setSemanticsUserData(value);
        return this;
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSemanticsUserData() {
        copyOnWrite();
        instance.clearSemanticsUserData();
        return this;
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @param value The bytes for semanticsUserData to set.
       * @return This builder for chaining.
       */
      public Builder setSemanticsUserDataBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSemanticsUserDataBytes(value);
        return this;
      }


      @Override
      public int getExtSemanticsParamsCount() {
        // Reads go straight to the current instance and need no copy.
        return instance.getExtSemanticsParamsMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override
      public boolean containsExtSemanticsParams(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtSemanticsParamsMap().containsKey(key);
      }

      public Builder clearExtSemanticsParams() {
        copyOnWrite();
        // Clears only this builder's own copy, not the map of any message built earlier.
        instance.getMutableExtSemanticsParamsMap().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */

      public Builder removeExtSemanticsParams(
          String key) {
        // The null check comes before copyOnWrite, so a rejected call leaves the builder
        // untouched.
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtSemanticsParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtSemanticsParams() {
        return getExtSemanticsParamsMap();
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override
      public Map<String, String> getExtSemanticsParamsMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getExtSemanticsParamsMap());
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override

      public String getExtSemanticsParamsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtSemanticsParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override

      public String getExtSemanticsParamsOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtSemanticsParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putExtSemanticsParams(
          String key,
          String value) {
        // Null keys and values are both rejected before any copy, which is what lets getters treat
        // a null from get as "absent".
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */

      public Builder putAllExtSemanticsParams(
          Map<String, String> values) {
        // Copies before writing, like the other mutators. Entries are added with put semantics, so
        // existing keys are overwritten.
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().putAll(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SemanticsParam();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map so that any later write through it fails. The scalar fields are guarded
        // only by their setters being private.
        case MAKE_IMMUTABLE: {
          extSemanticsParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge rule: a scalar or string from other replaces ours only when other's value is
        // non-default. A merge therefore cannot reset a field to 0 or empty; use the clear methods
        // for that.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SemanticsParam other = (SemanticsParam) arg1;
          lat_ = visitor.visitFloat(lat_ != 0F, lat_,
              other.lat_ != 0F, other.lat_);
          lng_ = visitor.visitFloat(lng_ != 0F, lng_,
              other.lng_ != 0F, other.lng_);
          topn_ = visitor.visitInt(topn_ != 0, topn_,
              other.topn_ != 0, other.topn_);
          persParam_ = visitor.visitString(
              !persParam_.isEmpty(), persParam_,
              !other.persParam_.isEmpty(), other.persParam_);
          cleanDialogHistory_ = visitor.visitString(
              !cleanDialogHistory_.isEmpty(), cleanDialogHistory_,
              !other.cleanDialogHistory_.isEmpty(), other.cleanDialogHistory_);
          semanticsUserData_ = visitor.visitString(
              !semanticsUserData_.isEmpty(), semanticsUserData_,
              !other.semanticsUserData_.isEmpty(), other.semanticsUserData_);
          // Map entries from other are added to ours, and other's value wins when both have the
          // same key.
          extSemanticsParams_= visitor.visitMap(
              extSemanticsParams_, other.internalGetExtSemanticsParams());
          // Presence bits are combined only when the visitor is the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Nothing after the try block returns, so a finished stream merge falls through to the
        // next case and returns DEFAULT_INSTANCE. The fields have already been written into this
        // instance by then. Put any new case below this one with that in mind.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which ends the loop; a tag equal to 0 never
              // names a real field.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 13 is field 1 shifted left by three, ORed with wire type 5 (fixed 32-bit):
                // 1*8+5. Changing a field number or type means recomputing this constant.
                case 13: {
                  lat_ = input.readFloat();
                  break;
                }
                // Tag 21 is field 2 with wire type 5: 2*8+5.
                case 21: {
                  lng_ = input.readFloat();
                  break;
                }
                // Tag 24 is field 3 with wire type 0 (varint): 3*8+0.
                case 24: {
                  topn_ = input.readInt32();
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (length-delimited): 4*8+2.
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8, so a parsed string
                // is always well-formed.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  persParam_ = s;
                  break;
                }
                // Tag 42 is field 5, length-delimited: 5*8+2.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  cleanDialogHistory_ = s;
                  break;
                }
                // Tag 50 is field 6, length-delimited: 6*8+2.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  semanticsUserData_ = s;
                  break;
                }
                // Tag 58 is field 7, length-delimited: 7*8+2. Each map entry arrives as its own
                // field-7 record.
                case 58: {
                  // The map field may still be the shared immutable empty map, so it is copied
                  // before the first entry is parsed into it.
                  if (!extSemanticsParams_.isMutable()) {
                    extSemanticsParams_ =
                        extSemanticsParams_.mutableCopy();
                  }
                  // Entries go into the map one by one, so when a key repeats in the stream the
                  // later entry's value replaces the earlier one.
                  ExtSemanticsParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extSemanticsParams_, input, extensionRegistry);
                  break;
                }
                // Unknown tags are skipped and not kept, so parsing and writing again drops them.
                // skipField returns false on an end-group tag, which stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The parse error is rethrown unchecked with this partly filled message attached, so a
            // caller can still see the fields read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are turned into InvalidProtocolBufferException, keeping only the
            // message text, then wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking. The volatile field on PARSER
          // makes the object built inside the lock visible to threads that skip it.
          if (PARSER == null) {    synchronized (SemanticsParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SemanticsParam>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method kind not handled above is unsupported for this message.
      throw new UnsupportedOperationException();
    }

    /**
     * Single immutable instance holding every field at its default. Builders start from it, and
     * the clear methods read their reset values from it.
     */
    private static final SemanticsParam DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SemanticsParam();
      // Must run before the instance is handed out, so no caller can change the shared default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SemanticsParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SemanticsParam> PARSER;

    /**
     * Returns the parser created lazily by GET_PARSER; repeated calls return the same object.
     */
    public static com.google.protobuf.Parser<SemanticsParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Immutable message with four string fields, an int32 field and a string-to-string map, numbered
   * 1 to 6. Empty strings, zero and an empty map are the defaults. None of them is written to the
   * wire, so an all-default message serializes to zero bytes.
   */
  public  static final class AIUICommonConfig extends
      GeneratedMessageLite<
          AIUICommonConfig, AIUICommonConfig.Builder> implements
      AIUICommonConfigOrBuilder {
    private AIUICommonConfig() {
      scene_ = "";
      authId_ = "";
      dataType_ = "";
      interactMode_ = "";
    }
    private int bitField0_;
    public static final int SCENE_FIELD_NUMBER = 1;
    private String scene_;
    @Override
    public String getScene() {
      return scene_;
    }
    @Override
    public ByteString
        getSceneBytes() {
      // Encodes anew on each call. Prefer getScene() when only the String is needed.
      return ByteString.copyFromUtf8(scene_);
    }
    private void setScene(
        String value) {
      Objects.requireNonNull(value);

      scene_ = value;
    }
    /**
     * Resets the field to the default instance's value, the empty string.
     */
    private void clearScene() {

      scene_ = getDefaultInstance().getScene();
    }
    /**
     * Rejects a ByteString that is not valid UTF-8, so the stored String always round-trips.
     */
    private void setSceneBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      scene_ = value.toStringUtf8();

    }

    public static final int AUTHID_FIELD_NUMBER = 2;
    private String authId_;
    @Override
    public String getAuthId() {
      return authId_;
    }
    @Override
    public ByteString
        getAuthIdBytes() {
      return ByteString.copyFromUtf8(authId_);
    }
    private void setAuthId(
        String value) {
      Objects.requireNonNull(value);

      authId_ = value;
    }
    private void clearAuthId() {

      authId_ = getDefaultInstance().getAuthId();
    }
    private void setAuthIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      authId_ = value.toStringUtf8();

    }

    public static final int DATATYPE_FIELD_NUMBER = 3;
    private String dataType_;
    @Override
    public String getDataType() {
      return dataType_;
    }
    @Override
    public ByteString
        getDataTypeBytes() {
      return ByteString.copyFromUtf8(dataType_);
    }
    private void setDataType(
        String value) {
      Objects.requireNonNull(value);

      dataType_ = value;
    }
    private void clearDataType() {

      dataType_ = getDefaultInstance().getDataType();
    }
    private void setDataTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      dataType_ = value.toStringUtf8();

    }

    public static final int INTERACTMODE_FIELD_NUMBER = 4;
    private String interactMode_;
    @Override
    public String getInteractMode() {
      return interactMode_;
    }
    @Override
    public ByteString
        getInteractModeBytes() {
      return ByteString.copyFromUtf8(interactMode_);
    }
    private void setInteractMode(
        String value) {
      Objects.requireNonNull(value);

      interactMode_ = value;
    }
    private void clearInteractMode() {

      interactMode_ = getDefaultInstance().getInteractMode();
    }
    private void setInteractModeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      interactMode_ = value.toStringUtf8();

    }

    public static final int CLOSEDELAY_FIELD_NUMBER = 5;
    private int closeDelay_;
    @Override
    public int getCloseDelay() {
      return closeDelay_;
    }
    private void setCloseDelay(int value) {
      
      closeDelay_ = value;
    }
    private void clearCloseDelay() {
      
      closeDelay_ = 0;
    }

    public static final int EXTCOMMONPARAMS_FIELD_NUMBER = 6;
    /**
     * Holder class so the entry template is built on first use of the map. Both key and value
     * default to the empty string.
     */
    private static final class ExtCommonParamsDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite.<String, String>newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    private MapFieldLite<
        String, String> extCommonParams_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtCommonParams() {
      return extCommonParams_;
    }
    /**
     * The map starts as the shared empty map, or may have been made immutable. It is copied before
     * the first write so other instances never see the change.
     */
    private MapFieldLite<String, String>
    internalGetMutableExtCommonParams() {
      if (!extCommonParams_.isMutable()) {
        extCommonParams_ = extCommonParams_.mutableCopy();
      }
      return extCommonParams_;
    }
    @Override

    public int getExtCommonParamsCount() {
      return internalGetExtCommonParams().size();
    }
    @Override

    public boolean containsExtCommonParams(
        String key) {
      Objects.requireNonNull(key);
      return internalGetExtCommonParams().containsKey(key);
    }
    /**
     * Use {@link #getExtCommonParamsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtCommonParams() {
      return getExtCommonParamsMap();
    }
    @Override

    public Map<String, String> getExtCommonParamsMap() {
      // A read-only view; callers cannot change the message through it.
      return Collections.unmodifiableMap(
          internalGetExtCommonParams());
    }
    @Override

    public String getExtCommonParamsOrDefault(
        String key,
        String defaultValue) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map =
          internalGetExtCommonParams();
      // Looks up by containsKey first, so a missing key yields defaultValue rather than null.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public String getExtCommonParamsOrThrow(
        String key) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map =
          internalGetExtCommonParams();
      // A missing key throws IllegalArgumentException with no message.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Mutable access is private. Outside code can change the map only through the Builder.
     */
    private Map<String, String> getMutableExtCommonParamsMap() {
      return internalGetMutableExtCommonParams();
    }
    /**
     * The skip conditions must match getSerializedSize exactly. Otherwise the size reported ahead
     * of writing disagrees with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!scene_.isEmpty()) {
        output.writeString(1, getScene());
      }
      if (!authId_.isEmpty()) {
        output.writeString(2, getAuthId());
      }
      if (!dataType_.isEmpty()) {
        output.writeString(3, getDataType());
      }
      if (!interactMode_.isEmpty()) {
        output.writeString(4, getInteractMode());
      }
      if (closeDelay_ != 0) {
        output.writeInt32(5, closeDelay_);
      }
      // Each entry is written as a separate field-6 record holding key field 1 and value field 2.
      // The byte order follows the map's iteration order.
      for (Map.Entry<String, String> entry
           : internalGetExtCommonParams().entrySet()) {
        ExtCommonParamsDefaultEntryHolder.defaultEntry.serializeTo(output, 6, entry.getKey(),
        entry.getValue());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, where -1 means not yet computed. Caching holds
     * only because a built message no longer changes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!scene_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getScene());
      }
      if (!authId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getAuthId());
      }
      if (!dataType_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getDataType());
      }
      if (!interactMode_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getInteractMode());
      }
      // A negative int32 costs a 10-byte varint. For example, -1 takes 11 bytes with its tag,
      // while 5 takes 2.
      if (closeDelay_ != 0) {
        size += CodedOutputStream.computeInt32Size(5, closeDelay_);
      }
      for (Map.Entry<String, String> entry
           : internalGetExtCommonParams().entrySet()) {
        size += ExtCommonParamsDefaultEntryHolder.defaultEntry.computeMessageSize(6, entry.getKey(),
        entry.getValue());
      }

      memoizedSerializedSize = size;
      return size;
    }

    public static AIUICommonConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AIUICommonConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AIUICommonConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AIUICommonConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the immutable default instance and copy it on the first write.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies into the new builder only the fields that are non-empty or non-zero in prototype.
     */
    public static Builder newBuilder(AIUICommonConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter first calls copyOnWrite, so a message already returned by build() is never
     * changed by later calls on the builder.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AIUICommonConfig, Builder> implements
        AIUICommonConfigOrBuilder {
      /**
       * Private constructor, so a builder is obtained through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getScene() {
        return instance.getScene();
      }
      @Override
      public ByteString
          getSceneBytes() {
        return instance.getSceneBytes();
      }
      public Builder setScene(
          String value) {
        copyOnWrite();
        instance.setScene(value);
        return this;
      }
      public Builder clearScene() {
        copyOnWrite();
        instance.clearScene();
        return this;
      }
      public Builder setSceneBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSceneBytes(value);
        return this;
      }

      @Override
      public String getAuthId() {
        return instance.getAuthId();
      }
      @Override
      public ByteString
          getAuthIdBytes() {
        return instance.getAuthIdBytes();
      }
      public Builder setAuthId(
          String value) {
        copyOnWrite();
        instance.setAuthId(value);
        return this;
      }
      public Builder clearAuthId() {
        copyOnWrite();
        instance.clearAuthId();
        return this;
      }
      public Builder setAuthIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAuthIdBytes(value);
        return this;
      }

      @Override
      public String getDataType() {
        return instance.getDataType();
      }
      @Override
      public ByteString
          getDataTypeBytes() {
        return instance.getDataTypeBytes();
      }
      public Builder setDataType(
          String value) {
        copyOnWrite();
        instance.setDataType(value);
        return this;
      }
      public Builder clearDataType() {
        copyOnWrite();
        instance.clearDataType();
        return this;
      }

      public Builder setDataTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDataTypeBytes(value);
        return this;
      }

      @Override
      public String getInteractMode() {
        return instance.getInteractMode();
      }
      @Override
      public ByteString
          getInteractModeBytes() {
        return instance.getInteractModeBytes();
      }
      public Builder setInteractMode(
          String value) {
        copyOnWrite();
        instance.setInteractMode(value);
        return this;
      }
      public Builder clearInteractMode() {
        copyOnWrite();
        instance.clearInteractMode();
        return this;
      }

      public Builder setInteractModeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setInteractModeBytes(value);
        return this;
      }

      @Override
      public int getCloseDelay() {
        return instance.getCloseDelay();
      }
      public Builder setCloseDelay(int value) {
        copyOnWrite();
        instance.setCloseDelay(value);
        return this;
      }
      public Builder clearCloseDelay() {
        copyOnWrite();
        instance.clearCloseDelay();
        return this;
      }

      @Override

      public int getExtCommonParamsCount() {
        return instance.getExtCommonParamsMap().size();
      }
      @Override

      public boolean containsExtCommonParams(
          String key) {
        Objects.requireNonNull(key);
        return instance.getExtCommonParamsMap().containsKey(key);
      }

      public Builder clearExtCommonParams() {
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().clear();
        return this;
      }

      /**
       * Removing an absent key leaves the map unchanged.
       */
      public Builder removeExtCommonParams(
          String key) {
        Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtCommonParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtCommonParams() {
        return getExtCommonParamsMap();
      }
      @Override

      public Map<String, String> getExtCommonParamsMap() {
        return Collections.unmodifiableMap(
            instance.getExtCommonParamsMap());
      }
      @Override

      public String getExtCommonParamsOrDefault(
          String key,
          String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtCommonParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override

      public String getExtCommonParamsOrThrow(
          String key) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtCommonParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Null keys and null values are rejected before copying, so a failed call leaves the builder
       * untouched. An existing key is overwritten.
       */
      public Builder putExtCommonParams(
          String key,
          String value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().put(key, value);
        return this;
      }

      /**
       * Unlike putExtCommonParams, nulls in values are not checked here.
       */
      public Builder putAllExtCommonParams(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().putAll(values);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AIUICommonConfig();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map so a later write must go through a mutable copy rather than alter a
        // shared instance.
        case MAKE_IMMUTABLE: {
          extCommonParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges field by field using the non-empty or non-zero flags as presence. When merging, a
        // field set in the other message replaces this one's value, and map entries are combined.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AIUICommonConfig other = (AIUICommonConfig) arg1;
          scene_ = visitor.visitString(!scene_.isEmpty(), scene_,
              !other.scene_.isEmpty(), other.scene_);
          authId_ = visitor.visitString(!authId_.isEmpty(), authId_,
              !other.authId_.isEmpty(), other.authId_);
          dataType_ = visitor.visitString(!dataType_.isEmpty(), dataType_,
              !other.dataType_.isEmpty(), other.dataType_);
          interactMode_ = visitor.visitString(!interactMode_.isEmpty(), interactMode_,
              !other.interactMode_.isEmpty(), other.interactMode_);
          closeDelay_ = visitor.visitInt(closeDelay_ != 0, closeDelay_,
              other.closeDelay_ != 0, other.closeDelay_);
          extCommonParams_ = visitor.visitMap(
              extCommonParams_, other.internalGetExtCommonParams());
          // Presence bits are OR-ed only for a real merge, not for other visitors.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                // Skipped fields are not stored anywhere, so writing this message back out drops
                // them.
                default: {
                  // Unknown fields are skipped; stop when the field cannot be skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If the field appears more than
                // once, the last value read overwrites earlier ones. Invalid UTF-8 fails the
                // parse.
                case 10: {
                  scene_ = input.readStringRequireUtf8();
                  break;
                }
                case 18: {
                  authId_ = input.readStringRequireUtf8();
                  break;
                }
                case 26: {
                  dataType_ = input.readStringRequireUtf8();
                  break;
                }
                case 34: {
                  interactMode_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 40 is field 5 with wire type 0 (5 << 3 | 0). A negative value is read as a
                // sign-extended varint.
                case 40: {
                  closeDelay_ = input.readInt32();
                  break;
                }
                // Tag 50 is field 6 with wire type 2. Each map entry arrives as its own
                // length-delimited record, so entries accumulate across records. A repeated key
                // keeps the value read last. The map is copied first if it is the shared immutable
                // one.
                case 50: {
                  if (!extCommonParams_.isMutable()) {
                    extCommonParams_ = extCommonParams_.mutableCopy();
                  }
                  ExtCommonParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extCommonParams_, input, extensionRegistry);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // Double-checked lazy creation. PARSER is volatile and is read into a local so the
        // unsynchronized path reads it only once.
        case GET_PARSER: {
          com.google.protobuf.Parser<AIUICommonConfig> parser = PARSER;
          if (parser == null) {
            synchronized (AIUICommonConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AIUICommonConfig>(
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
      // GET_DEFAULT_INSTANCE and the end of MERGE_FROM_STREAM both break out of the switch to this
      // return.
      return DEFAULT_INSTANCE;
    }


    /**
     * Shared by every default lookup and made immutable once at class load, so it is never
     * changed.
     */
    private static final AIUICommonConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AIUICommonConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AIUICommonConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AIUICommonConfig> PARSER;

    public static com.google.protobuf.Parser<AIUICommonConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Implemented by both AIUICommonConfig and its Builder, so read code can accept either one.
   */
  public interface AIUICommonConfigOrBuilder extends
      MessageLiteOrBuilder {


    String getScene();
    ByteString
        getSceneBytes();

    String getAuthId();
    ByteString
        getAuthIdBytes();

    String getDataType();
    ByteString
        getDataTypeBytes();

    String getInteractMode();
    ByteString
        getInteractModeBytes();

    int getCloseDelay();

    int getExtCommonParamsCount();
    boolean containsExtCommonParams(
        String key);
    @Deprecated
    Map<String, String>
    getExtCommonParams();
    Map<String, String>
    getExtCommonParamsMap();

    String getExtCommonParamsOrDefault(
        String key,
        String defaultValue);

    String getExtCommonParamsOrThrow(
        String key);
  }

    /**
     * Request message with fields 1 to 12: base, type, five module parameter sub-messages, audio
     * bytes, audio URL, text, the end flag and a string-to-string map of extra parameters.
     */
    public static final class SemanticComprehensionRequest extends
            GeneratedMessageLite<SemanticComprehensionRequest,
                    SemanticComprehensionRequest.Builder> implements
            SemanticComprehensionRequestOrBuilder {
      private SemanticComprehensionRequest() {
      }

      public static final int BASE_FIELD_NUMBER = 1;

      /**
       * <code>.oblelia.Base base = 1;</code>
       */
      public boolean hasBase() {
        return base_ != null;
      }

      public Base getBase() {
        return base_ == null ? Base.getDefaultInstance() : base_;
      }

      private void setBase(Base value) {
        if (value == null) {
          throw new NullPointerException();
        }
        base_ = value;
        
        }

      private void setBase(
          Base.Builder builderForValue) {
        base_ = builderForValue.build();
        
      }

      private void mergeBase(Base value) {
        if (base_ != null &&
            base_ != Base.getDefaultInstance()) {
          base_ =
            Base.newBuilder(base_).mergeFrom(value).buildPartial();
        } else {
          base_ = value;
        }
        
      }

      private void clearBase() {  base_ = null;
        
      }


      public static final int TYPE_FIELD_NUMBER = 2;

      /**
       * <code>string type = 2;</code>
       */
      public java.lang.String getType() {
        return type_;
      }

      public com.google.protobuf.ByteString
          getTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
      }

      private void setType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value;
      }

      private void clearType() {
        type_ = getDefaultInstance().getType();
      }

      private void setTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
      }


      public static final int AIUI_COMMON_CONFIG_FIELD_NUMBER = 3;

      /**
       * <code>.oblelia.AIUICommonConfig aiuiCommonConfig = 3;</code>
       */
      public boolean hasAiuiCommonConfig() {
        return aiuiCommonConfig_ != null;
      }

      public AIUICommonConfig getAiuiCommonConfig() {
        return aiuiCommonConfig_ == null ? AIUICommonConfig.getDefaultInstance() : aiuiCommonConfig_;
      }

      private void setAiuiCommonConfig(AIUICommonConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        aiuiCommonConfig_ = value;
        
        }

      private void setAiuiCommonConfig(
          AIUICommonConfig.Builder builderForValue) {
        aiuiCommonConfig_ = builderForValue.build();
        
      }

      private void mergeAiuiCommonConfig(AIUICommonConfig value) {
        if (aiuiCommonConfig_ != null &&
            aiuiCommonConfig_ != AIUICommonConfig.getDefaultInstance()) {
          aiuiCommonConfig_ =
            AIUICommonConfig.newBuilder(aiuiCommonConfig_).mergeFrom(value).buildPartial();
        } else {
          aiuiCommonConfig_ = value;
        }
        
      }

      private void clearAiuiCommonConfig() {  aiuiCommonConfig_ = null;
        
      }


      public static final int SEMANTICS_PARAM_FIELD_NUMBER = 4;

      /**
       * <code>.oblelia.SemanticsParam semanticsParam = 4;</code>
       */
      public boolean hasSemanticsParam() {
        return semanticsParam_ != null;
      }

      public SemanticsParam getSemanticsParam() {
        return semanticsParam_ == null ? SemanticsParam.getDefaultInstance() : semanticsParam_;
      }

      private void setSemanticsParam(SemanticsParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        semanticsParam_ = value;
        
        }

      private void setSemanticsParam(
          SemanticsParam.Builder builderForValue) {
        semanticsParam_ = builderForValue.build();
        
      }

      private void mergeSemanticsParam(SemanticsParam value) {
        if (semanticsParam_ != null &&
            semanticsParam_ != SemanticsParam.getDefaultInstance()) {
          semanticsParam_ =
            SemanticsParam.newBuilder(semanticsParam_).mergeFrom(value).buildPartial();
        } else {
          semanticsParam_ = value;
        }
        
      }

      private void clearSemanticsParam() {  semanticsParam_ = null;
        
      }


      public static final int RECOGNITION_PARAM_FIELD_NUMBER = 5;

      /**
       * <code>.oblelia.RecognitionParam recognitionParam = 5;</code>
       */
      public boolean hasRecognitionParam() {
        return recognitionParam_ != null;
      }

      public RecognitionParam getRecognitionParam() {
        return recognitionParam_ == null ? RecognitionParam.getDefaultInstance() : recognitionParam_;
      }

      private void setRecognitionParam(RecognitionParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        recognitionParam_ = value;
        
        }

      private void setRecognitionParam(
          RecognitionParam.Builder builderForValue) {
        recognitionParam_ = builderForValue.build();
        
      }

      private void mergeRecognitionParam(RecognitionParam value) {
        if (recognitionParam_ != null &&
            recognitionParam_ != RecognitionParam.getDefaultInstance()) {
          recognitionParam_ =
            RecognitionParam.newBuilder(recognitionParam_).mergeFrom(value).buildPartial();
        } else {
          recognitionParam_ = value;
        }
        
      }

      private void clearRecognitionParam() {  recognitionParam_ = null;
        
      }


      public static final int TTS_PARAM_FIELD_NUMBER = 6;

      /**
       * <code>.oblelia.TtsParam ttsParam = 6;</code>
       */
      public boolean hasTtsParam() {
        return ttsParam_ != null;
      }

      public TtsParam getTtsParam() {
        return ttsParam_ == null ? TtsParam.getDefaultInstance() : ttsParam_;
      }

      private void setTtsParam(TtsParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ttsParam_ = value;
        
        }

      private void setTtsParam(
          TtsParam.Builder builderForValue) {
        ttsParam_ = builderForValue.build();
        
      }

      private void mergeTtsParam(TtsParam value) {
        if (ttsParam_ != null &&
            ttsParam_ != TtsParam.getDefaultInstance()) {
          ttsParam_ =
            TtsParam.newBuilder(ttsParam_).mergeFrom(value).buildPartial();
        } else {
          ttsParam_ = value;
        }
        
      }

      private void clearTtsParam() {  ttsParam_ = null;
        
      }


      public static final int ITS_PARAM_FIELD_NUMBER = 7;

      /**
       * <code>.oblelia.ItsParam itsParam = 7;</code>
       */
      public boolean hasItsParam() {
        return itsParam_ != null;
      }

      public ItsParam getItsParam() {
        return itsParam_ == null ? ItsParam.getDefaultInstance() : itsParam_;
      }

      private void setItsParam(ItsParam value) {
        if (value == null) {
          throw new NullPointerException();
        }
        itsParam_ = value;
        
        }

      private void setItsParam(
          ItsParam.Builder builderForValue) {
        itsParam_ = builderForValue.build();
        
      }

      private void mergeItsParam(ItsParam value) {
        if (itsParam_ != null &&
            itsParam_ != ItsParam.getDefaultInstance()) {
          itsParam_ =
            ItsParam.newBuilder(itsParam_).mergeFrom(value).buildPartial();
        } else {
          itsParam_ = value;
        }
        
      }

      private void clearItsParam() {  itsParam_ = null;
        
      }


      public static final int AUDIO_DATA_FIELD_NUMBER = 8;

      /**
       * <code>bytes audioData = 8;</code>
       */
      public com.google.protobuf.ByteString getAudioData() {
        return audioData_;
      }

      private void setAudioData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        audioData_ = value;
      }

      private void clearAudioData() {
        audioData_ = getDefaultInstance().getAudioData();
      }


      public static final int AUDIO_URL_FIELD_NUMBER = 9;

      /**
       * <code>string audioUrl = 9;</code>
       */
      public java.lang.String getAudioUrl() {
        return audioUrl_;
      }

      public com.google.protobuf.ByteString
          getAudioUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(audioUrl_);
      }

      private void setAudioUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        audioUrl_ = value;
      }

      private void clearAudioUrl() {
        audioUrl_ = getDefaultInstance().getAudioUrl();
      }

      private void setAudioUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        audioUrl_ = value.toStringUtf8();
      }


      public static final int TEXT_FIELD_NUMBER = 10;

      /**
       * <code>string text = 10;</code>
       */
      public java.lang.String getText() {
        return text_;
      }

      public com.google.protobuf.ByteString
          getTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
      }

      private void setText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        text_ = value;
      }

      private void clearText() {
        text_ = getDefaultInstance().getText();
      }

      private void setTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();
      }


      public static final int END_FLAG_FIELD_NUMBER = 11;

      /**
       * <code>bool endFlag = 11;</code>
       */
      public boolean getEndFlag() {
        return endFlag_;
      }

      private void setEndFlag(boolean value) {
        endFlag_ = value;
      }

      private void clearEndFlag() {
        endFlag_ = false;
      }


      public static final int EXT_PARAMS_FIELD_NUMBER = 12;

      private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetExtParams() {
        return extParams_;
      }

      private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetMutableExtParams() {
        if (!extParams_.isMutable()) {
          extParams_ = extParams_.mutableCopy();
        }
        return extParams_;
      }


      public int getExtParamsCount() {
        return internalGetExtParams().size();
      }

      /**
       * <code>map&lt;string, string&gt; extParams = 12;</code>
       */

      public boolean containsExtParams(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        return internalGetExtParams().containsKey(key);
      }

      /**
       * Use {@link #getExtParamsMap()} instead.
       */
      @java.lang.Deprecated
      public java.util.Map<java.lang.String, java.lang.String> getExtParams() {
        return getExtParamsMap();
      }

      public java.util.Map<java.lang.String, java.lang.String> getExtParamsMap() {
        return java.util.Collections.unmodifiableMap(
            internalGetExtParams());
      }

      public java.lang.String getExtParamsOrDefault(
          java.lang.String key,
          java.lang.String defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            internalGetExtParams();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public java.lang.String getExtParamsOrThrow(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.String> map =
            internalGetExtParams();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      private java.util.Map<java.lang.String, java.lang.String>
      getMutableExtParamsMap() {
        return internalGetMutableExtParams();
      }


      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
          if (base_ != null) {
            output.writeMessage(1, getBase());
          }
          if (!type_.isEmpty()) {
            output.writeString(2, getType());
          }
          if (aiuiCommonConfig_ != null) {
            output.writeMessage(3, getAiuiCommonConfig());
          }
          if (semanticsParam_ != null) {
            output.writeMessage(4, getSemanticsParam());
          }
          if (recognitionParam_ != null) {
            output.writeMessage(5, getRecognitionParam());
          }
          if (ttsParam_ != null) {
            output.writeMessage(6, getTtsParam());
          }
          if (itsParam_ != null) {
            output.writeMessage(7, getItsParam());
          }
          if (!audioData_.isEmpty()) {
            output.writeBytes(8, audioData_);
          }
          if (!audioUrl_.isEmpty()) {
            output.writeString(9, getAudioUrl());
          }
          if (!text_.isEmpty()) {
            output.writeString(10, getText());
          }
          if (endFlag_) {
            output.writeBool(11, endFlag_);
          }
          for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
               : internalGetExtParams().entrySet()) {
            ExtParamsDefaultEntryHolder.defaultEntry.serializeTo(
                output, 12, entry.getKey(), entry.getValue());
          }
      }


      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
          if (base_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(1, getBase());
          }
          if (!type_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
              .computeStringSize(2, getType());
          }
          if (aiuiCommonConfig_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, getAiuiCommonConfig());
          }
          if (semanticsParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(4, getSemanticsParam());
          }
          if (recognitionParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(5, getRecognitionParam());
          }
          if (ttsParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(6, getTtsParam());
          }
          if (itsParam_ != null) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(7, getItsParam());
          }
          if (!audioData_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(8, audioData_);
          }
          if (!audioUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
              .computeStringSize(9, getAudioUrl());
          }
          if (!text_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
              .computeStringSize(10, getText());
          }
          if (endFlag_) {
            size += com.google.protobuf.CodedOutputStream
              .computeBoolSize(11, endFlag_);
          }
          for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
               : internalGetExtParams().entrySet()) {
            size += ExtParamsDefaultEntryHolder.defaultEntry.computeMessageSize(
              12, entry.getKey(), entry.getValue());
          }
        memoizedSerializedSize = size;
        return size;
      }


      public static SemanticComprehensionRequest parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static SemanticComprehensionRequest parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SemanticComprehensionRequest parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static SemanticComprehensionRequest parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SemanticComprehensionRequest parseFrom(
          java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }

      public static SemanticComprehensionRequest parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SemanticComprehensionRequest parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static SemanticComprehensionRequest parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SemanticComprehensionRequest parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }

      public static SemanticComprehensionRequest parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }


      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(SemanticComprehensionRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }


        /**
         * Presence bits, ORed together when one message is merged from another.
         */
        private int bitField0_;
        /**
         * Message-typed fields use null for unset; parsing and merging check for null before
         * combining.
         */
        private Base base_;
        private String type_ = "";
        private AIUICommonConfig aiuiCommonConfig_;
        private SemanticsParam semanticsParam_;
        private RecognitionParam recognitionParam_;
        private TtsParam ttsParam_;
        private ItsParam itsParam_;
        /**
         * Defaults to the shared EMPTY instance, and merging compares against it by identity.
         */
        private com.google.protobuf.ByteString audioData_ = com.google.protobuf.ByteString.EMPTY;

        private String audioUrl_ = "";
        private String text_ = "";

        /**
         * False cannot be told apart from unset, which is why a merge never clears this flag.
         */
        private boolean endFlag_;

        /**
         * Holder class, so the entry prototype is created only on first use. Key and value are
         * both strings, each with its own default for entries that omit it.
         */
        private static final class ExtParamsDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    String, String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<String, String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }

        /**
         * Starts as the library's shared empty map field; parsing copies it before adding entries.
         */
        private com.google.protobuf.MapFieldLite<
                String, String> extParams_ =
                com.google.protobuf.MapFieldLite.emptyMapField();

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SemanticComprehensionRequest();
                }
                // A non-null result reports the message as initialized; with no required fields
                // there is nothing further to check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the map once building or parsing finishes, so any later write has to go
                // through a mutable copy.
                case MAKE_IMMUTABLE: {
                    extParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SemanticComprehensionRequest other = (SemanticComprehensionRequest) arg1;
                    // On a merge the two sub-messages are combined; null stands for an unset field
                    // on either side.
                    base_ = visitor.visitMessage(base_, other.base_);
                    // Strings carry no presence bit, so an empty string counts as unset and a
                    // merge never replaces a non-empty value with an empty one.
                    type_ = visitor.visitString(!type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    aiuiCommonConfig_ = visitor.visitMessage(aiuiCommonConfig_, other.aiuiCommonConfig_);
                    semanticsParam_ = visitor.visitMessage(semanticsParam_, other.semanticsParam_);
                    recognitionParam_ = visitor.visitMessage(recognitionParam_, other.recognitionParam_);
                    ttsParam_ = visitor.visitMessage(ttsParam_, other.ttsParam_);
                    itsParam_ = visitor.visitMessage(itsParam_, other.itsParam_);
                    // Presence of bytes is decided by identity with the shared EMPTY constant, not
                    // by length. A zero-length ByteString that is a different object counts as set
                    // and will overwrite during a merge.
                    audioData_ = visitor.visitByteString(
                            audioData_ != com.google.protobuf.ByteString.EMPTY, audioData_,
                            other.audioData_ != com.google.protobuf.ByteString.EMPTY, other.audioData_);
                    audioUrl_ = visitor.visitString(!audioUrl_.isEmpty(), audioUrl_,
                            !other.audioUrl_.isEmpty(), other.audioUrl_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    // A boolean counts as present only when true. So a merge can turn endFlag_ on
                    // but never back off: true merged with false stays true.
                    endFlag_ = visitor.visitBoolean(endFlag_, endFlag_,
                            other.endFlag_, other.endFlag_);
                    // On a merge the other map's entries are added, and they win on equal keys.
                    extParams_ = visitor.visitMap(extParams_, other.internalGetExtParams());
                    // Only a merge ORs the presence bits together; every other visitor leaves
                    // bitField0_ as it is.
                    if (visitor == MergeFromVisitor.INSTANCE) {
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
                            // readTag returns 0 once the input is used up, which ends the loop.
                            // Any other tag is the field number shifted left three bits, ORed with
                            // the wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a
                                // length-delimited sub-message. Tags 26, 34, 42, 50 and 58 are
                                // fields 3 to 7 and follow the same read-then-merge pattern.
                                case 10: {
                                    Base.Builder subBuilder = null;
                                    // If this sub-message is already set, from an earlier
                                    // occurrence in the stream or a prior merge, the newly read
                                    // value is merged into it instead of replacing it. So repeated
                                    // occurrences of one sub-message accumulate, and a later value
                                    // wins only for the fields it sets.
                                    if (base_ != null) {
                                        subBuilder = base_.toBuilder();
                                    }
                                    base_ = input.readMessage(Base.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // The old value is the base here, and the newly read one
                                        // overrides only the fields it carries.
                                        subBuilder.mergeFrom(base_);
                                        base_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited. Invalid UTF-8 fails the
                                // whole parse instead of being replaced, and a later occurrence of
                                // the field replaces the earlier string.
                                case 18: {
                                    type_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 26: {
                                    AIUICommonConfig.Builder subBuilder = null;
                                    if (aiuiCommonConfig_ != null) {
                                        subBuilder = aiuiCommonConfig_.toBuilder();
                                    }
                                    aiuiCommonConfig_ = input.readMessage(AIUICommonConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(aiuiCommonConfig_);
                                        aiuiCommonConfig_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 34: {
                                    SemanticsParam.Builder subBuilder = null;
                                    if (semanticsParam_ != null) {
                                        subBuilder = semanticsParam_.toBuilder();
                                    }
                                    semanticsParam_ = input.readMessage(SemanticsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(semanticsParam_);
                                        semanticsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 42: {
                                    RecognitionParam.Builder subBuilder = null;
                                    if (recognitionParam_ != null) {
                                        subBuilder = recognitionParam_.toBuilder();
                                    }
                                    recognitionParam_ = input.readMessage(RecognitionParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(recognitionParam_);
                                        recognitionParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 50: {
                                    TtsParam.Builder subBuilder = null;
                                    if (ttsParam_ != null) {
                                        subBuilder = ttsParam_.toBuilder();
                                    }
                                    ttsParam_ = input.readMessage(TtsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ttsParam_);
                                        ttsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 58: {
                                    ItsParam.Builder subBuilder = null;
                                    if (itsParam_ != null) {
                                        subBuilder = itsParam_.toBuilder();
                                    }
                                    itsParam_ = input.readMessage(ItsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(itsParam_);
                                        itsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 66 is field 8 (8 << 3 | 2 = 66). Unlike sub-messages, a
                                // repeated bytes or string field keeps only the last value read.
                                case 66: {
                                    audioData_ = input.readBytes();
                                    break;
                                }
                                case 74: {
                                    audioUrl_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 82: {
                                    text_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Tag 88 is field 11 with wire type 0 (11 << 3 = 88), a varint;
                                // any non-zero varint reads as true.
                                case 88: {
                                    endFlag_ = input.readBool();
                                    break;
                                }
                                // Tag 98 is field 12, length-delimited (12 << 3 | 2 = 98). Each
                                // occurrence carries one key/value entry, and a key that appears
                                // again overwrites the earlier value.
                                case 98: {
                                    // The map starts as the shared empty map and is frozen by
                                    // MAKE_IMMUTABLE, so it must be copied before any entry is
                                    // added. Writing into the frozen map would throw instead of
                                    // storing the entry.
                                    if (!extParams_.isMutable()) {
                                        extParams_ = extParams_.mutableCopy();
                                    }
                                    // An entry that omits its key or value gets the default
                                    // declared in the holder.
                                    ExtParamsDefaultEntryHolder.defaultEntry.parseInto(
                                            extParams_, input, extensionRegistry);
                                    break;
                                }
                                default: {
                                    // Stop on an end-group tag, otherwise skip the unknown field
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partially parsed message is attached so callers can see what was
                        // read before the failure. It is rethrown unchecked because dynamicMethod
                        // declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are converted to the same protobuf exception type, so
                        // callers handle a single kind of parse error.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy creation with double-checked locking. PARSER is volatile, so a thread that
                // sees it non-null also sees a fully constructed parser.
                case GET_PARSER: {
                    com.google.protobuf.Parser<SemanticComprehensionRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (SemanticComprehensionRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SemanticComprehensionRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any method kind not handled by the cases above.
            throw new UnsupportedOperationException();
        }


        /**
         * The shared default message. Builders start from it, and copyOnWrite keeps it from ever
         * being changed through a builder.
         */
        private static final SemanticComprehensionRequest DEFAULT_INSTANCE = new SemanticComprehensionRequest();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SemanticComprehensionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written only while holding the class lock in GET_PARSER; volatile so the unlocked first
         * read is sound.
         */
        private static volatile com.google.protobuf.Parser<SemanticComprehensionRequest> PARSER;

        public static com.google.protobuf.Parser<SemanticComprehensionRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The builder wraps a message instance. Every mutator calls copyOnWrite before writing, so
         * an instance already returned by build() or shared as the default is never altered.
         * Getters read the current instance directly without copying.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SemanticComprehensionRequest, Builder> implements
                SemanticComprehensionRequestOrBuilder {
            /**
             * Starts from the default instance; the first mutation makes the private copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            @Override
            public boolean hasBase() {
                return instance.hasBase();
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            @Override
            public Base getBase() {
                return instance.getBase();
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder setBase(Base value) {
                // Must run before the write, otherwise the change would land on a message that may
                // already be shared.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setBase(value);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder setBase(
                    Base.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setBase(builderForValue);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder mergeBase(Base value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeBase(value);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder clearBase() {   copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearBase();
                return this;
            }

            /**
             * <code>string type = 2;</code>
             */
            @Override
            public String getType() {
                return instance.getType();
            }
            /**
             * <code>string type = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder setType(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setType(value);
                return this;
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearType();
                return this;
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder setTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTypeBytes(value);
                return this;
            }

            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            @Override
            public boolean hasAiuiCommonConfig() {
                return instance.hasAiuiCommonConfig();
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            @Override
            public AIUICommonConfig getAiuiCommonConfig() {
                return instance.getAiuiCommonConfig();
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder setAiuiCommonConfig(AIUICommonConfig value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAiuiCommonConfig(value);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder setAiuiCommonConfig(
                    AIUICommonConfig.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAiuiCommonConfig(builderForValue);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder mergeAiuiCommonConfig(AIUICommonConfig value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeAiuiCommonConfig(value);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder clearAiuiCommonConfig() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAiuiCommonConfig();
                return this;
            }

            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            @Override
            public boolean hasSemanticsParam() {
                return instance.hasSemanticsParam();
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            @Override
            public SemanticsParam getSemanticsParam() {
                return instance.getSemanticsParam();
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder setSemanticsParam(SemanticsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setSemanticsParam(value);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder setSemanticsParam(
                    SemanticsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setSemanticsParam(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder mergeSemanticsParam(SemanticsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeSemanticsParam(value);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder clearSemanticsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearSemanticsParam();
                return this;
            }

            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            @Override
            public boolean hasRecognitionParam() {
                return instance.hasRecognitionParam();
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            @Override
            public RecognitionParam getRecognitionParam() {
                return instance.getRecognitionParam();
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder setRecognitionParam(RecognitionParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setRecognitionParam(value);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder setRecognitionParam(
                    RecognitionParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setRecognitionParam(builderForValue);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder mergeRecognitionParam(RecognitionParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeRecognitionParam(value);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder clearRecognitionParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearRecognitionParam();
                return this;
            }

            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            @Override
            public boolean hasTtsParam() {
                return instance.hasTtsParam();
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            @Override
            public TtsParam getTtsParam() {
                return instance.getTtsParam();
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder setTtsParam(TtsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTtsParam(value);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder setTtsParam(
                    TtsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTtsParam(builderForValue);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder mergeTtsParam(TtsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeTtsParam(value);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder clearTtsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearTtsParam();
                return this;
            }

            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            @Override
            public boolean hasItsParam() {
                return instance.hasItsParam();
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            @Override
            public ItsParam getItsParam() {
                return instance.getItsParam();
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder setItsParam(ItsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setItsParam(value);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder setItsParam(
                    ItsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setItsParam(builderForValue);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder mergeItsParam(ItsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeItsParam(value);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder clearItsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearItsParam();
                return this;
            }

            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            @Override
            public com.google.protobuf.ByteString getAudioData() {
                return instance.getAudioData();
            }
            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            public Builder setAudioData(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioData(value);
                return this;
            }
            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            public Builder clearAudioData() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAudioData();
                return this;
            }

            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            @Override
            public String getAudioUrl() {
                return instance.getAudioUrl();
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAudioUrlBytes() {
                return instance.getAudioUrlBytes();
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder setAudioUrl(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioUrl(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder clearAudioUrl() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAudioUrl();
                return this;
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder setAudioUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioUrlBytes(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            @Override
            public String getText() {
                return instance.getText();
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setText(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder clearText() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearText();
                return this;
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTextBytes(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            @Override
            public boolean getEndFlag() {
                return instance.getEndFlag();
            }
            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            public Builder setEndFlag(boolean value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setEndFlag(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            public Builder clearEndFlag() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearEndFlag();
                return this;
            }

            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public int getExtParamsCount() {
                // Counts the entries of the current instance without copying it.
                return instance.getExtParamsMap().size();
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public boolean containsExtParams(
                    String key) {
                // A null key is rejected with NullPointerException instead of being looked up.
                if (key == null) { throw new NullPointerException(); }
                return instance.getExtParamsMap().containsKey(key);
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder clearExtParams() {
                // Empties only the builder's own copy; a message built earlier keeps its entries.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().clear();
                return this;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder removeExtParams(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                // The null check runs before copyOnWrite, so a rejected call leaves the builder
                // unchanged; removing an absent key has no effect.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getExtParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtParams() {
                // Returns the same read-only view as getExtParamsMap.
                return getExtParamsMap();
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public Map<String, String> getExtParamsMap() {
                // A read-only view. Changes must go through put, remove or clear so that
                // copyOnWrite runs first.
                return java.util.Collections.unmodifiableMap(
                        instance.getExtParamsMap());
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override

            public String getExtParamsOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtParamsMap();
                // The default applies only when the key is absent; a stored value is always
                // returned as it is.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override

            public String getExtParamsOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtParamsMap();
                if (!map.containsKey(key)) {
                    // An absent key throws IllegalArgumentException rather than returning null.
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder putExtParams(
                    String key,
                    String value) {
                // Both key and value must be non-null. The checks run before copyOnWrite, so a
                // rejected call leaves the builder unchanged.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().put(key, value);
                return this;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder putAllExtParams(
                    Map<String, String> values) {
                // Entries from values overwrite existing ones with equal keys. Unlike
                // putExtParams, this method does no null checks of its own.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().putAll(values);
                return this;
            }
        }
    }
  /**
   * Read accessors for Base. All field changes go through Base's private setters.
   */
  public interface BaseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    String getAppId();
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    com.google.protobuf.ByteString
        getAppIdBytes();

    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    String getUid();
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    com.google.protobuf.ByteString
        getUidBytes();

    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    String getDeviceId();
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    String getVersion();
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    String getDf();
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    com.google.protobuf.ByteString
        getDfBytes();

    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    String getRequestId();
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    String getBusinessId();
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    com.google.protobuf.ByteString
        getBusinessIdBytes();

    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    String getAccessToken();
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    com.google.protobuf.ByteString
        getAccessTokenBytes();

    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    int getExtBaseCount();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    boolean containsExtBase(
        String key);
    /**
     * Use {@link #getExtBaseMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtBase();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    java.util.Map<String, String>
    getExtBaseMap();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    String getExtBaseOrDefault(
        String key,
        String defaultValue);
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    String getExtBaseOrThrow(
        String key);
  }
  /**
   * Message fields come with a has-method that reports presence. Plain string and bytes fields
   * have none, so an empty value and an unset one look the same.
   */
  public interface SemanticComprehensionRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasBase();
    Base getBase();

    /**
     * Returns raw bytes with no UTF-8 decoding, unlike the string getters below.
     */
    com.google.protobuf.ByteString getAudioData();

    String getAudioUrl();
    com.google.protobuf.ByteString
        getAudioUrlBytes();

    String getText();
    com.google.protobuf.ByteString
        getTextBytes();

    String getType();
    com.google.protobuf.ByteString
        getTypeBytes();

    boolean getEndFlag();

    boolean hasRecognitionParam();
    RecognitionParam getRecognitionParam();

    boolean hasSemanticsParam();
    SemanticsParam getSemanticsParam();

    boolean hasTtsParam();
    TtsParam getTtsParam();

    boolean hasItsParam();
    ItsParam getItsParam();

    int getExtParamsCount();
    boolean containsExtParams(
        String key);
    /**
     * Use {@link #getExtParamsMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtParams();
    java.util.Map<String, String>
    getExtParamsMap();

    String getExtParamsOrDefault(
        String key,
        String defaultValue);

    String getExtParamsOrThrow(
        String key);

    boolean hasAiuiCommonConfig();
    AIUICommonConfig getAiuiCommonConfig();
  }
  /**
   * <pre>
   * 基础参数
   * </pre>
   */
  public  static final class Base extends
      com.google.protobuf.GeneratedMessageLite<
          Base, Base.Builder> implements
      BaseOrBuilder {
    /**
     * Every string starts as "", so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * never see null.
     */
    private Base() {
      appId_ = "";
      uid_ = "";
      deviceId_ = "";
      version_ = "";
      df_ = "";
      requestId_ = "";
      businessId_ = "";
      accessToken_ = "";
    }
    private int bitField0_;
    public static final int APPID_FIELD_NUMBER = 1;
    private String appId_;
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    @Override
    public String getAppId() {
      return appId_;
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      // A new UTF-8 encoding is built on each call. Callers that need the bytes repeatedly should
      // keep the result instead of calling again.
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void setAppId(
        String value) {
      // A null value throws NullPointerException before the field is touched, so the stored string
      // is never null. The same check guards every other string setter.
      Objects.requireNonNull(value);

      appId_ = value;
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void clearAppId() {

      // Resets to the default instance's value, which is "" because of the constructor.
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      // The UTF-8 check runs before the assignment, so invalid bytes throw and leave appId
      // unchanged. The same order is used in every other setXxxBytes method.
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_;
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    @Override
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void setUid(
        String value) {
      Objects.requireNonNull(value);

      uid_ = value;
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void clearUid() {

      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void setUidBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();
    }

    public static final int DEVICEID_FIELD_NUMBER = 3;
    private String deviceId_;
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void setDeviceId(
        String value) {
      Objects.requireNonNull(value);

      deviceId_ = value;
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private String version_;
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    @Override
    public String getVersion() {
      return version_;
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void setVersion(
        String value) {
      Objects.requireNonNull(value);

      version_ = value;
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void clearVersion() {

      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
    }

    public static final int DF_FIELD_NUMBER = 5;
    private String df_;
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    @Override
    public String getDf() {
      return df_;
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDfBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(df_);
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void setDf(
        String value) {
      Objects.requireNonNull(value);

      df_ = value;
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void clearDf() {

      df_ = getDefaultInstance().getDf();
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void setDfBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      df_ = value.toStringUtf8();
    }

    public static final int REQUESTID_FIELD_NUMBER = 6;
    private String requestId_;
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    @Override
    public String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void setRequestId(
        String value) {
      Objects.requireNonNull(value);

      requestId_ = value;
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
    }

    public static final int BUSINESSID_FIELD_NUMBER = 7;
    private String businessId_;
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    @Override
    public String getBusinessId() {
      return businessId_;
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getBusinessIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(businessId_);
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void setBusinessId(
        String value) {
      Objects.requireNonNull(value);

      businessId_ = value;
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void clearBusinessId() {

      businessId_ = getDefaultInstance().getBusinessId();
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void setBusinessIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      businessId_ = value.toStringUtf8();
    }

    public static final int ACCESSTOKEN_FIELD_NUMBER = 8;
    private String accessToken_;
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    @Override
    public String getAccessToken() {
      return accessToken_;
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void setAccessToken(
        String value) {
      Objects.requireNonNull(value);

      accessToken_ = value;
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void clearAccessToken() {

      accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      accessToken_ = value.toStringUtf8();
    }

    public static final int EXTBASE_FIELD_NUMBER = 9;
    /**
     * Holds the entry prototype that encodes and decodes extBase. Both key and value are strings
     * with "" as the default.
     */
    private static final class ExtBaseDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    private com.google.protobuf.MapFieldLite<
        String, String> extBase_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtBase() {
      return extBase_;
    }
    /**
     * Copy-on-write: extBase_ starts as the shared empty map and becomes frozen after
     * MAKE_IMMUTABLE. It is copied before the first change so that neither of those is modified.
     */
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtBase() {
      if (!extBase_.isMutable()) {
        extBase_ = extBase_.mutableCopy();
      }
      return extBase_;
    }

    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override
    public int getExtBaseCount() {
      return internalGetExtBase().size();
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    @Override
    public boolean containsExtBase(
        String key) {
      Objects.requireNonNull(key);
      return internalGetExtBase().containsKey(key);
    }
    /**
     * Use {@link #getExtBaseMap()} instead.
     */
    @Deprecated
    @Override
    public java.util.Map<String, String> getExtBase() {
      return getExtBaseMap();
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public java.util.Map<String, String> getExtBaseMap() {
      // The returned view cannot be modified, and any change to the map is only possible through
      // the private mutable accessor.
      return java.util.Collections.unmodifiableMap(
          internalGetExtBase());
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public String getExtBaseOrDefault(
        String key,
        String defaultValue) {
      Objects.requireNonNull(key);
      java.util.Map<String, String> map =
          internalGetExtBase();
      // The default is returned only when the key is absent. A key that is present always returns
      // its stored value. A null key throws NullPointerException.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public String getExtBaseOrThrow(
        String key) {
      Objects.requireNonNull(key);
      java.util.Map<String, String> map =
          internalGetExtBase();
      // A missing key throws IllegalArgumentException with no message, so callers who want to
      // avoid it must check containsExtBase first.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<String, String>
    getMutableExtBaseMap() {
      return internalGetMutableExtBase();
    }
    /**
     * Empty strings are not written, which matches the proto3 rule that a default value is left
     * off the wire. An empty string and an unset field are therefore indistinguishable after a
     * round trip.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!appId_.isEmpty()) {
        output.writeString(1, getAppId());
      }
      if (!uid_.isEmpty()) {
        output.writeString(2, getUid());
      }
      if (!deviceId_.isEmpty()) {
        output.writeString(3, getDeviceId());
      }
      if (!version_.isEmpty()) {
        output.writeString(4, getVersion());
      }
      if (!df_.isEmpty()) {
        output.writeString(5, getDf());
      }
      if (!requestId_.isEmpty()) {
        output.writeString(6, getRequestId());
      }
      if (!businessId_.isEmpty()) {
        output.writeString(7, getBusinessId());
      }
      if (!accessToken_.isEmpty()) {
        output.writeString(8, getAccessToken());
      }
      // Each map entry is written as its own field-9 record in the map's iteration order. An empty
      // map writes nothing.
      for (java.util.Map.Entry<String, String> entry
          : internalGetExtBase().entrySet()) {
        ExtBaseDefaultEntryHolder.defaultEntry.serializeTo(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    /**
     * The skip conditions here must match writeTo exactly, or the reported size will differ from
     * the bytes written. A value of -1 means the size has not been computed yet, and the result is
     * cached once it has.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAppId());
      }
      if (!uid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUid());
      }
      if (!deviceId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDeviceId());
      }
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getVersion());
      }
      if (!df_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getDf());
      }
      if (!requestId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getRequestId());
      }
      if (!businessId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getBusinessId());
      }
      if (!accessToken_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getAccessToken());
      }
      for (java.util.Map.Entry<String, String> entry
           : internalGetExtBase().entrySet()) {
        // computeMessageSize counts the tag, the length prefix and the encoded entry, the same
        // bytes that serializeTo writes for that entry.
        size += ExtBaseDefaultEntryHolder.defaultEntry
            .computeMessageSize(9, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Base parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Base parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Base parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Base parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Base parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Base parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static Base parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Base parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Base parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Base parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder always starts from the frozen default instance, so every field begins empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Base prototype) {
      // Copies the non-empty strings and all map entries of prototype into a fresh builder. Empty
      // strings in prototype are not copied.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Base();
        }
        // No field of this message is required, so the answer does not depend on what the fields
        // contain.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map after building, so a later write must go through mutableCopy and cannot
        // change a shared instance.
        case MAKE_IMMUTABLE: {
          extBase_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Base other = (Base) arg1;
          // A string counts as present only when it is non-empty. Merging therefore copies a value
          // from other only if that value is non-empty, so an empty string in other never clears a
          // value already set here.
          appId_ = visitor.visitString(
              !appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          uid_ = visitor.visitString(
              !uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          deviceId_ = visitor.visitString(
              !deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          version_ = visitor.visitString(
              !version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          df_ = visitor.visitString(
              !df_.isEmpty(), df_,
              !other.df_.isEmpty(), other.df_);
          requestId_ = visitor.visitString(
              !requestId_.isEmpty(), requestId_,
              !other.requestId_.isEmpty(), other.requestId_);
          businessId_ = visitor.visitString(
              !businessId_.isEmpty(), businessId_,
              !other.businessId_.isEmpty(), other.businessId_);
          accessToken_ = visitor.visitString(
              !accessToken_.isEmpty(), accessToken_,
              !other.accessToken_.isEmpty(), other.accessToken_);
          // For a merge, every entry of other is put into this map, and a key present in both ends
          // up with other's value.
          extBase_ = visitor.visitMap(
              extBase_, other.internalGetExtBase());
          // Presence bits are combined only for a merge. Other visitors leave bitField0_ as it is.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Each tag is the field number shifted left three bits, ORed with wire type 2 for
        // length-delimited data. For example, appId (field 1) gives (1 << 3) | 2 = 10, and extBase
        // (field 9) gives (9 << 3) | 2 = 74. Changing a field number in the case labels without
        // also changing its tag would send that field into the default branch, where it is
        // skipped.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input has ended, so the loop stops here.
                case 0:
                  done = true;
                  break;
                // If a field appears more than once in the stream, each later occurrence replaces
                // the earlier one, so the last value wins.
                case 10: {
                  // Bytes that are not valid UTF-8 throw InvalidProtocolBufferException instead of
                  // being decoded with replacement characters.
                  String s = input.readStringRequireUtf8();

                  appId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  uid_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  deviceId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  df_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  requestId_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  businessId_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  accessToken_ = s;
                  break;
                }
                // Each occurrence of tag 74 holds one key/value entry, so the map is unfrozen
                // before the first one arrives. A repeated key overwrites the value stored for
                // that key.
                case 74: {
                  if (!extBase_.isMutable()) {
                    extBase_ = extBase_.mutableCopy();
                  }
                  ExtBaseDefaultEntryHolder.defaultEntry.parseInto(
                      extBase_, input, extensionRegistry);
                  break;
                }
                default: {
                  // skipField returns false on an end-group tag, which also ends this message. Any
                  // other unknown field is skipped and dropped, not kept.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave this case as unchecked exceptions that carry the partly filled
            // message. A caller can unwrap one and still read the fields that were parsed before
            // the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain I/O failure is converted into InvalidProtocolBufferException so that callers
            // only need to handle one checked type after unwrapping.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case above has no return statement. After the loop it falls through into this
        // case and returns the default instance, which is why the method suppresses "fallthrough"
        // warnings.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it as non-null also
          // sees a fully built parser. The lock is only taken the first time the parser is
          // requested.
          if (PARSER == null) {    synchronized (Base.class) {
        if (PARSER == null) {
          PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
        }
      }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Built once and frozen in the static block below. It serves as the empty message, as the
     * source of the clear* defaults, and as the starting point for builders and parsers.
     */
    private static final Base DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Base();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Base getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER and then reused for every later call.
     */
    private static volatile com.google.protobuf.Parser<Base> PARSER;

    public static com.google.protobuf.Parser<Base> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

        /**
         * Builder for Base. It wraps one message instance and edits that instance in place. Every
         * mutator calls copyOnWrite first, so a message already returned from this builder is not
         * changed by later edits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Base, Builder> implements BaseOrBuilder {
            private Builder() {
                // The builder starts on the shared default instance. Nothing may write to it until
                // copyOnWrite has swapped in a private copy.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>app_id</code>
             */
            @java.lang.Override
            public String getAppId() {
                // Builder getters read the wrapped instance directly, so they show edits made so
                // far, before any build.
                return instance.getAppId();
            }
            /**
             * <code>app_id</code>
             */
            @java.lang.Override
            public ByteString getAppIdBytes() {
                return instance.getAppIdBytes();
            }
            /**
             * @see Base#getAppId
             */
            public Builder setAppId(String value) {
                // Must run before the write. Without it, the set would land on the shared default
                // or on a message already handed out.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }
            /**
             * @see Base#getAppId
             */
            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }
            /**
             * @see Base#getAppId
             */
            public Builder setAppIdBytes(ByteString value) {
                // Bytes form of the setter. It stores the given ByteString in place of a String,
                // for callers that already hold the encoded value.
                copyOnWrite();
                instance.setAppIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return The uid.
             */
            @java.lang.Override
            public String getUid() {
                return instance.getUid();
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return The bytes for uid.
             */
            @java.lang.Override
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                // Resets uid to its default, not to null. copyOnWrite first keeps built messages
                // intact.
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @param value The bytes for uid to set.
             * @return This builder for chaining.
             */
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return The deviceId.
             */
            @java.lang.Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return The bytes for deviceId.
             */
            @java.lang.Override
            public ByteString getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return The version.
             */
            @java.lang.Override
            public String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return The bytes for version.
             */
            @java.lang.Override
            public ByteString getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            /**
             * @return The df.
             */
            @java.lang.Override
            public String getDf() {
                return instance.getDf();
            }
            /**
             * @return The bytes for df.
             */
            @java.lang.Override
            public ByteString getDfBytes() {
                return instance.getDfBytes();
            }
            /**
             * @param value The df to set.
             * @return This builder for chaining.
             */
            public Builder setDf(String value) {
                copyOnWrite();
                instance.setDf(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearDf() {
                copyOnWrite();
                instance.clearDf();
                return this;
            }
            /**
             * @param value The bytes for df to set.
             * @return This builder for chaining.
             */
            public Builder setDfBytes(ByteString value) {
                copyOnWrite();
                instance.setDfBytes(value);
                return this;
            }

            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return The requestId.
             */
            @java.lang.Override
            public String getRequestId() {
                return instance.getRequestId();
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return The bytes for requestId.
             */
            @java.lang.Override
            public ByteString getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @param value The requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestId(String value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @param value The bytes for requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestIdBytes(ByteString value) {
                copyOnWrite();
                instance.setRequestIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return The businessId.
             */
            @java.lang.Override
            public String getBusinessId() {
                return instance.getBusinessId();
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return The bytes for businessId.
             */
            @java.lang.Override
            public ByteString getBusinessIdBytes() {
                return instance.getBusinessIdBytes();
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @param value The businessId to set.
             * @return This builder for chaining.
             */
            public Builder setBusinessId(String value) {
                copyOnWrite();
                instance.setBusinessId(value);
                return this;
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearBusinessId() {
                copyOnWrite();
                instance.clearBusinessId();
                return this;
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @param value The bytes for businessId to set.
             * @return This builder for chaining.
             */
            public Builder setBusinessIdBytes(ByteString value) {
                copyOnWrite();
                instance.setBusinessIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return The accessToken.
             */
            @java.lang.Override
            public String getAccessToken() {
                return instance.getAccessToken();
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return The bytes for accessToken.
             */
            @java.lang.Override
            public ByteString getAccessTokenBytes() {
                return instance.getAccessTokenBytes();
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @param value The accessToken to set.
             * @return This builder for chaining.
             */
            public Builder setAccessToken(String value) {
                copyOnWrite();
                instance.setAccessToken(value);
                return this;
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearAccessToken() {
                copyOnWrite();
                instance.clearAccessToken();
                return this;
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @param value The bytes for accessToken to set.
             * @return This builder for chaining.
             */
            public Builder setAccessTokenBytes(ByteString value) {
                copyOnWrite();
                instance.setAccessTokenBytes(value);
                return this;
            }

            /**
             * Counts entries in the wrapped instance's map. Edits made through this builder are
             * counted at once.
             */
            @java.lang.Override

            public int getExtBaseCount() {
                return instance.getExtBaseMap().size();
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override
            public boolean containsExtBase(
                    String key) {
                // Null keys are rejected up front. The map never holds a null key, so a lookup for
                // one fails instead of returning false.
                if (key == null) { throw new NullPointerException(); }
                return instance.getExtBaseMap().containsKey(key);
            }
            /**
             * Use {@link #getExtBaseMap()} instead.
             */
            @java.lang.Override
            @Deprecated
            public Map<String, String> getExtBase() {
                // Kept for older callers. It returns the same read-only view as getExtBaseMap.
                return getExtBaseMap();
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public Map<String, String> getExtBaseMap() {
                // Wrapped read-only, so callers cannot edit the map without copyOnWrite. All
                // changes must go through put, remove or clear.
                return java.util.Collections.unmodifiableMap(
                        instance.getExtBaseMap());
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public String getExtBaseOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtBaseMap();
                // Uses containsKey rather than a null check on get. A present key always yields
                // its stored value, and a missing key yields defaultValue, even when defaultValue
                // is null.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public String getExtBaseOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtBaseMap();
                // A missing key is an error here, not a null. Callers wanting a fallback should
                // use getExtBaseOrDefault.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Empties the map but leaves every other field alone. copyOnWrite comes first so built
             * messages keep their entries.
             */
            public Builder clearExtBase() {
                copyOnWrite();
                instance.getMutableExtBaseMap().clear();
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */

            public Builder removeExtBase(
                    String key) {
                // The key is checked before copyOnWrite, so a rejected call does not copy the
                // instance. Removing a key that is absent leaves the map unchanged.
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtBaseMap().remove(key);
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            public Builder putExtBase(
                    String key,
                    String value) {
                // Key and value are both checked before any copy or write. That keeps nulls out of
                // the map and leaves the builder untouched when a check fails. A duplicate key
                // replaces the earlier value.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtBaseMap().put(key, value);
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            public Builder putAllExtBase(
                    Map<String, String> values) {
                // copyOnWrite runs before the bulk insert. For keys already present, the incoming
                // values win.
                copyOnWrite();
                instance.getMutableExtBaseMap().putAll(values);
                return this;
            }

        }
  }

}
