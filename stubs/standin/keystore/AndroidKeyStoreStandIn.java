// Stand-in of the platform's "AndroidKeyStore" security provider (not part of the app; a device has it, the JVM that
// runs the tests has not): an AES key store and key generator whose keys stay in this process's memory.
package standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code install()} adds the provider once per process. KeyStore "AndroidKeyStore" holds secret keys
 * by alias; KeyGenerator "AES" of this provider makes a 256-bit key and keeps it under the alias
 * of the KeyGenParameterSpec it was given (read by its getKeystoreAlias()), as the platform does.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /**
     * Keys live only in this process's memory, shared by every Store; the platform keeps them
     * across restarts.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public static synchronized void install() {
        // A provider left by another test sandbox holds that sandbox's classes: replace it.
        if (!(Security.getProvider(NAME) instanceof AndroidKeyStoreStandIn)) {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Stand-in of the Android key store");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** The key store: the keys made by {@link Generator}, by alias. */
    public static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the time of the call, not the time the key was made, unlike the platform,
            // which gives the entry's creation date.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (!(key instanceof SecretKey)) {
                throw new IllegalArgumentException("only secret keys are kept");
            }
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Does nothing, where the platform's store throws UnsupportedOperationException when asked
         * to write itself to a stream.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // kept in memory only
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // nothing to load: the keys live in this process
        }
    }

    /** The AES key generator: its key is kept in the store under the spec's alias. */
    public static final class Generator extends KeyGeneratorSpi {

        private String mAlias;
        private SecureRandom mRandom = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                mAlias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalArgumentException("not a KeyGenParameterSpec: " + params, e);
            }
            if (random != null) {
                mRandom = random;
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Always 32 bytes, a 256-bit key, whatever key size the spec names; the platform makes
            // the size the spec asks for.
            byte[] bytes = new byte[32];
            mRandom.nextBytes(bytes);
            // The key's bytes can be read through getEncoded, unlike platform keystore keys, whose
            // getEncoded gives null.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(mAlias, key);
            return key;
        }
    }
}
