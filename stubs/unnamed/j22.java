/*
 * Stand-in for an obfuscated name of kotlinx.coroutines' CoroutineScope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface j22 extends CoroutineScope {
}
