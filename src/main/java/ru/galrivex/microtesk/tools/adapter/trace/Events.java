/*
 * Declares sequential access to concrete events: test for more, read next, get current.
 */
package ru.galrivex.microtesk.tools.adapter.trace;

public interface Events {

  boolean hasNext();

  ConcreteEvent readNext();

  ConcreteEvent getCurrentEvent();
}
