/*
 * Binds one fixed input to a suspend block so it runs as a scope-taking suspend function.
 */
package K0

import kotlinx.coroutines.CoroutineScope

class InvokeWithArgCoroutine(
    val block: suspend (BlockInput) -> Any?,
    val input: BlockInput
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = block(input)
}
