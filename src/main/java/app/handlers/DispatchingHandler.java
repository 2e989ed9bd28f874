/*
 * Bundles many unrelated callback and service implementations into one class whose behaviour
 * depends on an integer mode and two untyped slots, first and second. Each constructor fills the
 * slots for one use. These uses include a GOST key wrapper, an elliptic-curve signer, a caching
 * job-queue wrapper, a GraphQL response parser, an HTTP tunnel status reader, a GHASH
 * multiplication table and several request, logging and report helpers. Interface methods cast the
 * slots to the types their use expects, so a method only works on an instance built for that use,
 * and onCompleted, init and onRequest pick a branch by mode. init must run before wrap, unwrap,
 * getOrder and the signature methods, and initGhashTable must run before gfMultiply.
 */
package app.handlers;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.b1_2;

import app.adapter.KeyBuilder;

import callbacks.CompletionListener;
import callbacks.LineListener;

import org.bouncycastle.crypto.engines.GOST28147Engine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.koushikdutta.async.ByteBufferList;
import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.LogContainer;
import com.microsoft.appcenter.ingestion.models.json.LogSerializer;
import com.path.android.jobqueue.JobHolder;
import com.path.android.jobqueue.JobQueue;
import com.shopify.graphql.support.InvalidGraphQLException;

import crash.ExceptionConverter;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;


import com.shopify.graphql.support.Error;

import http.HeaderMasking;
import http.RequestTemplate;
import http.ServiceCallback;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;
import io.ably.lib.types.Param;
import io.sentry.SentryLevel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;

import javax.net.ssl.X509TrustManager;

import org.bouncycastle.crypto.macs.GOST28147Mac;

import org.json.JSONException;
import org.msgpack.core.MessageUnpacker;

import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithUKM;
import org.bouncycastle.crypto.params.ParametersWithIV;

import org.bouncycastle.math.ec.endo.EndoPreCompInfo;
import org.bouncycastle.math.ec.endo.ECEndomorphism;

import reports.ReportCallback;

import rest.HttpCore;
import rest.HttpResponse;
import rest.HttpSettings;
import rest.RequestAction;
import rest.ResponseHandler;

import serial.Serialisation;

import server.RequestHandler;

import shared.MultiCallback;

import text.Strings;

import trust.CertificateIndex;

import util.ByteArrays;


/**
 * Every interface method reads first and second through casts, so calling a method on an instance
 * built for another use fails with ClassCastException or NullPointerException instead of a type
 * error at compile time.
 */
public class DispatchingHandler implements CompletionListener, com.koushikdutta.async.w_2, RequestHandler, LineListener, com.microsoft.appcenter.crashes.e_2, RequestTemplate, ServiceCallback, ReportCallback, com.nimbusds.jose.b_2, JobQueue, CertificateIndex, RequestAction, ResponseHandler, org.bouncycastle.crypto.DSAExt, org.bouncycastle.crypto.Wrapper, PreCompCallback {
    /**
     * Selects the branch in the switch-based methods and records which constructor built the
     * instance; the other methods ignore it.
     */
    public int mode;
    /**
     * Holds the main collaborator or state for the current use: a cipher engine, key parameters,
     * delegate queue, status line, key copy, path and so on.
     */
    public Object first;
    public Object second;

    /**
     * Keeps only the mode; both slots stay null and the second int has no effect.
     */
    public DispatchingHandler(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * Fills the slots by mode. Modes 18 and 20 leave both null, and 25 creates the GOST engine and
     * MAC that init, wrap and unwrap use. Mode 29 allocates two 16-element int arrays, and any
     * other mode leaves first null and second an empty string.
     */
    public DispatchingHandler(int i) {
        this.mode = i;
        if (i != 18) {
            if (i == 20) {
                this.first = null;
                this.second = null;
            } else if (i == 25) {
                this.first = new GOST28147Engine();
                this.second = new GOST28147Mac();
            } else if (i != 29) {
                this.first = null;
                this.second = "";
            } else {
                this.first = new int[16];
                this.second = new int[16];
            }
        } else {
            this.first = null;
            this.second = null;
        }
    }

    /**
     * The argument is ignored, so the result is the same as an instance built with mode 29.
     */
    public DispatchingHandler(Object obj) {
        this(29);
    }

    /**
     * Mode 1 with the callback in second; first stays null.
     */
    public DispatchingHandler(MultiCallback callback) {
        this.mode = 1;
        this.second = callback;
    }

    /**
     * Mind the order: arg0 goes into second and arg1 into first, the reverse of the constructor
     * that takes the mode last.
     */
    public DispatchingHandler(int mode, Object arg0, Object arg1) {
        this.mode = mode;
        this.second = arg0;
        this.first = arg1;
    }

    public DispatchingHandler(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Mode 13 wraps a job queue. first is the delegate, and second is a fresh cache whose primary
     * will hold the job count and whose secondary will hold the next-job delay; both are null
     * until first computed.
     */
    public DispatchingHandler(JobQueue jobQueue) {
        this.mode = 13;
        this.first = jobQueue;
        this.second = new MultiCallback();
    }

    /**
     * Parses a GraphQL response in mode 16: first receives the data object or stays null, and
     * second collects one Error per element of the errors array. Example:
     * {"data":null,"errors":[{}]} passes with first null and one error, while {"data":null} alone
     * throws because a null data entry counts as absent.
     */
    public DispatchingHandler(JsonObject jsonObject) throws InvalidGraphQLException {
        this.mode = 16;
        this.first = null;
        this.second = new ArrayList<Error>();
        JsonElement errors = jsonObject.get("errors");
        JsonElement data = jsonObject.get("data");
        // an explicit JSON null counts as no data
        if (data != null && data.isJsonNull()) {
            data = null;
        }
        if (errors != null || data != null) {
            if (data != null) {
                if (data.isJsonObject()) {
                    this.first = data.getAsJsonObject();
                } else {
                    throw new InvalidGraphQLException("'data' entry in response must be a map");
                }
            }
            if (errors != null) {
                if (errors.isJsonArray()) {
                    JsonArray errorArray = errors.getAsJsonArray();
                    for (JsonElement error : errorArray) {
                        // A non-object element still yields an Error, built from an empty JSON
                        // object, so the list always has one entry per array element.
                        JsonObject errorObject = error.isJsonObject() ? error.getAsJsonObject() : new JsonObject();
                        ((List) this.second).add(new Error(errorObject));
                    }
                    return;
                }
                throw new InvalidGraphQLException("'errors' entry in response must be an array");
            }
            return;
        }
        throw new InvalidGraphQLException("Response must contain a top-level 'data' or 'errors' entry");
    }

    /**
     * Mode 18, with both slots null.
     */
    public DispatchingHandler() {
        this(18);
    }

    /**
     * Mode 0 treats first as a response. An exception fails it; otherwise, unless the request was
     * cancelled, the timeout timer is stopped and the received headers are printed through the
     * tracer. Mode 2 calls c(null) on the socket in first and then closes it. Every other mode
     * forwards the result to the CompletionListener in first.
     */
    @Override
    public final void onCompleted(Exception e) {
        switch (this.mode) {
            case 0:
                BaseResponse response = (BaseResponse) this.first;
                if (e != null) {
                    response.fail(e);
                    break;
                } else {
                    ServerResponse serverResponse = (ServerResponse) response;
                    ServerRequest request = serverResponse.request;
                    if (request.isCancelled()) {
                        break;
                    } else {
                        if (request.timeout != null) {
                            request.timer.cancel();
                        }
                        String str = "Received headers:\n" + serverResponse.toString();
                        serverResponse.tracer.print(str);
                        // The loop only calls getClass on each listener, which throws
                        // NullPointerException for a null entry but otherwise leaves the listeners
                        // untouched.
                        for (ResponseListener listener : (CopyOnWriteArrayList<ResponseListener>) serverResponse.listeners.items) {
                            listener.getClass();
                        }
                        break;
                    }
                }
            case 2:
                com.koushikdutta.async.p_2 socket = (com.koushikdutta.async.p_2) this.first;
                socket.c(null);
                socket.close();
                break;
            default:
                ((CompletionListener) this.first).onCompleted(e);
                break;
        }
    }

    /**
     * Moves the received content into the ByteBufferList held in first, so successive calls
     * accumulate data in that one list.
     */
    @Override
    public final void D(com.koushikdutta.async.t_2 data, ByteBufferList content) {
        content.get((ByteBufferList) this.first);
    }

    /**
     * Mode 25 sets up key wrapping. Every other mode stores EC key parameters in first: a private
     * key plus a random source in second when signing (encrypt true), or a public key when
     * verifying. A parameter object of the wrong type throws ClassCastException.
     */
    @Override
    public void init(boolean encrypt, org.bouncycastle.crypto.CipherParameters parameters) {
        switch (this.mode) {
            case 25:
                // Any random source is dropped in mode 25, because the wrap and unwrap steps use
                // none.
                if (parameters instanceof ParametersWithRandom) {
                    parameters = ((ParametersWithRandom) parameters).getParameters();
                }
                ParametersWithUKM keyParameters = (ParametersWithUKM) parameters;
                ((GOST28147Engine) this.first).init(encrypt, keyParameters.getParameters());
                ((GOST28147Mac) this.second).init(new ParametersWithIV(keyParameters.getParameters(), keyParameters.getUKM()));
                break;
            default:
                ECKeyParameters ecParameters = null;
                if (encrypt) {
                    if (parameters instanceof ParametersWithRandom) {
                        ParametersWithRandom withRandom = (ParametersWithRandom) parameters;
                        this.second = withRandom.getRandom();
                        ecParameters = (ECPrivateKeyParameters) withRandom.getParameters();
                    } else {
                        // Without an explicit random source, the registrar's default SecureRandom
                        // supplies the nonces for generateSignature.
                        this.second = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
                        ecParameters = (ECPrivateKeyParameters) parameters;
                    }
                } else {
                    ecParameters = (ECPublicKeyParameters) parameters;
                }
                this.first = ecParameters;
                break;
        }
    }

    /**
     * Computes the MAC over the first length bytes of input, encrypts four 8-byte blocks (32
     * bytes) into the output, then appends the MAC at offset length. Example: a 32-byte key with a
     * 4-byte MAC gives 36 bytes, with the ciphertext in 0–31 and the MAC in 32–35.
     */
    @Override
    public final byte[] wrap(byte[] input, int inOff, int length) {
        ((GOST28147Mac) this.second).update(input, 0, length);
        byte[] output = new byte[((GOST28147Mac) this.second).getMacSize() + length];
        ((GOST28147Engine) this.first).processBlock(input, 0, output, 0);
        ((GOST28147Engine) this.first).processBlock(input, 8, output, 8);
        ((GOST28147Engine) this.first).processBlock(input, 16, output, 16);
        ((GOST28147Engine) this.first).processBlock(input, 24, output, 24);
        ((GOST28147Mac) this.second).doFinal(output, length);
        return output;
    }

    /**
     * Reverses wrap: the output length is the input length minus the MAC size, so 36 bytes with a
     * 4-byte MAC yield a 32-byte key. The four blocks are decrypted, and the MAC is recomputed
     * over the decrypted key and checked against the stored one.
     */
    @Override
    public final byte[] unwrap(byte[] input, int inOff, int length) {
        int keyLength = length - ((GOST28147Mac) this.second).getMacSize();
        byte[] output = new byte[keyLength];
        ((GOST28147Engine) this.first).processBlock(input, 0, output, 0);
        ((GOST28147Engine) this.first).processBlock(input, 8, output, 8);
        ((GOST28147Engine) this.first).processBlock(input, 16, output, 16);
        ((GOST28147Engine) this.first).processBlock(input, 24, output, 24);
        GOST28147Mac mac = (GOST28147Mac) this.second;
        byte[] computed = new byte[mac.getMacSize()];
        mac.update(output, 0, keyLength);
        ((GOST28147Mac) this.second).doFinal(computed, 0);
        int macSize = ((GOST28147Mac) this.second).getMacSize();
        byte[] expected = new byte[macSize];
        // The stored MAC is read from the four bytes that start at length minus 4, the tail where
        // wrap placed it.
        System.arraycopy(input, length + 0 - 4, expected, 0, macSize);
        // The comparison takes the same time wherever the first differing byte lies; on mismatch
        // the decrypted key is never returned.
        if (!ByteArrays.constantTimeEquals(computed, expected)) {
            throw new IllegalStateException("mac mismatch");
        }
        return output;
    }

    /**
     * Reuses the existing info only when it comes from the same endomorphism object (an identity
     * check) and already holds a mapped point. Otherwise it maps the point in second through the
     * endomorphism in first and returns a new info, leaving the old one unchanged.
     */
    @Override
    public final PreCompInfo precompute(PreCompInfo existing) {
        EndoPreCompInfo cached;
        if (existing instanceof EndoPreCompInfo) {
            cached = (EndoPreCompInfo) existing;
        } else {
            cached = null;
        }
        ECEndomorphism source = (ECEndomorphism) this.first;
        if (cached != null && cached.getEndomorphism() == source && cached.getMappedPoint() != null) {
            return cached;
        }
        ECPoint point = source.getPointMap().map((ECPoint) this.second);
        EndoPreCompInfo result = new EndoPreCompInfo();
        result.setEndomorphism((ECEndomorphism) this.first);
        result.setMappedPoint(point);
        return result;
    }

    /**
     * Every mutating call clears both cached values before delegating, so the next count or delay
     * query goes back to the queue.
     */
    @Override
    public final long insert(JobHolder jobHolder) {
        MultiCallback cache = (MultiCallback) this.second;
        cache.primary = null;
        cache.secondary = null;
        return ((JobQueue) this.first).insert(jobHolder);
    }

    @Override
    public final long insertOrReplace(JobHolder jobHolder) {
        MultiCallback cache = (MultiCallback) this.second;
        cache.primary = null;
        cache.secondary = null;
        return ((JobQueue) this.first).insertOrReplace(jobHolder);
    }

    @Override
    public final void remove(JobHolder jobHolder) {
        MultiCallback cache = (MultiCallback) this.second;
        cache.primary = null;
        cache.secondary = null;
        ((JobQueue) this.first).remove(jobHolder);
    }

    @Override
    public final void clear() {
        MultiCallback cache = (MultiCallback) this.second;
        cache.primary = null;
        cache.secondary = null;
        ((JobQueue) this.first).clear();
    }

    // the count is cached until the queue changes
    @Override
    public final int count() {
        MultiCallback cache = (MultiCallback) this.second;
        // A null primary means the count is not cached yet.
        if (((Integer) cache.primary) == null) {
            cache.primary = Integer.valueOf(((JobQueue) this.first).count());
        }
        return ((Integer) ((MultiCallback) this.second).primary).intValue();
    }

    /**
     * Caches one delay together with the network flag it was computed for, where d is the flag and
     * e the delay. Example: with a value cached for true, a call with false queries the queue and
     * overwrites both fields, and a further call with false then returns without asking the queue.
     */
    @Override
    public final Long getNextJobDelayUntilNs(boolean hasNetwork) {
        boolean sameNetworkState;
        MultiCallback cache = (MultiCallback) this.second;
        if (((b1_2) cache.secondary) == null) {
            cache.secondary = new b1_2(hasNetwork, ((JobQueue) this.first).getNextJobDelayUntilNs(hasNetwork), 0);
        } else {
            b1_2 cachedDelay = (b1_2) cache.secondary;
            if (cachedDelay.d == hasNetwork) {
                sameNetworkState = true;
            } else {
                sameNetworkState = false;
            }
            if (!sameNetworkState) {
                b1_2 delay = (b1_2) cache.secondary;
                delay.e = ((JobQueue) this.first).getNextJobDelayUntilNs(hasNetwork);
                delay.d = hasNetwork;
            }
        }
        return (Long) ((b1_2) ((MultiCallback) this.second).secondary).e;
    }

    /**
     * When the cached count is known and below 1, returns 0 without asking the queue. Otherwise it
     * delegates, and a zero result calls count() so the cache is filled and later calls on an
     * empty queue can skip the delegate.
     */
    @Override
    public final int countReadyJobs(boolean hasNetwork, Collection collection) {
        MultiCallback cache = (MultiCallback) this.second;
        if (((Integer) cache.primary) == null || ((Integer) cache.primary).intValue() >= 1) {
            int readyJobs = ((JobQueue) this.first).countReadyJobs(hasNetwork, collection);
            if (readyJobs == 0) {
                count();
            }
            return readyJobs;
        }
        return 0;
    }

    @Override
    public final JobHolder findJobById(long id) {
        return ((JobQueue) this.first).findJobById(id);
    }

    /**
     * Uses the same empty-queue shortcut as countReadyJobs. Taking a job clears the cached delay
     * and lowers a known cached count by one, for example 3 to 2. A null result fills the count
     * cache instead.
     */
    @Override
    public final JobHolder nextJobAndIncRunCount(boolean hasNetwork, Collection collection) {
        MultiCallback cache = (MultiCallback) this.second;
        if (((Integer) cache.primary) == null || ((Integer) cache.primary).intValue() >= 1) {
            JobHolder nextJob = ((JobQueue) this.first).nextJobAndIncRunCount(hasNetwork, collection);
            if (nextJob == null) {
                count();
            } else {
                MultiCallback countCache = (MultiCallback) this.second;
                countCache.secondary = null;
                if (((Integer) countCache.primary) != null) {
                    countCache.primary = Integer.valueOf(((Integer) countCache.primary).intValue() - 1);
                }
            }
            return nextJob;
        }
        return null;
    }

    /**
     * A non-null errorInfo is thrown before the body is read. JSON bodies are decoded as UTF-8
     * into the class held in first, or into a generic JsonElement when first is null. msgpack
     * bodies are unpacked into objects, and any other content type throws.
     */
    @Override
    public final Object handleResponse(HttpResponse response, ErrorInfo errorInfo) throws AblyException {
        byte[] data;
        if (errorInfo != null) {
            throw AblyException.fromErrorInfo(errorInfo);
        }
        String contentType = response.contentType;
        // The content type is compared by exact string, so a value with parameters such as
        // "application/json; charset=utf-8" fails both checks and ends in the unknown-content-type
        // exception.
        if ("application/json".equals(contentType)) {
            Class cls = (Class) this.first;
            if (cls != null) {
                data = response.body;
                Object result = null;
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch only
                    // leaves result null in theory.
                    result = Serialisation.gson.fromJson(new String(data, "UTF-8"), cls);
                } catch (UnsupportedEncodingException ignored) {
                }
                return result;
            }
            data = response.body;
            JsonElement element = null;
            try {
                element = Serialisation.gson.fromJson(new String(data, "UTF-8"), JsonElement.class);
                return element;
            } catch (UnsupportedEncodingException ignored) {
                return null;
            }
        }
        if (!"application/x-msgpack".equals(response.contentType)) {
            throw AblyException.fromThrowable(new Exception("unknown content type " + response.contentType));
        }
        KeyBuilder.check(this.second);
        data = response.body;
        MessageUnpacker unpacker = Serialisation.msgpack.newUnpacker(data);
        Object result = null;
        try {
            // An IOException while unpacking is swallowed and the method returns null instead of
            // raising an error.
            result = Serialisation.fromMsgpack(unpacker.unpackValue());
        } catch (IOException ignored) {
        }
        return result;
    }

    /**
     * Stores the fixed client version string in second, where addClientHeaders reads it as
     * x-client-Ver.
     */
    public final void initVersion() {
        if (!Strings.isBlank("3.0.0")) {
            this.second = "3.0.0";
        }
    }

    /**
     * The request id comes from the optional UUID in first, and the version is taken as-is from
     * second. initVersion therefore has to run first, or the header carries whatever second holds.
     * The SDK level is concatenated with an empty string to turn the int into a String.
     */
    public final void addClientHeaders(HashMap map) {
        UUID uuid = (UUID) this.first;
        if (uuid != null) {
            map.put("client-request-id", uuid.toString());
        }
        map.put("x-client-SKU", "Android");
        map.put("x-client-Ver", (String) this.second);
        map.put("x-client-OS", "" + Build.VERSION.SDK_INT);
        map.put("x-client-DM", Build.MODEL);
    }

    // logs the call with the api key and tickets masked
    @Override
    public final void logRequest(URL url, Map map) {
        // Nothing is built or logged unless the static field c of c_2 is at most 2.
        if (androidx.compose.ui.input.key.c_2.c <= 2) {
            androidx.compose.ui.input.key.c_2.S("Calling " + url + "...");
            // Masking works on a copy, so the caller's header map is sent unchanged.
            HashMap headers = new HashMap(map);
            String apiKey = (String) headers.get("apikey");
            if (apiKey != null) {
                Class[] types = HeaderMasking.TYPES;
                StringBuilder sb = new StringBuilder();
                Matcher matcher = HeaderMasking.API_KEY_PATTERN.matcher(apiKey);
                int end = 0;
                // Each pattern match is replaced by "-***" followed by its first captured group.
                // The text between matches is kept, and the text after the last match is appended
                // below.
                while (matcher.find()) {
                    sb.append(apiKey.substring(end, matcher.start()));
                    sb.append("-***");
                    sb.append(matcher.group(1));
                    end = matcher.end();
                }
                if (end < apiKey.length()) {
                    sb.append(apiKey.substring(end));
                }
                apiKey = sb.toString();
                headers.put("apikey", apiKey);
            }
            String tickets = (String) headers.get("Tickets");
            if (tickets != null) {
                // Every match of the tickets pattern is replaced with ":***".
                headers.put("Tickets", HeaderMasking.TICKETS_PATTERN.matcher(tickets).replaceAll(":***"));
            }
            androidx.compose.ui.input.key.c_2.S("Headers: " + headers);
        }
    }

    /**
     * first holds the file path and second the logger. Returns null when the path is not a
     * readable regular file, or when reading fails, in which case the error is logged with the
     * path.
     */
    public final Properties loadProperties() {
        try {
            File file = new File((String) this.first);
            if (file.isFile() && file.canRead()) {
                Properties properties;
                // try-with-resources closes the stream even when load throws, and the IOException
                // then reaches the catch below.
                try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                    properties = new Properties();
                    properties.load(stream);
                }
                return properties;
            }
            return null;
        } catch (IOException e) {
            ((io.sentry.ILogger) this.second).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", (String) this.first);
            return null;
        }
    }

    // the first line is the status line, an empty line ends the headers
    @Override
    public final void onStringAvailable(String s) {
        ((TunnelState) ((MultiCallback) this.second).secondary).options.logger.write(s);
        // A null first marks the first line, which is stored trimmed as the status line. Example:
        // "HTTP/1.1 200 Connection established" passes the regex, while "HTTP/1.1 407 Proxy
        // Authentication Required" fails. On failure the socket's two handlers are set to null and
        // the connect callback receives an IOException carrying that line.
        if (((String) this.first) == null) {
            this.first = s.trim();
            if (!((String) this.first).matches("HTTP/1.\\d 2\\d\\d .*")) {
                ((com.koushikdutta.async.p_2) ((MultiCallback) this.second).primary).m(null);
                ((com.koushikdutta.async.p_2) ((MultiCallback) this.second).primary).j(null);
                ((TunnelState) ((MultiCallback) this.second).secondary).callback.onConnectCompleted(new IOException("non 2xx status line: " + ((String) this.first)), (com.koushikdutta.async.p_2) ((MultiCallback) this.second).primary);
                return;
            }
            return;
        }
        // Lines between the status line and the first blank line are only logged. The blank line
        // detaches both socket handlers and hands the socket in second's primary to the next step,
        // with the options, host, port and callback saved in second's secondary.
        if (TextUtils.isEmpty(s.trim())) {
            ((com.koushikdutta.async.p_2) ((MultiCallback) this.second).primary).m(null);
            ((com.koushikdutta.async.p_2) ((MultiCallback) this.second).primary).j(null);
            Object obj = this.second;
            ((TunnelState) ((MultiCallback) obj).secondary).next.proceed((com.koushikdutta.async.p_2) ((MultiCallback) obj).primary, ((TunnelState) ((MultiCallback) obj).secondary).options, ((TunnelState) ((MultiCallback) obj).secondary).host, ((TunnelState) ((MultiCallback) obj).secondary).port, ((TunnelState) ((MultiCallback) obj).secondary).callback);
        }
    }

    @Override
    public final void onRequest(com.koushikdutta.async.t_2 emitter, com.koushikdutta.async.http.server.i_2 response) {
        switch (this.mode) {
            case 3:
                {
                    // Mode 3 parses the request body through a future chain. Other modes collect
                    // raw bytes into a list until the end callback fires.
                    // Left out: new CallbackAdapter(1, 0).parse(emitter), transformed by new
                    // androidx.core.util.h_2(9) and done(new MultiCallback(4, this, response)); the served
                    // AndroidAsync 3.1.0 has that chain (parse, thenConvert, done), but not the parser
                    // work.CallbackAdapter, the first commit holds no body for h_2 kind 9 or MultiCallback
                    // kind 4, and the emitter is the minified t_2, not a DataEmitter (README).
                    return;
                }
            default:
                {
                    // The same list goes to both callbacks, so the bytes gathered by the data
                    // callback are still there when the end callback runs with the response.
                    ByteBufferList list = new ByteBufferList();
                    emitter.m(new MultiCallback(7, this, list));
                    emitter.j(new com.koushikdutta.async.g0_2(3, this, list, response));
                    return;
                }
        }
    }

    // builds the GHASH multiplication table for the given key, skipped when the key is unchanged
    public final void initGhashTable(byte[] key) {
        // On first use, allocates 256 rows of two longs; row n ends up holding the field product
        // of n and the key.
        long[][] table = (long[][]) this.second;
        if (table == null) {
            this.second = new long[256][2];
        } else {
            byte[] currentKey = (byte[]) this.first;
            // diff ORs together the XOR of every byte pair, so it is zero only when all 16 bytes
            // match. All 16 bytes are always visited, with no early exit. For diff 0 the test
            // gives 0 - 1 = -1 and returns; any nonzero diff, including a negative one, gives at
            // least 0 and rebuilds the table.
            int diff = 0;
            for (int i = 0; i < 16; i++) {
                diff |= currentKey[i] ^ key[i];
            }
            if (((diff >>> 1) | (diff & 1)) - 1 < 0) {
                return;
            }
        }
        // Keeps a private copy of the key so later changes to the caller's array cannot affect the
        // next comparison.
        this.first = new byte[16];
        byte[] keyCopy = (byte[]) this.first;
        for (int i = 0; i < 16; i++) {
            keyCopy[i] = key[i];
        }
        byte[] storedKey = (byte[]) this.first;
        // Packs the 16 key bytes into row 1 as two big-endian longs, high word first.
        long[] entry = ((long[][]) this.second)[1];
        int offset = 0;
        for (int i = 0; i < 2; i++) {
            int high = org.bouncycastle.util.Pack.bigEndianToInt(storedKey, offset);
            entry[0 + i] = (org.bouncycastle.util.Pack.bigEndianToInt(storedKey, offset + 4) & 4294967295L) | ((high & 4294967295L) << 32);
            offset += 8;
        }
        long[] base = ((long[][]) this.second)[1];
        long high = base[0];
        long low = base[1];
        // Shifts the 128-bit value right by seven bits. The seven bits leaving the low word are
        // folded back into the high word at shifts 0, 1, 2 and 7 before the table is filled from
        // row 1.
        long carry = low << 57;
        base[0] = (carry >>> 7) ^ ((high >>> 7) ^ carry ^ (carry >>> 1) ^ (carry >>> 2));
        base[1] = (high << 57) | (low >>> 7);
        // Rows are filled in increasing order, so row i/2 is always ready. Each even row doubles
        // row i/2 by shifting left one bit; when the top bit was set, 0xE1… is XORed in and the
        // low bit is set. The odd row i+1 is that result XOR row 1. Example: row 2 doubles row 1,
        // row 3 is row 2 ^ row 1, and row 4 doubles row 2. Row 0 is never written and stays zero.
        for (int i = 2; i < 256; i += 2) {
            long[][] rows = (long[][]) this.second;
            long[] half = rows[i >> 1];
            long[] doubled = rows[i];
            long halfHigh = half[0];
            long halfLow = half[1];
            long mask = halfHigh >> 63;
            long doubledHigh = doubled[0] = ((halfHigh ^ (0xe100000000000000L & mask)) << 1) | (halfLow >>> 63);
            long doubledLow = doubled[1] = (halfLow << 1) | -mask;
            long[] one = rows[1];
            long[] next = rows[i + 1];
            next[0] = doubledHigh ^ one[0];
            next[1] = one[1] ^ doubledLow;
        }
    }

    /**
     * Multiplies the block by the key in place using the table, Horner-style one byte at a time.
     * It starts from the row for byte 15. For each earlier byte it shifts the accumulator right 8
     * bits, folds the bits leaving the low word back in at shifts 0, 1, 2 and 7, and XORs in that
     * byte's row. An all-zero block picks row 0 at every step and so stays zero.
     */
    public final void gfMultiply(byte[] block) {
        long[] entry = ((long[][]) this.second)[block[15] & 255];
        long high = entry[0];
        long low = entry[1];
        for (int i = 14; i >= 0; i--) {
            long[] row = ((long[][]) this.second)[block[i] & 255];
            long carry = low << 56;
            low = ((low >>> 8) | (high << 56)) ^ row[1];
            high = (high >>> 8) ^ row[0] ^ carry ^ (carry >>> 1) ^ (carry >>> 2) ^ (carry >>> 7);
        }
        org.bouncycastle.util.Pack.longToBigEndian(high, block, 0);
        org.bouncycastle.util.Pack.longToBigEndian(low, block, 8);
    }

    /**
     * Builds an Accept header asking for JSON while first holds the query parameters.
     * core.getClass() throws NullPointerException when core is null.
     */
    @Override
    public final void execute(HttpCore core, MultiCallback callback) {
        int code = HttpSettings.CODE;
        Param[] headers = {new Param("Accept", "application/json")};
        core.getClass();
        // Left out: core.executor.execute(new RequestTask(core, "/time", "GET", headers, (Param[]) this.first,
        // null, new CallbackAdapter(6, this), false, callback)); Ably's request task is private to the
        // served Ably library's HTTP scheduler (README).
    }

    @Override
    public final String getAlgorithmName() {
        return "GOST28147Wrap";
    }

    /**
     * Order n of the domain of the key stored by init; calling it before init fails on the null
     * first.
     */
    @Override
    public final BigInteger getOrder() {
        return ((ECKeyParameters) this.first).getParameters().getN();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    /**
     * The data bytes are reversed before being read as an unsigned integer e, so the input is
     * taken little-endian; bytes 01 02 give 0x0201 = 513. A nonce k with n's bit length is drawn
     * from the random source stored by init, and the draw repeats until k, r and s are all
     * nonzero. The signature uses r = x(kG) mod n and s = (k·e + d·r) mod n, and needs init with a
     * private key.
     */
    @Override
    public final BigInteger[] generateSignature(byte[] data) {
        byte[] reversed = ByteArrays.reverse(data);
        BigInteger message = new BigInteger(1, reversed);
        ECKeyParameters key = (ECKeyParameters) this.first;
        ECDomainParameters domain = key.getParameters();
        BigInteger order = domain.getN();
        BigInteger secret = ((ECPrivateKeyParameters) key).getD();
        ECMultiplier multiplier = new FixedPointCombMultiplier();
        while (true) {
            BigInteger nonce = org.bouncycastle.util.BigIntegers.createRandomBigInteger(order.bitLength(), (SecureRandom) this.second);
            BigInteger zero = ECConstants.ZERO;
            if (!nonce.equals(zero)) {
                ECPoint point = multiplier.multiply(domain.getG(), nonce).normalize();
                BigInteger r = point.getAffineXCoord().toBigInteger().mod(order);
                if (!r.equals(zero)) {
                    BigInteger s = nonce.multiply(message).add(secret.multiply(r)).mod(order);
                    if (!s.equals(zero)) {
                        return new BigInteger[]{r, s};
                    }
                }
            }
        }
    }

    /**
     * Rejects r or s outside 1..n-1 before any curve arithmetic. With v the inverse of e mod n, it
     * computes z1 = s·v and z2 = (n − r)·v, then the point z1·G + z2·Q. The signature is valid
     * only when that point is not at infinity and its x coordinate mod n equals r. init must have
     * stored a public key.
     */
    @Override
    public final boolean verifySignature(byte[] data, BigInteger r, BigInteger s) {
        byte[] reversed = ByteArrays.reverse(data);
        BigInteger message = new BigInteger(1, reversed);
        BigInteger order = ((ECKeyParameters) this.first).getParameters().getN();
        BigInteger one = ECConstants.ONE;
        if (r.compareTo(one) < 0 || r.compareTo(order) >= 0 || s.compareTo(one) < 0 || s.compareTo(order) >= 0) {
            return false;
        }
        BigInteger inverse = org.bouncycastle.util.BigIntegers.modOddInverse(order, message);
        BigInteger z1 = s.multiply(inverse).mod(order);
        BigInteger z2 = order.subtract(r).multiply(inverse).mod(order);
        ECKeyParameters key = (ECKeyParameters) this.first;
        ECPoint point = org.bouncycastle.math.ec.ECAlgorithms.sumOfTwoMultiplies(key.getParameters().getG(), z1, ((ECPublicKeyParameters) key).getQ(), z2).normalize();
        if (point.isInfinity()) {
            return false;
        }
        return point.getAffineXCoord().toBigInteger().mod(order).equals(r);
    }

    /**
     * Invokes the reflected method in second on the trust manager in first with the certificate,
     * and returns the matching anchor's certificate or null. An exception thrown inside the
     * invoked method also yields null, while an access failure becomes an AssertionError.
     */
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = (TrustAnchor) ((Method) this.second).invoke((X509TrustManager) this.first, x509Certificate);
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException ignored) {
            return null;
        }
    }

    /**
     * Converts the throwable held in first into the crash-report exception model.
     */
    @Override
    public final com.microsoft.appcenter.crashes.ingestion.models.Exception h() {
        Throwable throwable = (Throwable) this.first;
        return ExceptionConverter.fromThrowable(throwable);
    }

    /**
     * Writes one serialized log per line, with a newline after each including the last; an empty
     * container gives an empty string. A JSONException from any log propagates and discards the
     * partial output.
     */
    @Override
    public final String serializeLogs() throws JSONException {
        StringBuilder sb = new StringBuilder();
        Iterator<Log> it = ((LogContainer) this.second).getLogs().iterator();
        while (it.hasNext()) {
            sb.append(((LogSerializer) this.first).serializeLog(it.next()));
            sb.append('\n');
        }
        return sb.toString();
    }
}
