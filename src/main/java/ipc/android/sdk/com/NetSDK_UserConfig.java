/*
 * Wraps a count and a table of exactly 20 user accounts as one 2404-byte block. The block is a
 * 32-bit count followed by twenty 120-byte NetSDK_UserAccount records, each read and written
 * through that account's own methods.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_UserConfig extends AbstractDataSerialBase {
	private int count; // max is 20
	private NetSDK_UserAccount[] accounts;
	/**
	 * 4 + 20 × 120 = 2404.
	 */
	public static final int SIZE = 2404;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		count = bytebuffer.getInt();
		// All 20 slots are read whatever count says, so the buffer always advances the full 2404
		// bytes.
		accounts = new NetSDK_UserAccount[20];
		for(int i = 0; i < accounts.length;++i){
			accounts[i] = new NetSDK_UserAccount();
			accounts[i] = (NetSDK_UserAccount) accounts[i].byteBufferToObject(bytebuffer);
		}
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		bytebuffer.putInt(count);
		for(int i = 0; i < 20;++i){
			// Needs accounts to hold 20 non-null entries whose strings are all set.
			bytebuffer.put(accounts[i].objectToByteBuffer(byteOrder));
		}
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_UserConfig val = new NetSDK_UserConfig();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_UserConfig:[");		
		sb.append("count=").append(count).append(",");	
		// Prints only the first count entries.
		for(int i = 0 ; i < count; ++i){
			sb.append(accounts[i].toString());
		}
		sb.append("]}");
		return sb.toString();
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public NetSDK_UserAccount[] getAccounts() {
		return accounts;
	}

	public void setAccounts(NetSDK_UserAccount[] accounts) {
		this.accounts = accounts;
	}
	

	
}
