/*
 * List type that also carries MappedMarker, declaring no members.
 */
package app.enumlist;

import java.util.List;

import markers.MappedMarker;

public interface EnumList extends List, MappedMarker {
}
