/*
 * Drives AudioPlayer under Robolectric with a fake microphone that always returns samples of 1000,
 * and a listener that collects every chunk written to an AudioTrack. Each test starts playback or
 * capture, then polls the shared lists (played, sent, readers) through await until the player's
 * background threads have produced output, and stops the player at the end. Captured frames arrive
 * through the record callback registered in connectTheSoundDevice, which turns calls with an
 * unexpected length or branch into empty arrays. The echo-cancelling tests set mIsAecm before
 * starting, and one replaces the canceller's native call with one that zeroes its output.
 */
package com.android.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import nativestub.ShadowWebRtcAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/**
 * AudioPlayer plays, captures and cancels echo through Robolectric's AudioTrack and AudioRecord
 * and the native stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

	/** A-law of 1000 (the PCM the microphone gives here), of 250 (the same, attenuated) and of 0. */
	static final byte ALAW_1000 = (byte) 0xFA, ALAW_250 = (byte) 0xDA, ALAW_0 = (byte) 0xD5;

	/** An echo canceller that finds the whole capture to be echo. */
	@Implements(WebRtcAgent.class)
	public static class WholeEchoCanceller extends ShadowWebRtcAgent {
		/**
		 * Zeroes the first length samples of out, whatever the microphone gave, so once the
		 * canceller runs every processed frame is silence.
		 */
		@Implementation
		@Override
		protected int BufferFarendOrProcessAgent(short[] farend, short[] near, short[] out, short length,
				short msInSndCardBuf, short skew) {
			Arrays.fill(out, 0, length, (short) 0);
			return 0;
		}
	}

	/**
	 * Every PCM chunk handed to an AudioTrack, in order; copy-on-write because the player's
	 * threads add to it while the test thread reads.
	 */
	private final List<byte[]> played = new CopyOnWriteArrayList<byte[]>();
	/**
	 * Threads that called the fake microphone; a concurrent set, so two threads reading after a
	 * restart would show as size 2.
	 */
	private final Set<Thread> readers = ConcurrentHashMap.newKeySet();
	/**
	 * Frames delivered to the record callback, in arrival order; an empty array marks a call with
	 * the wrong length or branch.
	 */
	private final List<byte[]> sent = new CopyOnWriteArrayList<byte[]>();
	/**
	 * Branch 7 is the value the record callback checks for.
	 */
	private final AudioPlayer player = new AudioPlayer(7);

	@Before
	public void connectTheSoundDevice() {
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
		// Each read fills the whole requested range with 1000 and sleeps 5 ms, so capture threads
		// are paced instead of spinning, and notes which thread read.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				readers.add(Thread.currentThread());
				Arrays.fill(buffer, offset, offset + size, (short) 1000);
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					// Restores the interrupt flag, so a capture thread being stopped still sees
					// it.
					Thread.currentThread().interrupt();
				}
				// Reports the full size as read, so the player never sees a short read.
				return size;
			}
		});
		// The canceller is a process-wide instance; each test makes its own, with its own shadow.
		ReflectionHelpers.setStaticField(WebRtcAgent.class, "sWebRtcAgent", null);
		// A call with another length or branch number records an empty array, which assertAll refuses.
		player.addRecordCallback((data, len, branch) -> sent.add(
				len == player.DEFAULT_PER_SAMPLE_SIZE && branch == 7 ? data : new byte[0]));
	}

	/**
	 * Polls every 10 ms for up to 5 s, then asserts once more, so a timeout fails the test instead
	 * of passing silently.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Runs the call on a thread of its own and fails unless it returns within five seconds. */
	private static void assertReturns(Runnable call) throws InterruptedException {
		Thread caller = new Thread(call);
		caller.setDaemon(true);
		caller.start();
		// The bounded join keeps a blocked call from hanging the test; being a daemon, that thread
		// cannot keep the JVM alive.
		caller.join(5000);
		assertFalse(caller.isAlive());
	}

	private int playedBytes() {
		return played.stream().mapToInt(data -> data.length).sum();
	}

	/** A frame of DEFAULT_PER_SAMPLE_SIZE bytes, each the expected one. */
	private static void assertAll(byte expected, byte[] data) {
		// A shorter or empty array, as recorded for an unexpected callback, fails on length alone.
		byte[] all = new byte[1024];
		Arrays.fill(all, expected);
		assertArrayEquals(all, data);
	}

	@Test
	public void playbackWritesThePcmInPiecesAndStopDropsWhatIsQueued() throws Exception {
		player.startOutAudio();
		Thread.sleep(100);
		// These 500 bytes are queued just before the stop and must never play; the final total is
		// exactly 3000.
		player.addToBuf(new AudioBuffer(new byte[500], 500));
		player.stopOutAudio();
		Thread.sleep(100);
		player.startOutAudio();
		byte[] pcm = new byte[3000];
		// Each byte holds its index modulo 256, so the joined comparison also catches reordered or
		// repeated pieces.
		for (int i = 0; i < pcm.length; i++) {
			pcm[i] = (byte) i;
		}
		player.addToBuf(new AudioBuffer(pcm, pcm.length));
		await(() -> playedBytes() >= 3000);
		player.stopOutAudio();
		// Data added after the stop must be dropped as well.
		player.addToBuf(new AudioBuffer(pcm, pcm.length));
		Thread.sleep(100);

		assertEquals(3000, playedBytes());
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (byte[] piece : played) {
			all.write(piece);
		}
		assertArrayEquals(pcm, all.toByteArray());
		// A first write of 1024 bytes shows the 3000 bytes went out in pieces, not in one write.
		assertEquals(1024, played.get(0).length);
	}

	@Test
	public void sliceBufCutsTheDataIntoSliceLenPieces() {
		// Ten bytes at slice length 4 give pieces of 4, 4 and 2, the last holding bytes 9 and 10
		// with mDataLen 2.
		Vector<AudioBuffer> pieces = player.sliceBuf(new AudioBuffer(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, 10), 4);
		assertEquals(3, pieces.size());
		assertArrayEquals(new byte[] {5, 6, 7, 8}, pieces.get(1).mAudioBuf);
		assertArrayEquals(new byte[] {9, 10}, pieces.get(2).mAudioBuf);
		assertEquals(2, pieces.get(2).mDataLen);
	}

	@Test
	public void captureSendsAttenuatedG711AndARestartReadsOnOneThread() throws Exception {
		player.startInAudio();
		await(() -> !sent.isEmpty());
		// A second start while capture runs must not add a reader; readers is cleared afterwards,
		// so only threads reading from then on are counted.
		player.startInAudio();
		readers.clear();
		Thread.sleep(100);
		player.stopInAudio();
		assertAll(ALAW_250, sent.get(0));
		assertEquals(1, readers.size());
	}

	@Test
	@Config(shadows = WholeEchoCanceller.class)
	public void echoCancellingLoopPlaysAndRecordsTogether() throws Exception {
		// Set before capture starts; with no playback yet, the first frame still carries the
		// microphone's full level.
		player.mIsAecm = true;
		player.startInAudio();
		await(() -> !sent.isEmpty());
		assertAll(ALAW_1000, sent.get(0));

		player.startOutAudio();
		// mWebRtcAgent turns non-null once playback has started the canceller; only frames after
		// that are checked.
		await(() -> ReflectionHelpers.getField(player, "mWebRtcAgent") != null);
		int before = sent.size();
		// Waiting for two more frames ensures the last one was produced with the canceller in
		// place, so it is all A-law of 0.
		await(() -> sent.size() > before + 1);
		assertAll(ALAW_0, sent.get(sent.size() - 1));

		// The far end's audio of a two-way talk, handed over while capture goes on.
		byte[] farEnd = new byte[2600];
		Arrays.fill(farEnd, (byte) 7);
		// addToBuf and stopOutAudio must each return within five seconds while capture keeps
		// running.
		assertReturns(() -> player.addToBuf(new AudioBuffer(farEnd, farEnd.length)));
		// Chunks starting with byte 7 are the far end's audio; they must add up to exactly 2600
		// bytes, none lost or repeated.
		await(() -> played.stream().filter(data -> data[0] == 7).mapToInt(data -> data.length).sum() == 2600);
		assertReturns(player::stopOutAudio);
		player.stopInAudio();
	}

	@Test
	public void talkStartedWhileEchoCancellingPlaybackIdlesIsSent() throws Exception {
		player.mIsAecm = true;
		player.startOutAudio();
		// mbIsAecmhandler shows the echo-cancelling playback loop is running; the sleep lets it
		// idle with nothing queued before talk starts.
		await(() -> player.mbIsAecmhandler);
		Thread.sleep(100);
		player.startInAudio();
		await(() -> !sent.isEmpty());
		player.stopInAudio();
		player.stopOutAudio();
	}

	@Test
	public void echoCancellingPlaybackGoesOnWithoutARecorder() throws Exception {
		player.mIsAecm = true;
		// Robolectric's AudioRecord takes no 8-bit PCM, so talk starts without a recorder.
		player.initAudioParameter(new AudioPlayer.MyAudioParameter(8000, 1, 8));
		player.startInAudio();
		player.startOutAudio();
		byte[] farEnd = new byte[2600];
		Arrays.fill(farEnd, (byte) 7);
		player.addToBuf(new AudioBuffer(farEnd, farEnd.length));
		await(() -> played.stream().filter(data -> data[0] == 7).mapToInt(data -> data.length).sum() == 2600);
		player.stopOutAudio();
		player.stopInAudio();
	}
}
