package unnamed;

import com.facebook.FacebookRequestError;

public final class FacebookServiceError extends zy2 {
    private static final long serialVersionUID = 1;
    public final FacebookRequestError requestError;

    public FacebookServiceError(FacebookRequestError facebookRequestError, String str) {
        super(str);
        this.requestError = facebookRequestError;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return "{FacebookServiceException: httpResponseCode: " + this.requestError.a + ", facebookErrorCode: " + this.requestError.b + ", facebookErrorType: " + this.requestError.d + ", message: " + this.requestError.a() + "}";
    }
}
