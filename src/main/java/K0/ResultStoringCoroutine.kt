/*
 * Calls the loader and stores its return value in a shared reference that the caller reads after
 * this coroutine finishes.
 */
package K0

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ResultStoringCoroutine(
    val result: Ref.ObjectRef<Any?>,
    val loader: Loader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        result.element = loader.load()
    }
}
