package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Contract for both the XML form and the fixed-size binary form. In the implementations shown,
 * sizeOf equals the number of bytes objectToByteBuffer writes and byteBufferToObject consumes.
 */
public interface IDataSerialBase {

	/**
	 * XML数据序列化
	 * @return
	 */
	public byte[] toXML();
	
	/**
	 * XML数据序列化
	 * @param objList 序列化对象，List对象
	 * @param pszRootName XML串根节点名字
	 * @return byte[]
	 */
	public byte[] toXML(List<AbstractDataSerialBase> objList, String pszRootName);
	
	/**
	 * XML数据反序列化
	 * @param xm
	 * @return
	 */
	public Object fromXML(byte[] xm);
	
	/**
	 * 解析XML源字串数据<br/>
	 * <p>
	 * 符合序列化规范的XML源字串。同时在本函数调用前必须根据要解析的对象类型设置正确<br/>
	 * 的XML格式类别，否则无法调转到正确的解析类中进行解析。<br/>
	 * @param xm XML源字串
	 * @param pszRootName XML串根节点名字
	 * @return 解析得到的对象<br/>
	 */
	public Object fromXML(byte[] xm, String pszRootName);

	/**
	 * 将字节缓冲区转为具体对象
	 * @param byteBuffer
	 * @return
	 */
	public Object byteBufferToObject(ByteBuffer byteBuffer);
	
	/**
	 * 将对象转为字节缓冲区
	 * @param byteOrder
	 * @return
	 */
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder);
	
	/**
	 * 获得解析后数据的大小
	 * @return
	 */
	public int sizeOf();
}
