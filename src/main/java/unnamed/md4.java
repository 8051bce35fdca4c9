/* An on/off switch; f sets whether it is on. */
package unnamed;

public class md4 {
    public boolean on;

    public void f(boolean on) {
        this.on = on;
    }
}
