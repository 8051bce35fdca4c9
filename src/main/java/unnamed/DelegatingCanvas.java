/*
 * Base for wrappers around another ra1: each method shown passes its arguments straight to the
 * delegate and returns its result. Subclasses may override e, d and i to intercept those calls,
 * while the remaining methods are final and always reach the delegate unchanged.
 */
package unnamed;

public abstract class DelegatingCanvas implements ra1 {
    public final ra1 delegate;

    public DelegatingCanvas(ra1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public hg4 e(ms path) {
        return this.delegate.e(path);
    }

    @Override
    public hg4 d(float sx) {
        return this.delegate.d(sx);
    }

    @Override
    public hg4 i(boolean on) {
        return this.delegate.i(on);
    }

    @Override
    public final void a() {
        this.delegate.a();
    }

    @Override
    public final bx1 f() {
        return this.delegate.f();
    }

    @Override
    public final void j(int a) {
        this.delegate.j(a);
    }

    @Override
    public final void c(bx1 rect) {
        this.delegate.c(rect);
    }

    @Override
    public final void h(yq3 matrix) {
        this.delegate.h(matrix);
    }

    @Override
    public final void b(gk6 paint) {
        this.delegate.b(paint);
    }

    @Override
    public final void g() {
        this.delegate.g();
    }
}
