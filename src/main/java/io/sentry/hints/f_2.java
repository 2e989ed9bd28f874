/*
 * Gathers unrelated helpers and interface implementations in one class: an HTTP client builder,
 * mapping of storefront product data into RetailProduct objects and pages, a fixed-length encoding
 * of a big-integer pair bounded by a modulus, a reflective StaticLayout factory, a DNS lookup, a
 * Boolean response converter and a few pass-through methods. toProductPage maps each edge through
 * toRetailProduct, and f and c are inverses for the same n. The StaticLayout factory caches its
 * reflected constructor in static fields shared by all instances.
 */
package io.sentry.hints;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.animation.core.s1_2;

import arrays.ArrayUtils;

import checks.NullChecks;

import com.fentazo.auctions.retail.entities.RetailProduct;
import com.bumptech.glide.load.model.b0_2;
import com.bumptech.glide.load.model.t_2;
import com.bumptech.glide.load.model.v_2;
import com.bumptech.glide.load.model.w_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.play.core.assetpacks.n_2;

import graphql.GraphError;
import com.shopify.graphql.support.ID;

import httpclient.HttpClient;
import com.squareup.okhttp.Protocol;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;


import logging.LoggingInterceptor;

import okhttp3.ResponseBody;
import okhttp3.s_2;

import storefront.Image;
import storefront.ImageConnection;
import storefront.ImageEdge;
import storefront.PageInfo;
import storefront.Product;
import storefront.CancelDialogListener;
import storefront.PaymentDialogConstants;
import storefront.ProductVariant;
import storefront.ProductVariantConnection;
import storefront.ProductVariantEdge;

import retrofit2.Converter;

public class f_2 implements messaging.MessagingServiceType, w_2, androidx.compose.ui.text.android.e_2, encoding.BigIntegerEncoding, e4_2, n_2, supplier.ValueSupplier, s_2, mapping.IntMapping, Converter, httpclient.HttpComponent {
    public static final s1_2 smallPoolA;
    public static final s1_2 largePool;
    public static final s1_2 smallPoolB;

    public static final f_2 firstInstance;
    public static final f_2 secondInstance;
    public static final f_2 thirdInstance;
    public static final f_2 fourthInstance;
    public static final f_2 fifthInstance;
    public static final f_2 sixthInstance;
    public static final f_2 seventhInstance;
    public static final f_2 eighthInstance;

    static {
        // Pools and shared instances are created once at class load; f_2 has no instance fields,
        // so the eight instances hold no state of their own.
        smallPoolA = new s1_2(4);

        largePool = new s1_2(5);

        firstInstance = new f_2();

        smallPoolB = new s1_2(4);

        secondInstance = new f_2();
        thirdInstance = new f_2();
        fourthInstance = new f_2();
        fifthInstance = new f_2();
        sixthInstance = new f_2();
        seventhInstance = new f_2();
        eighthInstance = new f_2();
    }

    /**
     * Builds an HttpClient, optionally adding a logging interceptor at level 4, and sets its
     * protocols to HTTP/1.1 and SPDY/3. With the hard-coded protocol array every check below
     * passes, so the method returns the client.
     */
    public static HttpClient buildConnectionSpec(boolean withLogging) {
        HttpClient client = new HttpClient();
        if (withLogging) {
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.level = 4;
            client.interceptors.add(interceptor);
        }
        Protocol[] protocols = {Protocol.HTTP_1_1, Protocol.SPDY_3};
        // The validated list is copied again on assignment, so client.protocols is a separate
        // unmodifiable list.
        List<Protocol> unmodifiableList = Collections.unmodifiableList(new ArrayList(Arrays.asList(protocols)));
        if (!unmodifiableList.contains(Protocol.HTTP_1_1)) {
            throw new IllegalArgumentException("protocols doesn't contain http/1.1: " + unmodifiableList);
        }
        if (unmodifiableList.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + unmodifiableList);
        } else if (!unmodifiableList.contains(null)) {
            client.protocols = Collections.unmodifiableList(new ArrayList(unmodifiableList));
            return client;
        } else {
            throw new IllegalArgumentException("protocols must not contain null");
        }
    }

    /**
     * The generic cast lets any Throwable, checked or not, escape without a throws clause; the
     * RuntimeException return type lets callers write "throw rethrow(t)" so the compiler treats
     * that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
            throw (T)throwable;
    }

    /**
     * combines the elements of the {@link List} with "\n" to form a single {@link String}
     * @param comments to be combined
     * @return a {@link String} object
     */
    public static String joinWithNewlines(List<GraphError> comments) {
        // Messages are joined with newline separators only between them: errors "a" and "b" give
        // "a\nb", and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        // A one-element array holds the flag because a lambda can capture only effectively final
        // locals.
        final boolean[] first = {true};
        comments.forEach((error) -> {
                    if (first[0]) {
                        first[0] = false;
                    } else {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(error.message);
                });

        return stringBuilder.toString();
    }

    /**
     * Maps a parsed storefront product the way toRetailProduct maps a Product: id, texts, first
     * image, and the first variant's prices and stock.
     */
    public static RetailProduct i(storefront.response.ProductResponse product) {
        // Only the first image edge is read; with no edges the image URL stays null.
        List edges = (List) ((storefront.ImageConnectionResponse) product.get("images")).get("edges");
        String imageUrl = edges.isEmpty() ? null
                : (String) ((storefront.response.ImageResponse) ((storefront.ImageEdgeResponse) edges.get(0)).get("node")).get("originalSrc");
        // The first variant edge is read without a size check, so a product with no variants
        // throws IndexOutOfBoundsException.
        storefront.response.NodeResponse variant = (storefront.response.NodeResponse) ((storefront.response.NodeEdgeResponse)
                ((List) ((storefront.VariantConnectionResponse) product.get("variants")).get("edges")).get(0)).get("node");
        Integer quantityAvailable = (Integer) variant.get("quantityAvailable");

        RetailProduct retailProduct = new RetailProduct();
        retailProduct.setItemId(((ID) product.get("id")).toString());
        retailProduct.setTitle((String) product.get("title"));
        retailProduct.setDescription((String) product.get("description"));
        retailProduct.setImageUrl(imageUrl);
        retailProduct.setUnitPrice((BigDecimal) variant.get("price"));
        retailProduct.setCompareAtPrice((BigDecimal) variant.get("compareAtPrice"));
        // A missing quantityAvailable is stored as 0; toRetailProduct, by contrast, never sets
        // stock.
        retailProduct.setQuantityInStore(quantityAvailable == null ? 0 : quantityAvailable);
        return retailProduct;
    }

    /**
     * Maps a Product to a RetailProduct: the id as a string, title and description, the first
     * image's originalSrc or null when there are no images, and both prices from the first variant
     * only. An empty variant list throws IndexOutOfBoundsException.
     */
    public static RetailProduct toRetailProduct(Product product) {
        String productId = ((ID) product.get("id")).toString();
        String productTitle = (String) product.get("title");
        String productDescription = (String) product.get("description");
        List<ImageEdge> productImages = (List<ImageEdge>) ((ImageConnection) product.get("images")).get("edges");
        String productImageUrl = productImages.isEmpty()? null: (String) ((Image) productImages.get(0).get("node")).get("originalSrc");

        List<ProductVariantEdge> productVariants = (List<ProductVariantEdge>) ((ProductVariantConnection) product.get("variants")).get("edges");
        BigDecimal price = (BigDecimal) ((ProductVariant) productVariants.get(0).get("node")).get("price");
        //TODO: Handle case where there is more than one variant available for a product
        BigDecimal compareAtPrice = (BigDecimal) ((ProductVariant) productVariants.get(0).get("node")).get("compareAtPrice");

        RetailProduct retailProduct = new RetailProduct();
        retailProduct.setItemId(productId);
        retailProduct.setTitle(productTitle);
        retailProduct.setDescription(productDescription);
        retailProduct.setImageUrl(productImageUrl);
        retailProduct.setUnitPrice(price);
        retailProduct.setCompareAtPrice(compareAtPrice);
        return retailProduct;
    }

    /**
     * Turns one connection page into a ConnectivityListener holding the mapped products in edge
     * order, the cursor of the last edge and the hasNextPage flag. Edges with cursors "c1" and
     * "c2" give two items and endCursor "c2"; no edges give an empty list and a null cursor.
     */
    public static paging.ConnectivityListener toProductPage(CancelDialogListener product) {
        // Unboxing means a missing hasNextPage value throws NullPointerException.
        boolean hasNextPage = (Boolean) ((PageInfo) product.get("pageInfo")).get("hasNextPage");
        List<RetailProduct> associatedProductRetails = new ArrayList<>();
        String endCursor = null;
        for (PaymentDialogConstants associatedProduct: (List<PaymentDialogConstants>)product.get("edges")) {
            associatedProductRetails.add(toRetailProduct((Product) associatedProduct.get("node")));
            endCursor = (String) associatedProduct.get("cursor");
        }

        paging.ConnectivityListener page = new paging.ConnectivityListener(0, 0);
        page.endCursor = endCursor;
        page.hasNextPage = hasNextPage;
        page.items = associatedProductRetails;
        return page;
    }

    /**
     * Splits an encoding of exactly twice n's unsigned byte length into r and s, each read as an
     * unsigned big-endian number and required to lie in [0, n). With n = 255 (one byte), {0x10,
     * 0x20} gives r = 16 and s = 32, while a three-byte input is rejected.
     */
    @Override
    public BigInteger[] c(BigInteger n, byte[] encoding) {
        int byteLength = org.bouncycastle.util.BigIntegers.getUnsignedByteLength(n);
        if (encoding.length != byteLength * 2) {
            throw new IllegalArgumentException("Encoding has incorrect length");
        } else {
            int offset = 0;
            BigInteger[] values = new BigInteger[2];
            byte[] firstBytes = ArrayUtils.copyOfRange(encoding, offset, offset + byteLength);
            BigInteger r = new BigInteger(1, firstBytes);
            // The signum test cannot fail because BigInteger(1, bytes) is never negative; the
            // bound against n is the effective check.
            if (r.signum() < 0 || r.compareTo(n) >= 0) {
                throw new IllegalArgumentException("Value out of range");
            }

            values[0] = r;
            // The second half runs from byteLength to 2 * byteLength, since offset is 0.
            byte[] secondBytes = ArrayUtils.copyOfRange(encoding, offset + byteLength, byteLength + byteLength);
            BigInteger s = new BigInteger(1, secondBytes);
            if (s.signum() < 0 || s.compareTo(n) >= 0) {
                throw new IllegalArgumentException("Value out of range");
            }

            values[1] = s;
            return values;
        }
    }

    @Override
    public Object convert(Object body) throws IOException {
        // Boolean.valueOf gives true only for "true" in any letter case; any other body, including
        // an empty one, gives false.
        return Boolean.valueOf(((ResponseBody) body).string());
    }
    /**
     * Builds a StaticLayout through the 13-argument constructor looked up by reflection once and
     * cached in static fields. If the lookup or the call fails, the cache is set to null while
     * reflectionChecked stays true, so that call and every later one use the 11-argument public
     * constructor.
     */
    @Override
    public StaticLayout create(
            androidx.compose.ui.text.android.f_2 params
    ) {
        Constructor<StaticLayout> constructor = null;
        if (reflectionChecked) {
            constructor = staticLayoutConstructor;
        } else {
            reflectionChecked = true;
            try {
                staticLayoutConstructor = StaticLayout.class.getConstructor(
                        CharSequence.class, int.class, int.class, TextPaint.class, int.class,
                        Layout.Alignment.class, TextDirectionHeuristic.class, float.class,
                        float.class, boolean.class, TextUtils.TruncateAt.class, int.class,
                        int.class
                );
            } catch (NoSuchMethodException ignored) {
                staticLayoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to collect necessary constructor.");
            }
            constructor = staticLayoutConstructor;
        }

        if (constructor != null) {
            try {
                return constructor.newInstance(
                        params.a,
                        params.b,
                        params.c,
                        params.d,
                        params.e,
                        params.g,
                        params.f,
                        params.k,
                        params.l,
                        params.n,
                        params.i,
                        params.j,
                        params.h
                );
            } catch (IllegalAccessException ignored) {
                staticLayoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            } catch (InstantiationException ignored) {
                staticLayoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            } catch (InvocationTargetException ignored) {
                staticLayoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to call constructor");
            }
        }
        return new StaticLayout(params.a, params.b, params.c, params.d, params.e, params.g, params.k, params.l, params.n, params.i, params.j);


    }

    @Override
    public byte[] f(BigInteger n, BigInteger r, BigInteger s) {
        int byteLength = org.bouncycastle.util.BigIntegers.getUnsignedByteLength(n);
        byte[] encoding = new byte[byteLength * 2];
        if (r.signum() >= 0 && r.compareTo(n) < 0) {
            byte[] rBytes = r.toByteArray();
            // toByteArray may prepend a sign byte, so max skips any bytes beyond byteLength. With
            // n = 65535 (two bytes) and r = 5, rBytes is {0x05}, one zero is filled and 0x05 lands
            // at index 1; with n = 255 and r = 200, rBytes is {0x00, 0xC8} and only 0xC8 is
            // copied.
            int max = Math.max(0, rBytes.length - byteLength);
            Arrays.fill(encoding, 0, byteLength - (rBytes.length - max) + 0, (byte) 0);
            System.arraycopy(rBytes, max, encoding, byteLength - (rBytes.length - max) + 0, rBytes.length - max);
            if (s.signum() >= 0 && s.compareTo(n) < 0) {
                byte[] sBytes = s.toByteArray();
                int max2 = Math.max(0, sBytes.length - byteLength);
                Arrays.fill(encoding, byteLength, byteLength - (sBytes.length - max2) + byteLength, (byte) 0);
                System.arraycopy(sBytes, max2, encoding, byteLength - (sBytes.length - max2) + byteLength, sBytes.length - max2);
                return encoding;
            }
            throw new IllegalArgumentException("Value out of range");
        }
        throw new IllegalArgumentException("Value out of range");
    }

    // Resolves every address of the host; a NullPointerException from the platform becomes an UnknownHostException.
    public List g(String hostname) {
        // The outer catch rethrows through rethrow, which lets the checked UnknownHostException
        // leave a method with no throws clause.
        try {
            NullChecks.checkParameterNotNull(hostname, "hostname");
            try {
                InetAddress[] inetAddresses = InetAddress.getAllByName(hostname);
                NullChecks.checkValueNotNull(inetAddresses, "getAllByName(hostname)");
                // The resolved addresses are returned as a List in the order getAllByName gave
                // them.
                return kotlin.collections.ArraysKt.toList(inetAddresses);
            } catch (NullPointerException nullPointerException) {
                UnknownHostException unknownHostException =
                        new UnknownHostException(
                                NullChecks.prefixed(hostname, "Broken system behaviour for dns lookup of "));
                unknownHostException.initCause(nullPointerException);
                throw unknownHostException;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int b(int i) {
        // Identity mapping: the input is returned unchanged.
        return i;
    }
    @Override
    public v_2 build(b0_2 multiFactory) {
        // Each call builds new loader objects that wrap this instance.
        return new com.bumptech.glide.load.model.f_2(0, new t_2(2, this));
    }

    /**
     * Set once the reflective lookup has been tried, whether it found the constructor or not;
     * being static, it is shared by every instance.
     */
    public static boolean reflectionChecked;
    /**
     * Holds the cached constructor, or null when the lookup or a later call through it failed.
     */
    public static
    Constructor<StaticLayout> staticLayoutConstructor;

    public f_2(int kind) {
    }

    public f_2(Context context){
        super();
        new LinkedBlockingQueue<>();

        // getClass is called only so that a null context fails here with a NullPointerException.
        context.getClass();
    }

    public f_2(String command, Bundle bundle, ResultReceiver receiver) {
    }

    @Override
    public Object a() {
        // Always throws IllegalStateException, so this supplier never yields a value.
        throw new IllegalStateException();
    }

    /**
     * The numbers are Character general categories: 20 dash, 21 start, 22 end, 23 connector, 24
     * other, 29 initial-quote and 30 final-quote punctuation. '(' gives true and 'a' gives false.
     */
    public static boolean isPunctuationType(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public f_2() {
        super();
    }
    public boolean isPrecomputedText(CharSequence charSequence) {
        // A null argument gives false, since instanceof is false for null.
        return charSequence instanceof androidx.core.text.PrecomputedTextCompat;
    }
}
