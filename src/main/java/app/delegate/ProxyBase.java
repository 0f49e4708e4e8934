/*
 * Abstract ProxyTarget implementation with no members of its own, which DelegatingProxy extends.
 */
package app.delegate;

import adapter.ProxyTarget;

public abstract class ProxyBase implements ProxyTarget {
}
