/*
 * Declares factories for the standard JCA crypto objects, so callers get digests, ciphers, MACs,
 * signatures, random sources, certificate factories, parameters and key factories without naming a
 * provider themselves. Only the digest, MAC, SecureRandom, SecretKeyFactory and KeyFactory methods
 * declare NoSuchAlgorithmException, so callers must handle a missing algorithm there. The other
 * methods declare no checked exception, and their callers get no such signal.
 */
package app.callbacks;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

/**
 * Creates crypto objects from one security provider (CountryChangeListener uses the Bouncy Castle
 * provider).
 */
public interface MessagingServiceType {
    MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException;

    Signature createSignature(String algorithm);

    Cipher createCipher(String transformation);

    Mac createMac(String algorithm) throws NoSuchAlgorithmException;

    SecureRandom createSecureRandom() throws NoSuchAlgorithmException;

    CertificateFactory createCertificateFactory(String type);

    AlgorithmParameters createAlgorithmParameters(String algorithm);

    SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException;

    KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException;
}
