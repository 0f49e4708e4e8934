package data.proto;

import com.google.protobuf.G_2;
import com.google.protobuf.u0_2;

public abstract class StringStringEntryHolder {
    /** Holds the entry metadata for a map<string, string> */
    public static final G_2 STRING_STRING_ENTRY_INFO = new G_2(u0_2.STRING, u0_2.STRING, "");
}
