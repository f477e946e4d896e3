/*
 * Computes the 32-bit MurmurHash3 of length bytes of input, starting at offset, with the given
 * seed. Full 4-byte blocks are read little-endian and mixed into h1. The 1 to 3 leftover bytes are
 * mixed once, and a final avalanche spreads the bits. The result may be negative.
 */
package unnamed;

public class Murmur3Hash
{
	public static int murmurHash3_32(byte[] input, int offset, int length, int seed)
	{
		final int c1 = 0xcc9e2d51;
		final int c2 = 0x1b873593;

		int h1 = seed;
		// roundedEnd is an absolute index. With offset 2 and length 7 it is 2 + 4 = 6, so one
		// block covers bytes 2–5 and the tail is bytes 6–8.
		int roundedEnd = offset + (length & ~3); // round down to 4 byte block

		// The top byte needs no 0xFF mask, because shifting by 24 pushes its sign-extended bits
		// out of the int.
		for (int i = offset; i < roundedEnd; i += 4)
		{
			// little endian load order
			int k1 = (input[i + 0] & 0xFF) << 0 |
					 (input[i + 1] & 0xFF) << 8 |
					 (input[i + 2] & 0xFF) << 16 |
					 (input[i + 3]) << 24;
			k1 *= c1;
			k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
			k1 *= c2;

			h1 ^= k1;
			h1 = (h1 << 13) | (h1 >>> 19); // ROTL32(h1,13);
			h1 = h1 * 5 + 0xe6546b64;
		}

		// tail
		int k1 = 0;

		// The cases fall through on purpose. Three leftover bytes fill bits 16–23, then 8–15, then
		// 0–7, before the single mix. With no leftover bytes the tail step is skipped.
		switch(length & 0x03)
		{
			case 3:
				k1 = (input[roundedEnd + 2] & 0xFF) << 16;
			case 2:
				k1 |= (input[roundedEnd + 1] & 0xFF) << 8;
			case 1:
				k1 |= (input[roundedEnd] & 0xFF);
				k1 *= c1;
				k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
				k1 *= c2;
				h1 ^= k1;
		}

		// finalization
		h1 ^= length;
		// Because length is XORed in just above, inputs that differ only by trailing zero bytes
		// still hash differently. The shift-multiply steps below then spread every input bit
		// across the result.
		h1 ^= h1 >>> 16;
		h1 *= 0x85ebca6b;
		h1 ^= h1 >>> 13;
		h1 *= 0xc2b2ae35;
		h1 ^= h1 >>> 16;

		return h1;
	}
}
