/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package pelsaren.review.generator;

public final class R$anim {
    private R$anim() {}
}
