/*
 * Checks that the generated SemanticComprehension messages survive a protobuf round trip. A
 * request is built with every nested message and one entry in each map, serialised and parsed
 * back. Generated messages compare field by field, so any field dropped or altered fails
 * assertEquals. A response with nested and repeated recognition results goes the same way. A
 * request with no field set must serialise to no bytes.
 */
package oblelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

/**
 * The semantic comprehension messages: a request and a response that hold every message
 * type, each field set, serialise and parse back equal.
 */
public class SemanticComprehensionTest {

    @Test
    public void requestAndResponseParseBackEqual() throws Exception {
        // Nearly every setter gets a non-default value, so a field lost in transit cannot parse
        // back equal by falling to its default. The Chinese text also exercises UTF-8 string
        // encoding.
        SemanticComprehension.SemanticComprehensionRequest request = SemanticComprehension.SemanticComprehensionRequest.newBuilder()
                .setBase(SemanticComprehension.Base.newBuilder().setAppId("app").setUid("u1").setDf("df")
                        .setVersion("1.0").setRequestId("r1").setDeviceId("d1").setAccessToken("t")
                        .setBusinessId("b").putExtBase("k", "v"))
                .setType("iat")
                .setAiuiCommonConfig(SemanticComprehension.AIUICommonConfig.newBuilder().setAuthId("a")
                        .setCloseDelay(3).setDataType("audio").setInteractMode("oneshot").setScene("main")
                        .putExtCommonParams("k", "v"))
                .setSemanticsParam(SemanticComprehension.SemanticsParam.newBuilder().setCleanDialogHistory("auto")
                        .setLat(31.8f).setLng(117.2f).setPersParam("p").setSemanticsUserData("s").setTopn(2)
                        .putExtSemanticsParams("k", "v"))
                .setRecognitionParam(SemanticComprehension.RecognitionParam.newBuilder().setEos(1000).setFormat("pcm")
                        .setIsVad(true).setResultLevel("plain").setSampleRate(16000).setSpeexSize(60)
                        .setRecognitionUserData(SemanticComprehension.RecognitionUserData.newBuilder().putSceneInfo("k", "v"))
                        .putExtRecognitionParams("k", "v"))
                .setTtsParam(SemanticComprehension.TtsParam.newBuilder().setVoiceName("xiaoyan").setSpeed(50)
                        .setVolume(60).setPitch(40).setFormat("mp3").setTtsType("cloud").setContext("c")
                        .setAudioDownloadType("url").putExtTtsParams("k", "v"))
                .setItsParam(SemanticComprehension.ItsParam.newBuilder().setFrom("cn").setTo("en")
                        .putExtItsParams("k", "v"))
                .setAudioData(ByteString.copyFrom(new byte[]{1, 2, 3}))
                .setAudioUrl("http://a/b.pcm").setText("你好").setEndFlag(true).putExtParams("k", "v")
                .build();
        // The toByteArray path must give an equal message; the toByteString path is checked
        // through one nested field, the TTS voice name.
        assertEquals(request, SemanticComprehension.SemanticComprehensionRequest.parseFrom(request.toByteArray()));
        assertEquals("xiaoyan", SemanticComprehension.SemanticComprehensionRequest.parseFrom(request.toByteString())
                .getTtsParam().getVoiceName());

        // rg gets two entries, 1 then 2, so the order of repeated values is part of the
        // comparison. ws nests a WS holding one CW, three levels below data.
        SemanticComprehension.SemanticComprehensionResponse response = SemanticComprehension.SemanticComprehensionResponse.newBuilder()
                .setCode("000000").setDesc("success").setTraceId("r1")
                .setData(SemanticComprehension.Data.newBuilder().setType("iat").setResultId(1).setEndFlag(true)
                        .setSessionLast(true).setPlainRecogResult("你好").setSemanticsResult("{}")
                        .setItransResult("hello").setAfterResult("after").setVadResult("vad").putResultParam("k", "v")
                        .setCompleteRecogResult(SemanticComprehension.RecogResult.newBuilder().setSn(1).setLs(true)
                                .setBg(0).setEd(10).setPgs("apd").addRg(1).addRg(2)
                                .addWs(SemanticComprehension.WS.newBuilder().setBg(0).setEd(5)
                                        .addCw(SemanticComprehension.CW.newBuilder().setSc(90).setW("你"))))
                        .setTtsResult(SemanticComprehension.TtsResult.newBuilder().setTtsUrl("http://a/t.mp3")
                                .setTtsAudioData(ByteString.copyFromUtf8("audio")).putTtsInfo("k", "v")))
                .build();
        SemanticComprehension.SemanticComprehensionResponse parsed =
                SemanticComprehension.SemanticComprehensionResponse.parseFrom(response.toByteArray());
        assertEquals(response, parsed);
        // Reads the deepest repeated path, from data through the complete result and the first
        // word segment to its first candidate, to confirm the non-ASCII word arrives intact there.
        assertEquals("你", parsed.getData().getCompleteRecogResult().getWs(0).getCw(0).getW());
        // With no field set nothing is written, so an empty payload stands for the default
        // request.
        assertTrue(SemanticComprehension.SemanticComprehensionRequest.getDefaultInstance().toByteArray().length == 0);
    }
}
