// Stands in for AndroidAsync's GzipInputFilter header state (CRC flag, the filter's CRC and the parser's step queue) under the name gzip.GzipHeaderReader.
package gzip;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/** State of a gzip header being read. */
public class GzipHeaderReader {

    /** The inflating filter; its CRC covers the header when checking is on. */
    public static class Filter {
        public final CRC32 crc = new CRC32();
    }

    /** The parser whose queued steps read the rest of the header. */
    public static class Parser {
        public final List<Object> c = new ArrayList<>();
    }

    public boolean headerCrc;
    public final Filter filter = new Filter();
    public final Parser parser = new Parser();
}
