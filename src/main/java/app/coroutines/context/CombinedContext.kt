/*
 * Implements an immutable coroutine context as a left-leaning chain: each node holds one element
 * plus everything to its left. Lookups walk leftward from the rightmost element. Removal rebuilds
 * only the nodes it must. Equality compares sizes and then checks that every element is present,
 * ignoring order.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A sequence of coroutine context [elements] that folds from the [left] side.
 */
internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Walks left in a loop instead of recursing. The first element matching the key wins, so the
     * element nearest the right end shadows any further left.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is not combined, so it answers the lookup itself.
                return next[key]
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element has the key, the result is just left, and left is not searched
        // for the same key.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing changed keeps identity. A left that collapses to empty
            // yields the bare element instead of a one-item node.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && size == other.size && other.contains(this)
    }

    private val size: Int
        get() {
            // Starts at 2 because this node's element and the final non-combined left each count.
            // For a chain (A, B) + C, the loop runs once for the (A, B) node, giving 3.
            var res = 2
            var cur = left
            while (cur is CombinedContext) {
                res++
                cur = cur.left
            }
            return res
        }

    /**
     * Returns `true` if [element] key is present.
     */
    fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Checks whether [other] combined context contains all the elements from this combined context.
     */
    private fun contains(other: CombinedContext): Boolean {
        var cur = other
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain's end is cast to Element, so this depends on it never being the empty
                // context.
                return contains(next as Element)
            }
        }
    }

    /**
     * The sum does not depend on order, which matches equals ignoring the order of elements.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
