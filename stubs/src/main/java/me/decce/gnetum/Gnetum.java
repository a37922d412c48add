// Stand-in for the optional mod Gnetum, loaded only when the host starts with --gnetum.
package me.decce.gnetum;

public final class Gnetum {
    private Gnetum() {}

    public static void disableCachingForCurrentElement(String reason) {
        System.out.println("gnetum: caching off: " + reason);
    }
}
