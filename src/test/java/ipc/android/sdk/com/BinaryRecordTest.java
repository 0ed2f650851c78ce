/*
 * Round-trips three records field by field: UserRight, a TPS_AddWachtRsp holding nested video and
 * audio parameters, and FRAME_EXTDATA. Each is written in native byte order through written, which
 * checks the length against sizeOf, then read back with createObjectByByteBuffer and compared
 * through toString and its getters.
 */
package ipc.android.sdk.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

/**
 * The binary records read back what objectToByteBuffer wrote.
 */
public class BinaryRecordTest {

	private static ByteBuffer written(AbstractDataSerialBase record) {
		ByteBuffer buffer = record.objectToByteBuffer(ByteOrder.nativeOrder());
		assertEquals(record.sizeOf(), buffer.remaining());
		return buffer;
	}

	private static byte[] padded(String text, int length) {
		// Copies the text's bytes into a zero-padded array of the given length; longer text would
		// be cut off.
		return Arrays.copyOf(text.getBytes(), length);
	}

	@Test
	public void recordsThatTheAppParsesReadBackFieldForField() {
		UserRight right = new UserRight();
		right.setUserManagerRight(1);
		right.setVideoSuvRight(3);
		right.setTvwallManagerRight(9);
		right.setnUserPriority(12);
		ByteBuffer buffer = written(right);
		// The record is 48 bytes, and reading it back must consume all of them.
		assertEquals(48, buffer.remaining());
		UserRight rightBack = (UserRight) UserRight.createObjectByByteBuffer(buffer);
		assertEquals(0, buffer.remaining());
		assertEquals(right.toString(), rightBack.toString());
		assertEquals(9, rightBack.getTvwallManagerRight());

		TPS_VIDEO_PARAM video = new TPS_VIDEO_PARAM();
		video.setVideo_encoder(padded("H264", 32));
		video.setWidth(1280);
		video.setHeight(960);
		video.setFramerate(25);
		video.setConfig(padded("sps", 256));
		video.setConfig_len(3);
		TPS_AUDIO_PARAM audio = new TPS_AUDIO_PARAM();
		audio.setAudio_encoder(padded("G711", 32));
		audio.setSamplerate(8000);
		audio.setChannels(1);
		TPS_AddWachtRsp rsp = new TPS_AddWachtRsp();
		rsp.setSzDevId(padded("CAM-001", 32));
		rsp.setnResult(0);
		rsp.setnMediaType(256);
		rsp.setnSvrInst(7);
		rsp.setVideoParam(video);
		rsp.setAudioParam(audio);
		buffer = written(rsp);
		// 444 bytes, the nested video and audio parameters included.
		assertEquals(444, buffer.remaining());
		TPS_AddWachtRsp rspBack = (TPS_AddWachtRsp) TPS_AddWachtRsp.createObjectByByteBuffer(buffer);
		assertEquals(0, buffer.remaining());
		assertEquals(rsp.toString(), rspBack.toString());
		assertEquals(7, rspBack.getnSvrInst());
		assertEquals(1280, rspBack.getVideoParam().getWidth());
		assertEquals(25, rspBack.getVideoParam().getFramerate());
		// The whole 256-byte config comes back, not only its first config_len bytes.
		assertArrayEquals(video.getConfig(), rspBack.getVideoParam().getConfig());
		assertEquals(8000, rspBack.getAudioParam().getSamplerate());

		FRAME_EXTDATA ext = new FRAME_EXTDATA();
		ext.setbIsKey(1);
		ext.setTimestamp(1234.5);
		buffer = written(ext);
		assertEquals(16, buffer.remaining());
		FRAME_EXTDATA extBack = (FRAME_EXTDATA) FRAME_EXTDATA.createObjectByByteBuffer(buffer);
		assertEquals(1, extBack.getbIsKey());
		// 1234.5 is exact as a double, so it is compared with zero tolerance.
		assertEquals(1234.5, extBack.getTimestamp(), 0);
	}
}
