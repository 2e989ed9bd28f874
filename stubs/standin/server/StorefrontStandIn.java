// Stand-in of the shop's storefront GraphQL server (not part of the app; the real one is an outside
// shop platform that can't be had here): POST /api/graphql on 127.0.0.1, built on OkHttp's
// MockWebServer, answering from a small in-memory shop (products with variants and images,
// collections, checkouts with their lines), GET /checkouts/<id> showing a checkout's page and
// GET /images/<name>.png a plain placeholder picture of each product.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The storefront stand-in. {@code start()} listens on a free port of 127.0.0.1 over HTTPS (the app
 * builds https://<shop domain>/api/graphql) with a certificate made for 127.0.0.1; a run trusts it
 * by pointing javax.net.ssl.trustStore at {@code trustStorePath()} (password {@code
 * TRUST_STORE_PASSWORD}). {@code domain()} is the shop domain to give the app (host:port) and
 * {@code ACCESS_TOKEN} its storefront key. Queries are read by a small GraphQL reader (fields,
 * arguments, inline fragments) and answered field by field from the shop's state.
 */
public final class StorefrontStandIn {

    /** A product of the shop with its one variant. */
    public static final class Product {
        final String id;
        final String variantId;
        final String title;
        final String description;
        final BigDecimal price;
        final BigDecimal compareAtPrice;
        int quantityAvailable;
        final List<String> imageUrls = new ArrayList<>();

        /**
         * Every product here has exactly one variant built from the same number, unlike the real
         * Storefront API, where a product can carry many variants, each with its own options,
         * price and stock.
         */
        Product(int n, String title, String description, String price, String compareAtPrice, int quantity) {
            this.id = gid("Product", n);
            this.variantId = gid("ProductVariant", n);
            this.title = title;
            this.description = description;
            this.price = new BigDecimal(price);
            this.compareAtPrice = compareAtPrice == null ? null : new BigDecimal(compareAtPrice);
            this.quantityAvailable = quantity;
        }
    }

    /** A group of the shop's products. */
    static final class Collection {
        final String id;
        final String title;
        final List<Product> products = new ArrayList<>();

        Collection(int n, String title) {
            this.id = gid("Collection", n);
            this.title = title;
        }
    }

    /** A checkout made from a cart: its lines (variant, quantity). */
    static final class Checkout {
        final String id;
        final Map<Product, Integer> lines = new LinkedHashMap<>();

        Checkout(int n) {
            this.id = gid("Checkout", n);
        }
    }

    /** The storefront key that requests must carry (X-Shopify-Storefront-Access-Token). */
    public static final String ACCESS_TOKEN = "standin-storefront-key";
    public static final String TRUST_STORE_PASSWORD = "standin";

    private final MockWebServer mServer = new MockWebServer();
    private java.io.File mTrustStore;
    private final List<Product> mProducts = new ArrayList<>();
    private final List<Collection> mCollections = new ArrayList<>();
    private final Map<String, Checkout> mCheckouts = new LinkedHashMap<>();
    private final String mCurrencyCode = "GBP";
    private final String mShopName = "Stand-in shop";
    private String mBase;

    public StorefrontStandIn() {
        String[][] seed = {
                {"Auction catalogue", "The printed catalogue of the coming sale.", "12.00", null, "40"},
                {"Gavel", "A wooden gavel.", "35.50", "45.00", "5"},
                {"Tote bag", "A canvas bag.", "9.99", null, "0"},
                {"Umbrella", "A large umbrella.", "24.00", "30.00", "12"},
                {"Print of lot 1", "A print of a sold painting.", "60.00", null, "3"},
                {"Gift voucher", "", "25.00", null, "100"},
        };
        Collection all = new Collection(1, "All");
        Collection gifts = new Collection(2, "Gifts");
        for (int i = 0; i < seed.length; i++) {
            String[] p = seed[i];
            Product product = new Product(i + 1, p[0], p[1], p[2], p[3], Integer.parseInt(p[4]));
            mProducts.add(product);
            all.products.add(product);
            if (i % 2 == 1) {
                gifts.products.add(product);
            }
        }
        mCollections.add(all);
        mCollections.add(gifts);
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (StorefrontStandIn.this) {
                    return handle(request);
                }
            }
        });
    }

    public StorefrontStandIn start() throws IOException {
        mServer.useHttps(tls().getSocketFactory(), false);
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        mBase = "https://127.0.0.1:" + mServer.getPort();
        for (Product product : mProducts) {
            product.imageUrls.clear();
            product.imageUrls.add(mBase + "/images/" + product.title.toLowerCase(Locale.ROOT).replace(' ', '-') + ".png");
        }
        return this;
    }

    /** The shop domain (host:port) the app builds its endpoint from. */
    public String domain() {
        return "127.0.0.1:" + mServer.getPort();
    }

    /** A trust store holding this server's certificate (PKCS12). */
    public String trustStorePath() {
        return mTrustStore.getAbsolutePath();
    }

    /**
     * A TLS context with a new key and certificate for 127.0.0.1, made with the JDK's keytool; the
     * certificate is also put in a trust store of its own.
     */
    private javax.net.ssl.SSLContext tls() throws IOException {
        java.io.File dir = java.nio.file.Files.createTempDirectory("storefront-standin").toFile();
        java.io.File keyStore = new java.io.File(dir, "server.p12");
        java.io.File cert = new java.io.File(dir, "server.cer");
        mTrustStore = new java.io.File(dir, "trust.p12");
        String keytool = new java.io.File(System.getProperty("java.home"), "bin/keytool").getPath();
        String pass = TRUST_STORE_PASSWORD;
        run(keytool, "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", pass, "-keypass", pass);
        run(keytool, "-exportcert", "-alias", "shop", "-keystore", keyStore.getPath(), "-storepass", pass,
                "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "shop", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", mTrustStore.getPath(), "-storepass", pass);
        try (java.io.InputStream in = new java.io.FileInputStream(keyStore)) {
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            ks.load(in, pass.toCharArray());
            javax.net.ssl.KeyManagerFactory kmf =
                    javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass.toCharArray());
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void run(String... command) throws IOException {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            byte[] output = process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException(command[1] + " failed: " + new String(output, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StorefrontStandIn shop = new StorefrontStandIn().start();
        System.out.println("storefront stand-in on " + shop.domain() + ", trust store " + shop.trustStorePath());
        Thread.currentThread().join();
    }

    static String gid(String type, int n) {
        return Base64.getEncoder().encodeToString(("gid://shop/" + type + "/" + n).getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP ----

    MockResponse handle(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        if (path.startsWith("/api/graphql") && "POST".equals(request.getMethod())) {
            if (!ACCESS_TOKEN.equals(request.getHeader("X-Shopify-Storefront-Access-Token"))) {
                return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                        .setBody("{\"errors\":[{\"message\":\"Unauthorized\"}]}");
            }
            JsonObject answer = new JsonObject();
            try {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                // Only the body's "query" member is read; "variables" and "operationName" are
                // ignored, unlike a GraphQL server. A query that declares variables, such as query
                // Q($id: ID!) { ... }, fails because the reader expects '{' right after the
                // operation name.
                Operation operation = new Reader(body.get("query").getAsString()).operation();
                answer.add("data", operation.mutation ? mutation(operation.selection) : query(operation.selection));
            } catch (RuntimeException e) {
                JsonArray errors = new JsonArray();
                JsonObject error = new JsonObject();
                error.addProperty("message", String.valueOf(e.getMessage()));
                errors.add(error);
                answer.add("errors", errors);
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
        }
        if (path.startsWith("/checkouts/") && "GET".equals(request.getMethod())) {
            Checkout checkout = mCheckouts.get(path.substring("/checkouts/".length()));
            if (checkout == null) {
                return new MockResponse().setResponseCode(404).setBody("No such checkout");
            }
            StringBuilder html = new StringBuilder("<html><body><h1>Checkout</h1><ul>");
            BigDecimal total = BigDecimal.ZERO;
            for (Map.Entry<Product, Integer> line : checkout.lines.entrySet()) {
                BigDecimal sum = line.getKey().price.multiply(BigDecimal.valueOf(line.getValue()));
                total = total.add(sum);
                html.append("<li>").append(line.getValue()).append(" x ").append(line.getKey().title)
                        .append(": ").append(sum).append(' ').append(mCurrencyCode).append("</li>");
            }
            html.append("</ul><p>Total: ").append(total).append(' ').append(mCurrencyCode).append("</p></body></html>");
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html.toString());
        }
        if (path.startsWith("/images/") && "GET".equals(request.getMethod())) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new okio.Buffer().write(Png.solid(64, 64, Png.colourFor(path))));
        }
        return new MockResponse().setResponseCode(404).setBody("Not found");
    }

    // ---- resolvers ----

    private JsonObject query(List<Field> selection) {
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            switch (f.name) {
                case "__typename": out.addProperty(f.key(), "QueryRoot"); break;
                case "shop": out.add(f.key(), shop(f.selection)); break;
                case "node": {
                    Object node = find(f.string("id"));
                    out.add(f.key(), node == null ? JsonNull.INSTANCE : object(node, f.selection));
                    break;
                }
                default: throw new IllegalArgumentException("Field '" + f.name + "' doesn't exist on type 'QueryRoot'");
            }
        }
        return out;
    }

    /**
     * Only checkoutCreate is answered here; any other mutation of the real Storefront API comes
     * back as an error. Creating a checkout leaves every product's quantityAvailable unchanged.
     */
    private JsonObject mutation(List<Field> selection) {
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            if (!f.name.equals("checkoutCreate")) {
                throw new IllegalArgumentException("Field '" + f.name + "' doesn't exist on type 'Mutation'");
            }
            Map<String, Object> input = (Map<String, Object>) f.args.get("input");
            List<String> problems = new ArrayList<>();
            Checkout checkout = new Checkout(mCheckouts.size() + 1);
            List<Object> lineItems = input == null ? new ArrayList<>() : (List<Object>) input.get("lineItems");
            for (int i = 0; lineItems != null && i < lineItems.size(); i++) {
                Map<String, Object> line = (Map<String, Object>) lineItems.get(i);
                Product product = variant((String) line.get("variantId"));
                int quantity = ((Number) line.get("quantity")).intValue();
                if (product == null) {
                    problems.add("Line item " + (i + 1) + ": the variant does not exist");
                } else if (quantity > product.quantityAvailable) {
                    problems.add("Line item " + (i + 1) + ": only " + product.quantityAvailable + " of " + product.title + " left");
                } else {
                    checkout.lines.merge(product, quantity, Integer::sum);
                }
            }
            // A checkoutCreate with no line items is refused here with a user error. Whether the
            // real API does the same is not settled by this code.
            if (checkout.lines.isEmpty() && problems.isEmpty()) {
                problems.add("A checkout needs at least one line item");
            }
            if (problems.isEmpty()) {
                mCheckouts.put(checkout.id, checkout);
            }
            JsonObject payload = new JsonObject();
            for (Field p : f.selection) {
                switch (p.name) {
                    case "__typename": payload.addProperty(p.key(), "CheckoutCreatePayload"); break;
                    case "checkout": payload.add(p.key(), problems.isEmpty() ? object(checkout, p.selection) : JsonNull.INSTANCE); break;
                    case "userErrors": {
                        JsonArray errors = new JsonArray();
                        for (String problem : problems) {
                            JsonObject e = new JsonObject();
                            for (Field ef : p.selection) {
                                if (ef.name.equals("message")) {
                                    e.addProperty(ef.key(), problem);
                                } else if (ef.name.equals("field")) {
                                    JsonArray at = new JsonArray();
                                    at.add("input");
                                    at.add("lineItems");
                                    e.add(ef.key(), at);
                                } else {
                                    throw new IllegalArgumentException("Field '" + ef.name + "' doesn't exist on type 'UserError'");
                                }
                            }
                            errors.add(e);
                        }
                        payload.add(p.key(), errors);
                        break;
                    }
                    default: throw new IllegalArgumentException("Field '" + p.name + "' doesn't exist on type 'CheckoutCreatePayload'");
                }
            }
            out.add(f.key(), payload);
        }
        return out;
    }

    private JsonObject shop(List<Field> selection) {
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            switch (f.name) {
                case "__typename": out.addProperty(f.key(), "Shop"); break;
                case "name": out.addProperty(f.key(), mShopName); break;
                case "currencyCode": out.addProperty(f.key(), mCurrencyCode); break;
                case "paymentSettings": {
                    JsonObject settings = new JsonObject();
                    for (Field s : f.selection) {
                        if (s.name.equals("currencyCode")) {
                            settings.addProperty(s.key(), mCurrencyCode);
                        } else if (s.name.equals("countryCode")) {
                            settings.addProperty(s.key(), "GB");
                        } else {
                            throw new IllegalArgumentException("Field '" + s.name + "' doesn't exist on type 'PaymentSettings'");
                        }
                    }
                    out.add(f.key(), settings);
                    break;
                }
                case "products": out.add(f.key(), connection(products(mProducts, f), f)); break;
                case "collections": out.add(f.key(), connection(new ArrayList<Object>(mCollections), f)); break;
                default: throw new IllegalArgumentException("Field '" + f.name + "' doesn't exist on type 'Shop'");
            }
        }
        return out;
    }

    /** The products matching the query argument (words in title or description), sorted as asked. */
    private List<Object> products(List<Product> from, Field f) {
        // The real search syntax also takes field filters (title:, tag:, product_type:), OR and
        // negation. Here the query is only split on " AND ", and each word must occur in the title
        // or description, case-insensitively. For example, "bag AND canvas" finds the tote bag,
        // and "title:gavel" finds nothing.
        String text = f.string("query");
        List<Product> found = new ArrayList<>();
        for (Product p : from) {
            if (text == null || matches(p, text)) {
                found.add(p);
            }
        }
        Object sortKey = f.args.get("sortKey");
        // Only TITLE and PRICE are sorted. Other sort keys the real API accepts, such as
        // CREATED_AT or BEST_SELLING, keep the shop's seed order. An unknown key is not rejected.
        if ("TITLE".equals(sortKey)) {
            found.sort(Comparator.comparing((Product p) -> p.title.toLowerCase(Locale.ROOT)));
        } else if ("PRICE".equals(sortKey)) {
            found.sort(Comparator.comparing((Product p) -> p.price));
        }
        if (Boolean.TRUE.equals(f.args.get("reverse"))) {
            java.util.Collections.reverse(found);
        }
        return new ArrayList<Object>(found);
    }

    private static boolean matches(Product p, String query) {
        for (String part : query.split(" AND ")) {
            String word = part.trim().toLowerCase(Locale.ROOT);
            if (!word.isEmpty() && !p.title.toLowerCase(Locale.ROOT).contains(word)
                    && !p.description.toLowerCase(Locale.ROOT).contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** A page of a list: first/after select it, cursors are the items' positions. */
    private JsonObject connection(List<Object> items, Field f) {
        // With no "first", the whole list is returned, whereas the real API rejects a connection
        // asked for without first or last. "last" and "before" are never read. Cursors here are
        // the base64 of an item's position, so paging the products with first: 2 and then after
        // the cursor of position 1 starts at position 2. A cursor not made here ends in a parse
        // error.
        int first = f.args.containsKey("first") ? ((Number) f.args.get("first")).intValue() : items.size();
        int start = 0;
        String after = f.string("after");
        if (after != null) {
            start = Integer.parseInt(new String(Base64.getDecoder().decode(after), StandardCharsets.UTF_8)) + 1;
        }
        int end = Math.min(items.size(), start + first);
        JsonObject out = new JsonObject();
        for (Field c : f.selection) {
            switch (c.name) {
                case "__typename": out.addProperty(c.key(), "Connection"); break;
                case "edges": {
                    JsonArray edges = new JsonArray();
                    for (int i = start; i < end; i++) {
                        JsonObject edge = new JsonObject();
                        for (Field e : c.selection) {
                            if (e.name.equals("cursor")) {
                                edge.addProperty(e.key(), Base64.getEncoder().encodeToString(String.valueOf(i).getBytes(StandardCharsets.UTF_8)));
                            } else if (e.name.equals("node")) {
                                edge.add(e.key(), object(items.get(i), e.selection));
                            } else {
                                throw new IllegalArgumentException("Field '" + e.name + "' doesn't exist on type 'Edge'");
                            }
                        }
                        edges.add(edge);
                    }
                    out.add(c.key(), edges);
                    break;
                }
                case "pageInfo": {
                    JsonObject info = new JsonObject();
                    for (Field p : c.selection) {
                        if (p.name.equals("hasNextPage")) {
                            info.addProperty(p.key(), end < items.size());
                        } else if (p.name.equals("hasPreviousPage")) {
                            info.addProperty(p.key(), start > 0);
                        } else {
                            throw new IllegalArgumentException("Field '" + p.name + "' doesn't exist on type 'PageInfo'");
                        }
                    }
                    out.add(c.key(), info);
                    break;
                }
                default: throw new IllegalArgumentException("Field '" + c.name + "' doesn't exist on type 'Connection'");
            }
        }
        return out;
    }

    /** Product, ProductVariant (a product's variant), image URL, Collection or Checkout, field by field. */
    private JsonElement object(Object value, List<Field> selection) {
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            if (f.fragmentOn != null) {
                if (f.fragmentOn.equals(typeName(value))) {
                    for (Map.Entry<String, JsonElement> e : object(value, f.selection).getAsJsonObject().entrySet()) {
                        out.add(e.getKey(), e.getValue());
                    }
                }
                continue;
            }
            out.add(f.key(), field(value, f));
        }
        return out;
    }

    private static String typeName(Object value) {
        if (value instanceof Product) return "Product";
        if (value instanceof Variant) return "ProductVariant";
        if (value instanceof Collection) return "Collection";
        if (value instanceof Checkout) return "Checkout";
        return "Image";
    }

    /** A product seen as its variant. */
    private static final class Variant {
        final Product product;

        Variant(Product product) {
            this.product = product;
        }
    }

    private JsonElement field(Object value, Field f) {
        if (f.name.equals("__typename")) {
            return new com.google.gson.JsonPrimitive(typeName(value));
        }
        if (value instanceof Product) {
            Product p = (Product) value;
            switch (f.name) {
                case "id": return str(p.id);
                case "title": return str(p.title);
                case "handle": return str(p.title.toLowerCase(Locale.ROOT).replace(' ', '-'));
                case "description": return str(p.description);
                case "descriptionHtml": return str(p.description.isEmpty() ? "" : "<p>" + p.description + "</p>");
                case "images": return connection(new ArrayList<Object>(p.imageUrls), f);
                case "variants": {
                    List<Object> variants = new ArrayList<>();
                    variants.add(new Variant(p));
                    return connection(variants, f);
                }
                default: break;
            }
        } else if (value instanceof Variant) {
            Product p = ((Variant) value).product;
            switch (f.name) {
                case "id": return str(p.variantId);
                // The real API names a product's only variant "Default Title"; this stub always
                // answers "Default".
                case "title": return str("Default");
                case "availableForSale": return new com.google.gson.JsonPrimitive(p.quantityAvailable > 0);
                case "quantityAvailable": return new com.google.gson.JsonPrimitive(p.quantityAvailable);
                case "price": return str(p.price.toPlainString());
                case "compareAtPrice": return p.compareAtPrice == null ? JsonNull.INSTANCE : str(p.compareAtPrice.toPlainString());
                default: break;
            }
        } else if (value instanceof Collection) {
            Collection c = (Collection) value;
            switch (f.name) {
                case "id": return str(c.id);
                case "title": return str(c.title);
                case "products": return connection(products(c.products, f), f);
                default: break;
            }
        } else if (value instanceof Checkout) {
            Checkout c = (Checkout) value;
            switch (f.name) {
                case "id": return str(c.id);
                case "webUrl": return str(mBase + "/checkouts/" + c.id);
                default: break;
            }
        } else if (value instanceof String) {
            switch (f.name) {
                case "originalSrc":
                case "src": return str((String) value);
                // Images here never have alt text or an id; both always come back as null.
                case "altText": return JsonNull.INSTANCE;
                case "id": return JsonNull.INSTANCE;
                default: break;
            }
        }
        throw new IllegalArgumentException("Field '" + f.name + "' doesn't exist on type '" + typeName(value) + "'");
    }

    private static JsonElement str(String s) {
        return new com.google.gson.JsonPrimitive(s);
    }

    private Object find(String id) {
        for (Product p : mProducts) {
            if (p.id.equals(id)) return p;
            if (p.variantId.equals(id)) return new Variant(p);
        }
        for (Collection c : mCollections) {
            if (c.id.equals(id)) return c;
        }
        return mCheckouts.get(id);
    }

    private Product variant(String id) {
        for (Product p : mProducts) {
            if (p.variantId.equals(id)) return p;
        }
        return null;
    }

    // ---- a small GraphQL reader ----

    static final class Operation {
        boolean mutation;
        List<Field> selection;
    }

    /** A field (or, with fragmentOn set, an inline fragment) with its arguments and selection. */
    static final class Field {
        String alias;
        String name;
        String fragmentOn;
        final Map<String, Object> args = new LinkedHashMap<>();
        List<Field> selection = new ArrayList<>();

        String key() {
            return alias != null ? alias : name;
        }

        String string(String arg) {
            Object v = args.get(arg);
            return v == null ? null : v.toString();
        }
    }

    static final class Reader {
        private final String s;
        private int i;

        Reader(String s) {
            this.s = s;
        }

        /**
         * Only the first operation in the document is read, and its name is skipped. Variables,
         * directives, named fragments, block strings and multiple operations, all allowed by
         * GraphQL, are not handled.
         */
        Operation operation() {
            Operation op = new Operation();
            skip();
            if (peekName()) {
                String kind = name();
                op.mutation = kind.equals("mutation");
                skip();
                if (peekName()) {
                    name();
                }
            }
            op.selection = selection();
            return op;
        }

        private List<Field> selection() {
            expect('{');
            List<Field> fields = new ArrayList<>();
            while (true) {
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return fields;
                }
                Field f = new Field();
                if (s.startsWith("...", i)) {
                    i += 3;
                    skip();
                    String on = name();
                    if (!on.equals("on")) {
                        throw new IllegalArgumentException("Named fragments are not supported");
                    }
                    skip();
                    f.fragmentOn = name();
                    f.selection = selection();
                    fields.add(f);
                    continue;
                }
                f.name = name();
                skip();
                if (s.charAt(i) == ':') {
                    i++;
                    skip();
                    f.alias = f.name;
                    f.name = name();
                    skip();
                }
                if (s.charAt(i) == '(') {
                    i++;
                    while (true) {
                        skip();
                        if (s.charAt(i) == ')') {
                            i++;
                            break;
                        }
                        String arg = name();
                        skip();
                        expect(':');
                        f.args.put(arg, value());
                    }
                    skip();
                }
                if (i < s.length() && s.charAt(i) == '{') {
                    f.selection = selection();
                }
                fields.add(f);
            }
        }

        private Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char d = s.charAt(i++);
                    if (d == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(e);
                        }
                    } else {
                        b.append(d);
                    }
                }
                i++;
                return b.toString();
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                while (true) {
                    skip();
                    if (s.charAt(i) == ']') {
                        i++;
                        return list;
                    }
                    list.add(value());
                }
            }
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (true) {
                    skip();
                    if (s.charAt(i) == '}') {
                        i++;
                        return map;
                    }
                    String key = name();
                    skip();
                    expect(':');
                    map.put(key, value());
                }
            }
            if (c == '-' || Character.isDigit(c)) {
                int start = i++;
                // Only digits, an optional leading '-' and '.' are read, so exponent forms allowed
                // by GraphQL, such as 1e3, are cut short.
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                    i++;
                }
                return new BigDecimal(s.substring(start, i));
            }
            String word = name();
            if (word.equals("true") || word.equals("false")) {
                return Boolean.valueOf(word);
            }
            return word.equals("null") ? null : word;
        }

        private boolean peekName() {
            return i < s.length() && (Character.isLetter(s.charAt(i)) || s.charAt(i) == '_');
        }

        private String name() {
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) {
                i++;
            }
            if (start == i) {
                throw new IllegalArgumentException("Parse error at " + i);
            }
            return s.substring(start, i);
        }

        private void expect(char c) {
            skip();
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("Parse error at " + i + ": expected '" + c + "'");
            }
            i++;
        }

        /** Skips white space and commas (commas separate nothing in GraphQL). */
        private void skip() {
            // GraphQL also ignores '#' comments to the end of the line; this reader does not skip
            // them, so a comment in a query ends in a parse error.
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) {
                i++;
            }
        }
    }
}
