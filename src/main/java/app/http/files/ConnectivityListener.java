package app.http.files;

import app.adapter.ClientSettings;

import b7.ValuePair;

import be.ConditionReportDialogListener;
import be.LotFragment;
import be.PrivateKeyParameters;
import be.PublicKeyParameters;
import be.TimedServiceConnection;

import com.bumptech.glide.request.Request;
import com.google.android.play.core.assetpacks.m0_2;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.koushikdutta.async.http.server.c_2;
import com.koushikdutta.async.http.server.d_2;
import com.koushikdutta.async.http.server.m_2;
import com.koushikdutta.async.http.server.o_2;
import com.koushikdutta.async.http.server.s_2;

import d4.CollectionUtil;

import d5.NafUtil;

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

import og.ILoggerFactory;
import og.Logger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.util.BigIntegers;

import qg.SubstituteLogger;

import re.CurveConstants;
import re.CurvePoint;
import re.LotScrollListener;

/**
 * One class serving several unrelated roles, chosen by type: a static-file HTTP handler (type 4),
 * a tracker of Glide requests (the int-only constructor with any type but 6), a logger factory
 * (type 6) and an ECNR signer and verifier set up by init. The fields secondary, flag and store
 * change meaning with the role, so every cast below must match the constructor or init that filled
 * them.
 */
public final class ConnectivityListener implements HttpServerRequestCallback, DSAExt, ILoggerFactory {
   // Selects which of the implemented roles this instance serves.
   public final int type;
   public Object secondary;
   public boolean flag;
   public Object store;

   /**
    * Only the type is kept here; store and secondary stay null and flag stays false.
    */
   public ConnectivityListener(int numRequests, int isPaused) {
      this.type = numRequests;
   }

   @Override
   public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
      String path = ((o_2)request).y.replaceAll("");
      // The path is resolved against the served directory and then compared after
      // canonicalisation, so a path that climbs out through ".." gets a 404.
      File resource = new File((File)this.store, path);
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
         // Directories come first, then files, each group sorted by the same comparator.
         files.addAll(0, directories);
         StringBuilder builder = new StringBuilder();
         for(File file : files) {
            builder.append(String.format("<div><a href='%s'>%s</a></div>", new Object[]{new File(((d_2)request).Y, file.getName()).getAbsolutePath(), file.getName()}));
         }
         String body = builder.toString();
         c_2 res = (c_2)response;
         // A Content-Type already set on the response is kept; HTML in UTF-8 is only the default.
         String contentType = res.c.c("Content-Type");
         if(contentType == null){
            contentType = "text/html; charset=utf-8";
         }
         res.e(contentType, body);
      } else if (!resource.isFile()) {
         c_2 res = (c_2)response;
         res.t = 404;
         res.k();
      } else {
         try {
            FileInputStream input = new FileInputStream(resource);
            ((c_2)response).t = 200;
            lib.android.paypal.com.magnessdk.c_2.x(input.available(), response, new ValuePair(8, this, response), input);
         } catch (IOException ignored) {
            c_2 res = (c_2)response;
            res.t = 404;
            res.k();
         }

      }
   }

   /**
    * A separator is appended to the base before the prefix test, so "/srv/data2" is not counted as
    * inside "/srv/data". The base itself counts as inside. A null base means the current working
    * directory. Any IOException from canonicalisation counts as outside.
    */
   private static boolean isWithin(File base, File file) {
      try {
         String basePath = (base == null ? new File("") : base).getCanonicalPath();
         String filePath = file.getCanonicalPath();
         String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
         return filePath.equals(basePath) || filePath.startsWith(prefix);
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * Logger-factory role only: store must be the name map and secondary the event queue.
    */
   public void clearAll() {
      ((Map)this.store).clear();
      ((LinkedBlockingQueue)this.secondary).clear();
   }

   @Override
   public BigInteger[] generateSignature(byte[] message) {
      if (!this.flag) {
         throw new IllegalStateException("not initialised for signing");
      } else {
         BigInteger order = this.getOrder();
         BigInteger mInt = new BigInteger(1, message);
         PrivateKeyParameters key = (PrivateKeyParameters)this.store;
         if (mInt.compareTo(order) >= 0) {
            throw new DataLengthException("input too large for ECNR key");
         } else {
            BigInteger r;
            ValuePair bd;
            do {
               TimedServiceConnection keyY = key.parameters;
               SecureRandom kRandom = CryptoServicesRegistrar.getSecureRandom((SecureRandom)this.secondary);
               keyY.order.bitLength();

               BigInteger keyN = keyY.order;
               // k must have a NAF weight of at least a quarter of the order's bit length, for
               // example 64 for a 256-bit order.
               int minWeight = keyN.bitLength() >>> 2;

               BigInteger k;
               do {
                  k = BigIntegers.createRandomBigInteger(keyN.bitLength(), kRandom);
               } while(k.compareTo(CurveConstants.ONE) < 0 || k.compareTo(keyN) >= 0 || NafUtil.getNafWeight(k) < minWeight);

               CurvePoint p = (new LotScrollListener(0)).multiply(keyY.generator, k);
               bd = new ValuePair(new PublicKeyParameters(p, keyY), new PrivateKeyParameters(k, keyY), 25);

               CurvePoint parameterQ = ((PublicKeyParameters)bd.first).point;
               parameterQ.checkNormalized();
               r = parameterQ.x.toBigInteger().add(mInt).mod(order);
            } while(r.equals(CurveConstants.ZERO));

            return new BigInteger[]{r, ((PrivateKeyParameters)bd.second).privateValue.subtract(r.multiply(key.privateValue)).mod(order)};
         }
      }
   }

   /**
    * A null request counts as removed. A request is cleared only if it was found in the tracked
    * set or in the pending list.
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
      // Iterates over a snapshot, so the tracked set may change while requests are cleared or
      // started.
      for(Request request : (List<Request>) CollectionUtil.snapshot((Set) this.store)) {
         if (!request.isComplete() && !request.isCleared()) {
            request.clear();
            // While flag is set, cleared requests are queued in the pending list instead of being
            // started.
            if (!this.flag) {
               request.begin();
            } else {
               ((List)this.secondary).add(request);
            }
         }
      }
   }

   @Override
   public boolean verifySignature(BigInteger r, BigInteger s, byte[] message) {
      if (this.flag) {
         throw new IllegalStateException("not initialised for verifying");
      } else {
         PublicKeyParameters key = (PublicKeyParameters)this.store;
         BigInteger n = key.parameters.order;
         int nlen = n.bitLength();
         BigInteger mInt = new BigInteger(1, message);
         if (mInt.bitLength() > nlen) {
            throw new DataLengthException("input too large for ECNR key.");
         } else {
            TimedServiceConnection keyY = key.parameters;
            BigInteger computed;
            BigInteger parameterQ = keyY.order;
            if (r.compareTo(CurveConstants.ONE) >= 0 && r.compareTo(parameterQ) < 0) {
               if (s.compareTo(CurveConstants.ZERO) >= 0 && s.compareTo(parameterQ) < 0) {
                  CurvePoint P = m0_2.G(keyY.generator, s, key.point, r).normalize();
                  if (!P.isInfinity()) {
                     P.checkNormalized();
                     computed = r.subtract(P.x.toBigInteger()).mod(parameterQ);
                  } else {
                     computed = null;
                  }
               } else {
                  computed = null;
               }
            } else {
               computed = null;
            }

            return computed != null && computed.equals(mInt.mod(n));
         }
      }
   }

   public void pauseRequests() {
      // Clears flag and starts every tracked request that is neither complete nor running. Pending
      // entries are also in the tracked set, so they were handled by this loop, and the list is
      // then emptied.
      this.flag = false;
      for(Request request : (List<Request>) CollectionUtil.snapshot((Set)this.store)) {
         if (!request.isComplete() && !request.isRunning()) {
            request.begin();
         }
      }
      ((List)this.secondary).clear();
   }

   @Override
   public BigInteger getOrder() {
      // Valid only after init; store must hold a key.
      return ((LotFragment)this.store).parameters.order;
   }

   @Override
   public synchronized Logger getLogger(String name) {
      SubstituteLogger logger = (SubstituteLogger)((Map)this.store).get(name);
      if (logger == null) {
         logger = new SubstituteLogger(name, (LinkedBlockingQueue)this.secondary, this.flag);
         ((Map)this.store).put(name, logger);
      }
      return logger;
   }

   @Override
   public void init(boolean forSigning, CipherParameters params) {
      this.flag = forSigning;
      if (forSigning) {
         if (params instanceof ConditionReportDialogListener) {
             ConditionReportDialogListener keyWithIV = (ConditionReportDialogListener)params;
             this.secondary = keyWithIV.random;
             store = (PrivateKeyParameters) keyWithIV.parameters;
         } else {
            this.secondary = CryptoServicesRegistrar.getSecureRandom();
            this.store = (PrivateKeyParameters)params;
         }

      } else {
         this.store = (PublicKeyParameters)params;
      }
   }

   @Override
   public String toString() {

      int c = this.type;
      switch(c){
         case 0:
            return "RetailPage{hasNextPage=" + this.flag + ", cursor='" + (String)this.store + '\'' + ", products=" + (List)this.secondary + '}';
         case 1:
            return super.toString() + "{numRequests=" + ((Set)this.store).size() + ", isPaused=" + this.flag + '}';
         default:
            return super.toString();
      }
   }

   public ConnectivityListener(ClientSettings settings, boolean flag, g_2 source) {
      this.type = 2;
      this.secondary = settings;
      this.flag = flag;
      this.store = source;
   }

   /**
    * Type 6 is the logger factory. Every other type tracks requests in a set backed by a
    * WeakHashMap, so a request no longer referenced elsewhere can drop out of the set.
    */
   public ConnectivityListener(int type) {
      this.type = type;
      if (type != 6) {
         this.store = Collections.newSetFromMap(new WeakHashMap<>());
         this.secondary = new ArrayList<>();
         return;
      }
      this.flag = false;
      this.store = new HashMap<>();
      this.secondary = new LinkedBlockingQueue<>();
   }

   /**
    * Type 4 serves files from directory; list enables directory listings.
    */
   public ConnectivityListener(s_2 server, File directory, boolean list) {
      this.type = 4;
      this.secondary = server;
      this.store = directory;
      this.flag = list;
   }
}
