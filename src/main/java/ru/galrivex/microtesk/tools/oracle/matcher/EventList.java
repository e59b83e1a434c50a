package ru.galrivex.microtesk.tools.oracle.matcher;

import java.util.ArrayList;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.tools.adapter.trace.ConcreteEvent;
import ru.galrivex.microtesk.tools.adapter.trace.Events;

/**
 * The events of a trace with a cursor on the current one, which starts at the first event.
 * {@link #hasNext} tells whether an event follows the current one.
 */
public final class EventList implements Events {
  private final List<ConcreteEvent> events;
  private int index = 0;

  public EventList(final List<ConcreteEvent> events) {
    InvariantChecks.checkNotNull(events);
    this.events = new ArrayList<>(events);
  }

  public int size() {
    return events.size();
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(final int index) {
    InvariantChecks.checkBounds(index, events.size());
    this.index = index;
  }

  @Override
  public boolean hasNext() {
    return index + 1 < events.size();
  }

  @Override
  public ConcreteEvent readNext() {
    InvariantChecks.checkTrue(hasNext(), "No event follows the current one");
    ++index;
    return getCurrentEvent();
  }

  @Override
  public ConcreteEvent getCurrentEvent() {
    InvariantChecks.checkBounds(index, events.size());
    return events.get(index);
  }
}
