/*
 * Supplies the calling thread's ThreadLocalRandom as the Random behind PlatformRandom, so each
 * thread draws from its own generator.
 */
package util.random;

import intrinsics.Intrinsics;

import random.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override // PlatformRandom
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.d("current(...)", current);
        return current;
    }
}
