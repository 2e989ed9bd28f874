/*
 * Turns card details into a `TokenizedCreditCard` for the processor that the user controller
 * reports, checked in order: CardConnect, NMI, Stripe, then Braintree. The caller supplies the
 * CardConnect and Braintree tokens ready-made. NMI tokens are built here by encrypting the card
 * fields, and Stripe tokens come from a blocking Stripe SDK call. When no processor matches, the
 * result is null.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import app.broadcast.UserController;

import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import android.util.Base64;

public class PaymentProcessorUtil {

    /**
     * The brand strings are stored in the returned `TokenizedCreditCard` as the processor name.
     */
    public static final String CARD_PROCESSOR_BRAINTREE = "braintree";
    private static final String CARD_PROCESSOR_NMI = "nmi";
    private static final String CARD_PROCESSOR_STRIPE = "stripe";
    private static final String CARD_PROCESSOR_CARDCONNECT = "cardconnect";

    private Context mContext;
    private UserController mUserController;

    public PaymentProcessorUtil(Context context, UserController userController) {
        this.mContext = context;
        this.mUserController = userController;
    }

    /**
     * Builds the NMI token with hybrid encryption. A fresh AES-256 key encrypts the card fields in
     * CBC mode. The RSA public key from the certificate in the provisioning key then encrypts that
     * AES key. Both results go into a "|"-separated string along with the key id and the IV.
     */
    private String getNMIToken(Card card) {
        RSAPublicKey nmiRSAPublicKey = null;

        String provisionKey = DefaultBuildRules.getInstance().getNMIToken();
        // The provisioning key must be wrapped in "***" markers; this exception is thrown before
        // any `try`, so it reaches the caller.
        if (!provisionKey.startsWith("***") || !provisionKey.endsWith("***")) {
            throw new IllegalArgumentException("Key is not valid. Should start and end with '***'");
        }

        // The split expects a key id before the first "|" and the base64 certificate after it.
        String[] keyParts = provisionKey.split("\\|");

        // `substring(3)` drops the leading "***". For example, "***abc|XYZ***" gives the id "abc",
        // and the next step gives "XYZ" once the trailing "***" is removed.
        String kId = keyParts[0].substring(3);

        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");

            String realKeyPart = keyParts[1].substring(0, keyParts[1].length() - 3);
            byte[] byteKey = Base64.decode(realKeyPart, Base64.DEFAULT);
            X509EncodedKeySpec X509publicKey = null;

            ByteArrayInputStream bais = null;

            bais = new ByteArrayInputStream(byteKey);

            CertificateFactory fact = CertificateFactory.getInstance("X.509");

            // The key is read from a DER/X.509 certificate, then re-encoded as an X509 key spec so
            // `KeyFactory` yields an `RSAPublicKey`.
            X509Certificate cer = (X509Certificate) fact.generateCertificate(bais);
            PublicKey key = cer.getPublicKey();

            X509publicKey = new X509EncodedKeySpec(key.getEncoded());

            nmiRSAPublicKey = (RSAPublicKey) kf.generatePublic(X509publicKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        String ccNumber = card.getNumber();

        // The month is zero-padded to two digits, and the year keeps characters 2–3 of its decimal
        // form. For example, month 7 of 2027 gives "07" + "27" = "0727", which needs a four-digit
        // year.
        String mm = card.getExpMonth() < 10 ? String.format("0%1$s", card.getExpMonth()) : String.valueOf(card.getExpMonth());
        String yy = String.valueOf(card.getExpYear()).substring(2, 4);

        String ccExp = mm + yy;
        String cvv = card.getCVC();

        // The card fields are joined as `key=value` pairs with "&". The start date and issue
        // number are always null here, so they are never added.
        String encryptedCardInfo = "ccnumber=" + ccNumber;
        encryptedCardInfo += "&ccexp=" + ccExp;
        if (cvv != null) {
            encryptedCardInfo += "&cvv=" + cvv;
        }
        String ccStartDate = null;
        if (ccStartDate != null) {
            encryptedCardInfo += "&cc_start_date=" + ccStartDate;
        }
        String ccIssueNumber = null;
        if (ccIssueNumber != null) {
            encryptedCardInfo += "&cc_issue_number=" + ccIssueNumber;
        }

        try {
            KeyGenerator aesKeyGenenerator = KeyGenerator.getInstance("AES");
            aesKeyGenenerator.init(256);
            Key aesKey = aesKeyGenenerator.generateKey();

            // 16 bytes matches the AES block size that CBC needs for its IV.
            byte[] ivSeed = SecureRandom.getSeed(16);

            IvParameterSpec ivps = new IvParameterSpec(ivSeed);

            Cipher aesEncrypter = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aesEncrypter.init(Cipher.ENCRYPT_MODE, aesKey, ivps);
            byte[] aesEncryptedCardInfo = aesEncrypter.doFinal(encryptedCardInfo.getBytes());

            // RSA encrypts only the raw 32-byte AES key, not the card data.
            Cipher rsaEncrypter = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            rsaEncrypter.init(Cipher.ENCRYPT_MODE, nmiRSAPublicKey);
            byte[] encryptedAESKey = rsaEncrypter.doFinal(aesKey.getEncoded());

            // Each binary part is base64-encoded with `DEFAULT`, which adds line breaks. Then the
            // whole joined string is base64-encoded once more.
            String tokenString = "GWSC|1" + "|" + kId + "|" + new String(Base64.encodeToString(encryptedAESKey, Base64.DEFAULT)) + "|" + new String(Base64.encodeToString(ivSeed, Base64.DEFAULT)) + "|" + new String(Base64.encodeToString(aesEncryptedCardInfo, Base64.DEFAULT));
            return Base64.encodeToString(tokenString.getBytes(), Base64.NO_CLOSE);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // When one of the caught crypto exceptions occurs, this literal string is returned in
        // place of a token.
        return "Encryption Failed";
    }

    /**
     * Sends the card and billing address to Stripe using the key from the build rules.
     * `createCardTokenSynchronous` makes a blocking network call, and its exceptions pass on to
     * the caller.
     */
    private String getStripeToken(Card card) throws Exception {
        Stripe st = new Stripe(BaseApplication.getAppInstance().getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
        Address address = new Address(card.getAddressCity(), card.getAddressCountry(), card.getAddressLine1(), card.getAddressLine2(), card.getAddressZip(), card.getAddressState());

        CardParams cardToSend = new CardParams(card.getNumber(), card.getExpMonth(), card.getExpYear(), card.getCVC(), card.getName(), address);

        Token token = st.createCardTokenSynchronous(cardToSend);

        return (token != null) ? token.getId() : null;
    }

    /**
     * Only the first matching processor is used. The passed-in tokens are ignored unless
     * CardConnect or Braintree is the one selected.
     */
    public TokenizedCreditCard getTokenizedCreditCard(Card card, String braintreeToken, String cardConnectToken) throws Exception {
        String cardProcessorBrand = null;
        String creditCardToken = null;
        if (mUserController.isCardConnectEnabled(mContext)) {
            cardProcessorBrand = CARD_PROCESSOR_CARDCONNECT;
            creditCardToken = cardConnectToken;
        } else if (CARD_PROCESSOR_NMI.equals(mUserController.getCardProcessor(mContext))) {
            cardProcessorBrand = CARD_PROCESSOR_NMI;
            creditCardToken = getNMIToken(card);
        } else if (mUserController.isStripeEnabled(mContext)) {
            cardProcessorBrand = CARD_PROCESSOR_STRIPE;
            creditCardToken = getStripeToken(card);
        } else if (mUserController.isBraintreeEnabled(mContext)) {
            cardProcessorBrand = CARD_PROCESSOR_BRAINTREE;
            creditCardToken = braintreeToken;
        }
        // A processor can match and still give a null token, for example when Stripe returns no
        // token or the caller passed null.
        if (cardProcessorBrand == null) {
            return null;
        }
        return new TokenizedCreditCard(cardProcessorBrand, creditCardToken);
    }


}
