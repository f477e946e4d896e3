/*
 * Interned holder of five bytes, a flag and an int. of() packs all seven arguments into one long
 * key and returns the instance stored under it in a shared synchronized map, creating and storing
 * it on first use. Equal arguments therefore give the same object, and a setter changes that
 * object for every caller holding it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SampleFlags
	implements Cacheable
{
	public static Map<Long, SampleFlags> instances = Collections.synchronizedMap(new HashMap<Long, SampleFlags>());

	private byte firstByte;
	private byte secondByte;
	private byte thirdByte;
	private byte fourthByte;
	private byte fifthByte;
	private boolean flag;
	private int number;

	/**
	 * Returns the shared instance for the given values, creating it on first use.
	 *
	 */
	public static SampleFlags of(byte firstByte, byte secondByte, byte thirdByte, byte fourthByte, byte fifthByte, boolean flag, int number) {
		// Packs all arguments into one cache key. For example, first 1, second 2, third to fifth
		// 0, number 3 and flag true give 1 + 512 + 1099511627776 + 6597069766656 = 7696581394945.
		long hashCode = (secondByte & 0xFFL) << 8;
		// Bytes are masked with 0xFF so negative values add 0 to 255 rather than sign bits; the
		// bytes fill bits 0 to 39, the flag bit 40, and number starts at bit 41.
		hashCode += firstByte & 0xFFL;
		hashCode += (thirdByte & 0xFFL) << 16;
		hashCode += (fourthByte & 0xFFL) << 24;
		hashCode += (fifthByte & 0xFFL) << 32;
		hashCode += (long) number << 41;
		hashCode += (flag ? 1L : 0L) << 40;

		SampleFlags entry = instances.get(hashCode);

		// A missing key creates a new instance; an existing one is returned as it is, even if
		// setters changed its fields after it was stored.
		if (entry == null) {
			entry = new SampleFlags();
			entry.firstByte = firstByte;
			entry.secondByte = secondByte;
			entry.thirdByte = thirdByte;
			entry.fourthByte = fourthByte;
			entry.fifthByte = fifthByte;
			entry.flag = flag;
			entry.number = number;

			instances.put(hashCode, entry);
		}

		return entry;
	}

	public byte getFirstByte() {
		return firstByte;
	}

	public void setFirstByte(byte firstByte) {
		this.firstByte = firstByte;
	}

	public byte getSecondByte() {
		return secondByte;
	}

	public void setSecondByte(byte secondByte) {
		this.secondByte = secondByte;
	}

	public byte getThirdByte() {
		return thirdByte;
	}

	public void setThirdByte(byte thirdByte) {
		this.thirdByte = thirdByte;
	}

	public byte getFourthByte() {
		return fourthByte;
	}

	public void setFourthByte(byte fourthByte) {
		this.fourthByte = fourthByte;
	}

	public byte getFifthByte() {
		return fifthByte;
	}

	public void setFifthByte(byte fifthByte) {
		this.fifthByte = fifthByte;
	}

	public boolean isFlag() {
		return flag;
	}

	public boolean isFlagClear() {
		return !flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
