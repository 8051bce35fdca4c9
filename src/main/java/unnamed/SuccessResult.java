/*
 * Result holding an active camera and a token, with equality, hashing and a readable string form.
 */
package unnamed;

public final class SuccessResult implements PropertyPool {
    public final ActiveCamera activeCamera;
    public final AuthToken token;

    public SuccessResult(ActiveCamera activeCamera, AuthToken token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) obj;
        // Both fields are compared by reference, not with equals, so two results are equal only if
        // they share the same camera and token objects.
        if (this.activeCamera != other.activeCamera) {
            return false;
        }
        return this.token == other.token;
    }

    @Override
    public final int hashCode() {
        // Token hash plus 31 times the camera hash; either field being null throws
        // NullPointerException.
        return this.token.hashCode() + (this.activeCamera.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ')';
    }
}
