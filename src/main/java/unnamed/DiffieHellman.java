/*
 * Holds one party's state in a Diffie-Hellman exchange. setParameters stores p and g, initialize
 * validates them and creates the random source, generateKeys picks the secret x and publishes g^x
 * mod p, and computeKey checks the other side's values before raising their public value to x. The
 * calls must come in that order: generateKeys needs random, and computeKey needs messageValue.
 * getMessageValue returns x itself.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * One side of a Diffie-Hellman exchange over the prime p and generator g that the server sends.
 * Each side shares its public value g^x mod p and its message value x; the shared key is the
 * other side's public value raised to this side's x.
 */
public class DiffieHellman {

	private BigInteger p;
	private BigInteger g;
	private SecureRandom random;
	private BigInteger messageValue;
	private Key publicKey;

	/** A public value of the exchange. */
	public static class Key {
		private final BigInteger value;

		public Key(BigInteger value) {
			this.value = value;
		}

		public BigInteger getValue() {
			return value;
		}
	}

	public void setParameters(BigInteger p, BigInteger g) {
		this.p = p;
		this.g = g;
	}

	public void initialize() throws KeyExchangeException {
		// Rejects missing or non-positive values and a generator that is not below p; for example,
		// p=23 with g=23 fails. The throw happens before random is set, so generateKeys must not
		// run after a failed initialize.
		if (p == null || g == null || p.signum() <= 0 || g.signum() <= 0 || g.compareTo(p) >= 0) {
			throw new KeyExchangeException("Diffie-Hellman parameters are not valid");
		}
		random = new SecureRandom();
	}

	public void generateKeys() {
		// Draws p.bitLength() random bits and retries until 1 <= x <= p-2. With p=23 (5 bits) the
		// candidates span 0..31, so 0 and 22..31 are redrawn.
		BigInteger max = p.subtract(BigInteger.valueOf(2));
		BigInteger x;
		do {
			x = new BigInteger(p.bitLength(), random);
		} while (x.signum() <= 0 || x.compareTo(max) > 0);
		messageValue = x;
		publicKey = new Key(g.modPow(x, p));
	}

	public Key getPublicKey() {
		return publicKey;
	}

	public BigInteger getMessageValue() {
		return messageValue;
	}

	/**
	 * The shared key from the other side's public and message values; they must belong together.
	 */
	public BigInteger computeKey(BigInteger otherPublic, BigInteger otherMessage) throws KeyExchangeException {
		// The other public value must lie in 1..p-1 and must equal g^otherMessage mod p, so both
		// values must come from the same key pair. A mismatch throws KeyExchangeException.
		if (otherPublic.signum() <= 0 || otherPublic.compareTo(p) >= 0 || !g.modPow(otherMessage, p).equals(otherPublic)) {
			throw new KeyExchangeException("The other side's values do not match");
		}
		// Example with p=23, g=5: this side has x=6 (public 8), the other side has x=15 (public
		// 19). 19^6 mod 23 = 2, which matches 8^15 mod 23 = 2 on the other side.
		return otherPublic.modPow(messageValue, p);
	}
}
