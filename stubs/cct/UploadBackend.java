// Stands in for datatransport-cct's CctTransportBackend (fields read by androidx.core.util.i_2's upload: the JSON encoder and the read timeout) under the name cct.UploadBackend.
package cct;

/** The CCT backend: how requests are encoded and how long a read may take. */
public class UploadBackend {
    public final Object dataEncoder;
    public final int readTimeout;

    public UploadBackend(Object dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
