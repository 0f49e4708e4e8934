package data.proto;

import com.google.protobuf.G_2;
import com.google.protobuf.u0_2;

public abstract class StringLongEntryHolder {
  /** Holds the entry metadata for a map<string, int64>. */
  public static final G_2 STRING_LONG_ENTRY_INFO = new G_2(u0_2.STRING, u0_2.INT64, 0L);
}
