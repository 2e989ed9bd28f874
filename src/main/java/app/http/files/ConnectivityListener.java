/*
 * Bundles several unrelated roles in one class, chosen by the constructor and recorded in type,
 * and all of them reuse the untyped fields store, secondary and flag. As an HTTP request callback
 * it resolves the request path under the directory in store and answers with an HTML listing, the
 * file's bytes or a 404. As a DSAExt it signs and verifies with an elliptic-curve Nyberg-Rueppel
 * scheme once init has put the key in store and, for signing, a SecureRandom in secondary. It also
 * tracks requests in a weak set plus a pending list, and caches SubstituteLoggers in a map, all
 * sharing one event queue. Most methods cast the fields to their own role's types, so calling one
 * on an instance built for another role throws ClassCastException.
 */
package app.http.files;

import app.adapter.ClientSettings;

import b7.ValuePair;

import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

import com.bumptech.glide.request.Request;
import org.bouncycastle.math.ec.ECAlgorithms;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.koushikdutta.async.http.server.c_2;
import com.koushikdutta.async.http.server.m_2;
import com.koushikdutta.async.http.server.s_2;

import com.bumptech.glide.util.Util;

import org.bouncycastle.math.ec.WNafUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import lib.android.paypal.com.magnessdk.g_2;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.util.BigIntegers;

import org.slf4j.helpers.SubstituteLogger;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public final class ConnectivityListener implements HttpServerRequestCallback, DSAExt, ILoggerFactory {
   // Selects which of the implemented roles this instance serves.
   public final int type;
   /**
    * Per role: the pending request list, the signing SecureRandom, the logger event queue, the s_2
    * server or the ClientSettings.
    */
   public Object secondary;
   /**
    * Per role: whether directories are listed, whether init chose signing, the paused state that
    * toString reports for type 1, or the value handed to new SubstituteLoggers.
    */
   public boolean flag;
   /**
    * Per role: the base directory, the EC key from init, the weak request set, the logger map or
    * the g_2 source.
    */
   public Object store;

   /**
    * Sets only type; store and secondary stay null and flag stays false.
    */
   public ConnectivityListener(int numRequests, int isPaused) {
      this.type = numRequests;
   }

   @Override
   public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
      // Removes the text matched by the route's pattern, leaving the part of the path to resolve
      // under the base directory.
      String path = request.getMatcher().replaceAll("");
      File resource = new File((File)this.store, path);
      // A path that resolves outside the base directory gets 404 before anything is read.
      if (!isWithin((File)this.store, resource)) {
         c_2 res = (c_2)response;
         res.t = 404;
         res.k();
      } else if (resource.isDirectory() && this.flag) {
         List<File> directories = new ArrayList();
         List<File> files = new ArrayList();
         for(File file : resource.listFiles()) {
            if (file.isDirectory()) {
                directories.add(file);
            } else {
                files.add(file);
            }
         }
         m_2 cmp = new m_2();
         Collections.sort(directories, cmp);
         Collections.sort(files, cmp);
         // Directories go before files, and each group is sorted with m_2.
         files.addAll(0, directories);
         StringBuilder builder = new StringBuilder();
         for(File file : files) {
            // Each link joins the request path with the entry name, and both link and text are
            // escaped, so an entry named a&b shows as a&amp;b.
            builder.append(String.format("<div><a href='%s'>%s</a></div>", new Object[]{escapeHtml(new File(request.getPath(), file.getName()).getAbsolutePath()), escapeHtml(file.getName())}));
         }
         String body = builder.toString();
         c_2 res = (c_2)response;
         String contentType = res.getHeaders().get("Content-Type");
         // A Content-Type already set on the response wins over the HTML default.
         if(contentType == null){
            contentType = "text/html; charset=utf-8";
         }
         res.send(contentType, body);
      } else if (!resource.isFile()) {
         c_2 res = (c_2)response;
         res.t = 404;
         res.k();
      } else {
         try {
            FileInputStream input = new FileInputStream(resource);
            ((c_2)response).t = 200;
            // Status 200 is set before pumping, the byte count comes from available() on the fresh
            // stream, and ValuePair(8, this, response) is passed as pump's callback.
            com.koushikdutta.async.Util.pump(input, input.available(), response, new ValuePair(8, this, response));
         } catch (IOException ignored) {
            c_2 res = (c_2)response;
            res.t = 404;
            res.k();
         }

      }
   }

   /**
    * True when file's canonical path equals base's or starts with base plus a separator; the
    * separator keeps /srv/data2/x from counting as inside /srv/data, and canonicalising resolves
    * .. so /srv/data/../etc lands outside.
    */
   private static boolean isWithin(File base, File file) {
      try {
         // A null base is taken as the current working directory.
         String basePath = (base == null ? new File("") : base).getCanonicalPath();
         String filePath = file.getCanonicalPath();
         String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
         return filePath.equals(basePath) || filePath.startsWith(prefix);
      } catch (IOException e) {
         return false;
      }
   }

   private static String escapeHtml(String s) {
      // & is replaced first so the entities added by later replacements are not escaped a second
      // time.
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
   }

   /**
    * Fits only the type 6 layout, emptying the logger map and the shared event queue.
    */
   public void clearAll() {
      ((Map)this.store).clear();
      ((LinkedBlockingQueue)this.secondary).clear();
   }

   @Override
   public BigInteger[] generateSignature(byte[] message) {
      // flag is true only after init(true, ...).
      if (!this.flag) {
         throw new IllegalStateException("not initialised for signing");
      } else {
         BigInteger order = this.getOrder();
         BigInteger mInt = new BigInteger(1, message);
         ECPrivateKeyParameters key = (ECPrivateKeyParameters)this.store;
         // The message, read as an unsigned big-endian integer, must be below the group order n.
         if (mInt.compareTo(order) >= 0) {
            throw new DataLengthException("input too large for ECNR key");
         } else {
            BigInteger r;
            AsymmetricCipherKeyPair bd;
            do {
               ECDomainParameters keyY = key.getParameters();
               SecureRandom kRandom = CryptoServicesRegistrar.getSecureRandom((SecureRandom)this.secondary);
               keyY.getN().bitLength();

               BigInteger keyN = keyY.getN();
               // The ephemeral k must lie in [1, n-1] and have a NAF weight of at least a quarter
               // of n's bit length, for example 64 for a 256-bit n; otherwise it is drawn again.
               int minWeight = keyN.bitLength() >>> 2;

               BigInteger k;
               do {
                  k = BigIntegers.createRandomBigInteger(keyN.bitLength(), kRandom);
               } while(k.compareTo(ECConstants.ONE) < 0 || k.compareTo(keyN) >= 0 || WNafUtil.getNafWeight(k) < minWeight);

               // k·G is the one-time point whose x coordinate masks the message.
               ECPoint p = (new FixedPointCombMultiplier()).multiply(keyY.getG(), k);
               bd = new AsymmetricCipherKeyPair(new ECPublicKeyParameters(p, keyY), new ECPrivateKeyParameters(k, keyY));

               ECPoint parameterQ = ((ECPublicKeyParameters)bd.getPublic()).getQ();
               // r = (x(kG) + m) mod n, and a zero r restarts with a new k.
               r = parameterQ.getAffineXCoord().toBigInteger().add(mInt).mod(order);
            } while(r.equals(ECConstants.ZERO));

            // s = (k - r·d) mod n, where d is the private key held in store.
            return new BigInteger[]{r, ((ECPrivateKeyParameters)bd.getPrivate()).getD().subtract(r.multiply(key.getD())).mod(order)};
         }
      }
   }

   /**
    * null counts as removed; a request found in the set or the pending list is cleared and true is
    * returned, while an unknown one is left alone and false is returned.
    */
   public boolean removeRequest(Request request) {
      if (request == null) {
         return true;
      } else {
         boolean removed = ((Set)this.store).remove(request);
         boolean removedFromPending = ((List)this.secondary).remove(request);
         if (removed || removedFromPending) {
            request.clear();
            return true;
         } else {
            return false;
         }
      }
   }

   public void restartRequests() {
      // Every tracked request that is neither complete nor cleared is cleared, then begun at once
      // when flag is false or added to the pending list when it is true.
      for(Request request : (List<Request>) Util.getSnapshot((Set) this.store)) {
         if (!request.isComplete() && !request.isCleared()) {
            request.clear();
            if (!this.flag) {
               request.begin();
            } else {
               ((List)this.secondary).add(request);
            }
         }
      }
   }

   @Override
   public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
      // Needs init(false, ...) so that store holds a public key.
      if (this.flag) {
         throw new IllegalStateException("not initialised for verifying");
      } else {
         ECPublicKeyParameters key = (ECPublicKeyParameters)this.store;
         BigInteger n = key.getParameters().getN();
         int nlen = n.bitLength();
         BigInteger mInt = new BigInteger(1, message);
         // Only inputs with more bits than n are refused here; the final comparison reduces m mod
         // n.
         if (mInt.bitLength() > nlen) {
            throw new DataLengthException("input too large for ECNR key.");
         } else {
            ECDomainParameters keyY = key.getParameters();
            BigInteger computed;
            BigInteger parameterQ = keyY.getN();
            // An r outside [1, n-1] or an s outside [0, n-1] makes the signature invalid.
            if (r.compareTo(ECConstants.ONE) >= 0 && r.compareTo(parameterQ) < 0) {
               if (s.compareTo(ECConstants.ZERO) >= 0 && s.compareTo(parameterQ) < 0) {
                  // sG + rQ = (k - rd)G + r·dG = kG, so for a genuine signature P is the signer's
                  // kG and r - x(P) gives back m.
                  ECPoint P = ECAlgorithms.sumOfTwoMultiplies(keyY.getG(), s, key.getQ(), r).normalize();
                  if (!P.isInfinity()) {
                     computed = r.subtract(P.getAffineXCoord().toBigInteger()).mod(parameterQ);
                  } else {
                     computed = null;
                  }
               } else {
                  computed = null;
               }
            } else {
               computed = null;
            }

            // The signature is valid only when the recovered value equals m mod n.
            return computed != null && computed.equals(mInt.mod(n));
         }
      }
   }

   public void pauseRequests() {
      // Clears flag, starts every tracked request that is neither complete nor running, then
      // empties the pending list.
      this.flag = false;
      for(Request request : (List<Request>) Util.getSnapshot((Set)this.store)) {
         if (!request.isComplete() && !request.isRunning()) {
            request.begin();
         }
      }
      ((List)this.secondary).clear();
   }

   @Override
   public BigInteger getOrder() {
      // Order n of the key's curve group; store must already hold an EC key, so init comes first.
      return ((ECKeyParameters)this.store).getParameters().getN();
   }

   @Override
   public synchronized Logger getLogger(String name) {
      SubstituteLogger logger = (SubstituteLogger)((Map)this.store).get(name);
      if (logger == null) {
         // Each new logger gets the shared event queue and the current flag value; later changes
         // to flag do not reach loggers already made.
         logger = new SubstituteLogger(name, (LinkedBlockingQueue)this.secondary, this.flag);
         ((Map)this.store).put(name, logger);
      }
      return logger;
   }

   @Override
   public void init(boolean forSigning, CipherParameters params) {
      // Records the mode that generateSignature and verifySignature check.
      this.flag = forSigning;
      if (forSigning) {
         // Nonces come from the SecureRandom wrapped with the key; without one, the registrar
         // default is used.
         if (params instanceof ParametersWithRandom) {
             ParametersWithRandom keyWithIV = (ParametersWithRandom)params;
             this.secondary = keyWithIV.getRandom();
             store = (ECPrivateKeyParameters) keyWithIV.getParameters();
         } else {
            this.secondary = CryptoServicesRegistrar.getSecureRandom();
            this.store = (ECPrivateKeyParameters)params;
         }

      } else {
         // Verifying keeps only the public key, and secondary keeps whatever it held.
         this.store = (ECPublicKeyParameters)params;
      }
   }

   @Override
   public String toString() {

      int c = this.type;
      // Type 0 prints the fields as a page record and type 1 prints the tracked count and flag;
      // other types fall back to Object's form.
      switch(c){
         case 0:
            return "RetailPage{hasNextPage=" + this.flag + ", cursor='" + (String)this.store + '\'' + ", products=" + (List)this.secondary + '}';
         case 1:
            return super.toString() + "{numRequests=" + ((Set)this.store).size() + ", isPaused=" + this.flag + '}';
         default:
            return super.toString();
      }
   }

   /**
    * Type 2 only stores the three values.
    */
   public ConnectivityListener(ClientSettings settings, boolean flag, g_2 source) {
      this.type = 2;
      this.secondary = settings;
      this.flag = flag;
      this.store = source;
   }

   public ConnectivityListener(int type) {
      this.type = type;
      // Type 6 gets the logger map and event queue; every other type gets the request-tracker
      // layout.
      if (type != 6) {
         // Weak keys let a request that nothing else references be garbage-collected without a
         // call to removeRequest.
         this.store = Collections.newSetFromMap(new WeakHashMap<>());
         this.secondary = new ArrayList<>();
         return;
      }
      this.flag = false;
      this.store = new HashMap<>();
      this.secondary = new LinkedBlockingQueue<>();
   }

   /**
    * Type 4 serves files under directory, and lists directories only when list is true.
    */
   public ConnectivityListener(s_2 server, File directory, boolean list) {
      this.type = 4;
      this.secondary = server;
      this.store = directory;
      this.flag = list;
   }
}
