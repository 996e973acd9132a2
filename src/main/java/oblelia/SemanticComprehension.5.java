package oblelia;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

public final class SemanticComprehension {

	/**
	 * Message carrying one recognition or semantics result. Instances are read through
	 * DataOrBuilder and changed only through Builder.
	 */
	public static final class Data extends
			GeneratedMessageLite<Data, Data.Builder> implements
			DataOrBuilder {

		/**
		 * Shared default message that every new Builder starts from. It must never be changed,
		 * which is why each mutating Builder call copies first.
		 */
		private static final Data DEFAULT_INSTANCE = new Data();
		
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

		/**
		 * Holder class, so the map entry prototype is built only when this class is first used,
		 * not when Data loads.
		 */
		private static final class ResultParamDefaultEntryHolder {
			/**
			 * Describes how each resultParam entry is encoded: a string key and a string value.
			 */
			static final MapEntryLite<String, String> defaultEntry =
					MapEntryLite.newDefaultInstance(
							WireFormat.FieldType.STRING,
							"",
							WireFormat.FieldType.STRING,
							"");
		}
	}

  /**
   * Read-only view shared by Data and its Builder, so code that only reads accepts either one.
   */
  public interface DataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *识别结果类型
     *</pre>
     */
    String getType();
    /**
     * <pre>
     *识别结果类型
     *</pre>
     */
    ByteString
        getTypeBytes();

    /**
     * <pre>
     *语义理解的结果
     *</pre>
     */
    String getSemanticsResult();
    /**
     * <pre>
     *语义理解的结果
     *</pre>
     */
    ByteString
        getSemanticsResultBytes();

    /**
     * <pre>
     *仅语音识别的结果
     *</pre>
     */
    String getPlainRecogResult();
    /**
     * <pre>
     *仅语音识别的结果
     *</pre>
     */
    ByteString
        getPlainRecogResultBytes();

    /**
     * <pre>
     *识别的结果
     *</pre>
     */
    boolean hasCompleteRecogResult();
    /**
     * <pre>
     *识别的结果
     *</pre>
     */
    RecogResult getCompleteRecogResult();

    /**
     * <pre>
     *语音合成结果
     *</pre>
     */
    boolean hasTtsResult();
    /**
     * <pre>
     *语音合成结果
     *</pre>
     */
    TtsResult getTtsResult();

    /**
     * <pre>
     *结果论后处理的结果
     *</pre>
     */
    String getAfterResult();
    /**
     * <pre>
     *结果论后处理的结果
     *</pre>
     */
    ByteString
        getAfterResultBytes();

    /**
     * <pre>
     *意图类别
     *</pre>
     */
    String getItransResult();
    /**
     * <pre>
     *意图类别
     *</pre>
     */
    ByteString
        getItransResultBytes();

    /**
     * <pre>
     *vad结果
     *</pre>
     */
    String getVadResult();
    /**
     * <pre>
     *vad结果
     *</pre>
     */
    ByteString
        getVadResultBytes();

    /**
     * <pre>
     *识别结果的标识
     *</pre>
     */
    int getResultId();

    /**
     * <pre>
     *会话是否已结束
     *</pre>
     */
    boolean getSessionLast();

    /**
     * <pre>
     *当前会话的结束标志
     *</pre>
     */
    boolean getEndFlag();

    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */
    int getResultParamCount();
    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */
    boolean containsResultParam(
        String key);
    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */
    @Deprecated
    Map<String, String> getResultParam();
    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */
    Map<String, String> getResultParamMap();
    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */

    String getResultParamOrDefault(
        String key,
        String defaultValue);
    /**
     * <pre>
     *结果的相关参数信息
     *</pre>
     */

    String getResultParamOrThrow(
        String key);
  }
}
