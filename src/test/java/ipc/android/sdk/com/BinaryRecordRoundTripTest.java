/*
 * Checks each listed binary record class in one test: it builds an instance with distinct values
 * in every field, writes it little-endian, reads those bytes into a fresh instance and writes that
 * again. filled makes the values, taking each from the counter next so no two fields share one,
 * and recurses into nested records and array elements. Failures are gathered per class instead of
 * stopping at the first, so the final assertion names every faulty class.
 */
package ipc.android.sdk.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every binary record writes sizeOf() bytes, reads exactly those back, and writes them again
 * unchanged.
 */
public class BinaryRecordRoundTripTest {

	static final Class<?>[] RECORDS = {FRAME_EXTDATA.class, FRAME_INFO.class, NET_DVR_MATRIX_DECCHANINFO.class,
			NET_DVR_MATRIX_DECCHAN_CONTROL.class, NET_DVR_MATRIX_DECINFO.class, NET_DVR_MATRIX_DYNAMIC_DEC.class,
			NET_DVR_MATRIX_LOOP_DECINFO.class, NetSDK_AUDIO_PARAM.class, NetSDK_FRAME_INFO.class,
			NetSDK_IPC_ENTRY.class, NetSDK_IP_NET_DVR_CLIENTINFO.class, NetSDK_IP_NET_DVR_DEVICEINFO.class,
			NetSDK_LANConfig.class, NetSDK_STREAM_AV_PARAM.class, NetSDK_StreamAccessConfig.class,
			NetSDK_USER_VIDEOINFO.class, NetSDK_UpdPackHead.class, NetSDK_UserAccount.class, NetSDK_UserConfig.class,
			NetSDK_VIDEO_PARAM.class, NetSDK_VIDEO_STATE_MSG_PARAM.class, STATE_EVENT_MSGINFO.class,
			TPS_AUDIO_PARAM.class, TPS_AddWachtRsp.class, TPS_AlarmInfo.class, TPS_AudioData.class,
			TPS_EXT_DATA.class, TPS_NotifyInfo.class, TPS_ReplayDevFileRsp.class, TPS_TALKRsp.class,
			TPS_VIDEO_PARAM.class, UserRight.class};

	/**
	 * Counter shared by all fields filled in a test; each value taken increments it.
	 */
	private int next = 1;

	/**
	 * A record read from zeros, so that its arrays exist, then with every field given its own small
	 * value; nested records are filled too.
	 */
	private Object filled(Class<?> type) throws Exception {
		// Each primitive, String and byte[] takes the next counter value; doubles and floats add
		// 0.5 so a fractional part is written too.
		if (type == int.class || type == Integer.class) return next++;
		if (type == long.class) return (long) next++;
		if (type == short.class) return (short) next++;
		if (type == byte.class) return (byte) next++;
		if (type == double.class) return next++ + 0.5;
		if (type == float.class) return next++ + 0.5f;
		if (type == String.class) return "s" + next++;
		if (type == byte[].class) return ("b" + next++).getBytes();
		AbstractDataSerialBase record = (AbstractDataSerialBase) type.getDeclaredConstructor().newInstance();
		// Reading from 8192 zero bytes lets the record create its arrays, whose lengths the loop
		// below keeps.
		record.byteBufferToObject(ByteBuffer.allocate(8192));
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
			field.setAccessible(true);
			Object array = field.get(record);
			// Arrays other than byte[] keep their length and have each element filled, nested
			// records recursively; byte[] fields get a short string's bytes, and List fields are
			// skipped.
			if (field.getType().isArray() && field.getType() != byte[].class && array != null) {
				for (int i = 0; i < Array.getLength(array); i++) {
					Array.set(array, i, filled(field.getType().getComponentType()));
				}
			} else if (!List.class.isAssignableFrom(field.getType())) {
				field.set(record, filled(field.getType()));
			}
		}
		return record;
	}

	@Test
	public void everyRecordReadsBackWhatItWritesInSizeOfBytes() throws Exception {
		List<String> faults = new ArrayList<String>();
		for (Class<?> type : RECORDS) {
			try {
				AbstractDataSerialBase record = (AbstractDataSerialBase) filled(type);
				byte[] written = new byte[record.sizeOf()];
				ByteBuffer first = record.objectToByteBuffer(ByteOrder.LITTLE_ENDIAN);
				assertEquals("written", record.sizeOf(), first.remaining());
				first.get(written);
				// Eight spare bytes follow the record, so a reader taking more than was written
				// fails the position check below.
				ByteBuffer wire = ByteBuffer.allocate(written.length + 8).order(ByteOrder.LITTLE_ENDIAN);
				wire.put(written).rewind();
				AbstractDataSerialBase back = type.asSubclass(AbstractDataSerialBase.class).getDeclaredConstructor()
						.newInstance();
				back.byteBufferToObject(wire);
				assertEquals("read", record.sizeOf(), wire.position());
				// array() is the whole backing array, so this also checks that the rewrite is
				// exactly as long as the first write.
				assertArrayEquals("written again", written, back.objectToByteBuffer(ByteOrder.LITTLE_ENDIAN).array());
			} catch (Throwable e) {
				// Catches Throwable, assertion failures included, so every class is tried.
				faults.add(type.getSimpleName() + ": " + e);
			}
		}
		assertEquals(new ArrayList<String>(), faults);
	}
}
