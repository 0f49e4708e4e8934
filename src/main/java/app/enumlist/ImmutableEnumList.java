/*
 * Fixed list backed by an enum array. Membership and index lookups test only the slot at a
 * constant's ordinal instead of scanning the array, so a constant stored at any other position is
 * not found.
 */
package app.enumlist;

import collections.BaseList;

import nullness.NullChecks;

import util.StringFormatUtil;

import java.io.Serializable;

public final class ImmutableEnumList extends BaseList implements EnumList, Serializable {

    public final Enum[] elements;

    public ImmutableEnumList(Enum[] enumArr) {
        super(0);
        this.elements = enumArr;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter("element", element);
        Enum[] enumArr = this.elements;
        int ordinal = element.ordinal();
        // Identity check at the ordinal slot: with elements {A, B}, B (ordinal 1) matches. With
        // {B} alone, ordinal 1 is out of range, gives null, and contains returns false.
        return (ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == element;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.elements;
        int length = enumArr.length;
        // The exception message names both the requested index and the array length.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(StringFormatUtil.concat("index: ", i, ", size: ", length));
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter("element", element);
        int ordinal = element.ordinal();
        Enum[] enumArr = this.elements;
        // Only one slot is examined, so indexOf and lastIndexOf return the same value, either the
        // ordinal or -1.
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter("element", element);
        int ordinal = element.ordinal();
        Enum[] enumArr = this.elements;
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == element) {
            return ordinal;
        }
        return -1;
    }
}
