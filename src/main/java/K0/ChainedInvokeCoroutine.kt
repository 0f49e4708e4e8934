/*
 * Runs a suspend block on the shared reference's element as it stands when invoked, not when
 * constructed.
 */
package K0

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ChainedInvokeCoroutine(
    val block: suspend (Any?) -> Any?,
    val value: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = block(value.element)
}
