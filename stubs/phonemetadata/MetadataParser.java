// Stands in for libphonenumber's metadata parser (reads files through a loader) under the name phonemetadata.MetadataParser.
package phonemetadata;

import phonenumber.MetadataLoader;

/** Reads phone number metadata through its loader. */
public class MetadataParser {
    public final MetadataLoader loader;

    public MetadataParser(MetadataLoader loader) {
        this.loader = loader;
    }
}
