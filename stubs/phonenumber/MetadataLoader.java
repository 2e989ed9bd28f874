// Stands in for libphonenumber's MetadataLoader under the name phonenumber.MetadataLoader.
package phonenumber;

import java.io.InputStream;

/** Opens a metadata file by name. */
public interface MetadataLoader {
    InputStream loadMetadata(String metadataFileName);
}
