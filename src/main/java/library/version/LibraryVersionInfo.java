/*
 * Formats a set of library versions as "name/version" pairs separated by spaces. It can also
 * append the versions held in a shared MultiTypeDelegate set when that set is not empty.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo
{
  public final String versionString;
  public final MultiTypeDelegate source;

  public LibraryVersionInfo(Set<LibraryVersion> versions, MultiTypeDelegate source)
  {
    this.versionString = joinVersions(versions);
    this.source = source;
  }

  public static String joinVersions(Set<LibraryVersion> versions)
  {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion v = iterator.next();
      builder.append(v.libraryName);
      builder.append('/');
      builder.append(v.version);
      // The space goes only between entries: {a/1, b/2} gives "a/1 b/2" in the set's iteration
      // order, and an empty set gives an empty string.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public String getDescription()
  {
    MultiTypeDelegate source2 = this.source;
    Set<LibraryVersion> set;
    synchronized (((HashSet<LibraryVersion>) source2.target)) {
      set = Collections.unmodifiableSet((HashSet<LibraryVersion>) source2.target);
    }
    // If the source set holds {c/3}, the result is versionString followed by " c/3".
    if (set.isEmpty()) {
      return this.versionString;
    }
    return this.versionString + " " + joinVersions(source2.getSnapshot());
  }
}
