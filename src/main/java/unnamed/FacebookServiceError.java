/*
 * A FacebookException that keeps the FacebookRequestError it was made from, and prints that
 * error's status code, error code, type and message in toString.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;

public final class FacebookServiceError extends FacebookException {
    private static final long serialVersionUID = 1;
    /**
     * Not checked for null here, although toString reads four values from it.
     */
    public final FacebookRequestError requestError;

    public FacebookServiceError(FacebookRequestError facebookRequestError, String str) {
        super(str);
        this.requestError = facebookRequestError;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return "{FacebookServiceException: httpResponseCode: " + this.requestError.getRequestStatusCode() + ", facebookErrorCode: " + this.requestError.getErrorCode() + ", facebookErrorType: " + this.requestError.getErrorType() + ", message: " + this.requestError.getErrorMessage() + "}";
    }
}
