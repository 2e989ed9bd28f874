// Stands in for App Center's exception model conversion (ErrorLogHelper) under the name crash.ExceptionConverter.
package crash;

import com.microsoft.appcenter.crashes.utils.ErrorLogHelper;

/** Turns a throwable into App Center's exception model. */
public final class ExceptionConverter {
    private ExceptionConverter() {
    }

    public static com.microsoft.appcenter.crashes.ingestion.models.Exception fromThrowable(Throwable throwable) {
        return ErrorLogHelper.getModelExceptionFromThrowable(throwable);
    }
}
