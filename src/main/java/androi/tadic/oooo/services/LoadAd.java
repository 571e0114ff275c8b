/*
 * Declares an empty public class with no fields or methods.
 */
package androi.tadic.oooo.services;

public class LoadAd {}
