/* Whether an animated node runs its animations (renamed lambda). */
package unnamed;

public interface EnabledCheck {
    Object get();
}
