package oblelia;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SemanticComprehension {

  public interface WSOrBuilder extends
      MessageLiteOrBuilder  {
    int getBg();
    CW getCw(int index);
    int getCwCount();
    List<CW> getCwList();
    int getEd();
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

}
