/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package ro.solvodor.mandarinmobiledelivery;

public class DataBindingTriggerClass {
}
