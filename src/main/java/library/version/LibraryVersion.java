/*
 * Immutable pair of a library name and a version string, compared and hashed by both fields.
 */
package library.version;

public final class LibraryVersion
{
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version)
  {
    this.libraryName = libraryName;
    // A null version is rejected at once with a NullPointerException.
    if (version == null)
      throw new NullPointerException("Null version");

    this.version = version;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;


    if (other instanceof LibraryVersion) {
      LibraryVersion otherVersion = (LibraryVersion) other;
      return this.libraryName.equals(otherVersion.libraryName) && this.version.equals(otherVersion.version);
    }

    return false;
  }

  public int hashCode()
  {
    // Mixes both field hashes, so two objects that equals treats as equal also share a hash code.
    return 1000003 * (1000003 ^ this.libraryName.hashCode()) ^ this.version.hashCode();
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("LibraryVersion{libraryName=");
    sb.append(this.libraryName);
    sb.append(", version=");
    return common.StringFormatUtil.appendAndBuild(sb, this.version, "}");
  }
}
