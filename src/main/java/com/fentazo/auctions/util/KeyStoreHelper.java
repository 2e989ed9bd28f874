package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the stored sign-in values with an AES key kept in the Android key store;
 * on a platform without that key store (a JVM test host) the key is kept in the app's private
 * preferences instead.
 */
public final class KeyStoreHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static KeyStoreHelper sInstance;

    private final String mAlias;
    private final Context mContext;

    private KeyStoreHelper(Context context) {
        mAlias = context.getPackageName() + ".credentials";
        mContext = context;
    }

    public static synchronized KeyStoreHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new KeyStoreHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Returns Base64 of the IV followed by the cipher text; null stays null. */
    public String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /** Reverses {@link #encrypt(String)}; null stays null. */
    public String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(),
                    new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(in, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("Decryption failed", e);
        }
    }

    private SecretKey getKey() throws GeneralSecurityException, java.io.IOException {
        if (Security.getProvider(KEY_STORE) == null) {
            return getPrivateKey();
        }
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(mAlias)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(mAlias, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(mAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    private SecretKey getPrivateKey() throws GeneralSecurityException {
        SharedPreferences prefs = mContext.getSharedPreferences(mAlias, Context.MODE_PRIVATE);
        String stored = prefs.getString("key", null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), KeyProperties.KEY_ALGORITHM_AES);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
        generator.init(256);
        SecretKey key = generator.generateKey();
        prefs.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }
}
