package nativestub;

import android.util.Log;

import com.android.audio.WebRtcAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native echo canceller behind WebRtcAgent (library WebRtcAgent), run by
 * Robolectric as the shadow of its native methods. No served package cancels echo, so this is a
 * plain stand-in: the near-end samples pass through unchanged.
 */
@Implements(WebRtcAgent.class)
public class ShadowWebRtcAgent {

	@Implementation
	protected int InitAgent(WebRtcAgent agent, int sampleRate) {
		Log.i("WebRtcAgent", "init, sample rate " + sampleRate);
		return 0;
	}

	@Implementation
	protected int BufferFarendOrProcessAgent(short[] farend, short[] near, short[] out, short length,
			short msInSndCardBuf, short skew) {
		System.arraycopy(near, 0, out, 0, length);
		return 0;
	}
}
