/*
 * Lists the kinds of trace events, each with a readable name and the element types an event of
 * that kind carries. INSTRUCTION, MEMORY, FRAME_ENTRY and FRAME_EXIT all list the thread
 * identifier first, and the remaining four carry empty lists. EVENT_TYPE_IDENTIFIER is the JSON
 * key under which EventTemplateReader expects one of these constant names.
 */
package ru.galrivex.microtesk.tools.adapter.trace;

import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

public enum EventType {
  INSTRUCTION(
      "instruction execution start",
      List.of(EventElementType.THREAD_IDENTIFIER, EventElementType.PC,
          EventElementType.INSTRUCTION)),

  MEMORY("assignment to global memory",
      List.of(EventElementType.THREAD_IDENTIFIER, EventElementType.REGISTER,
          EventElementType.REGISTER_TYPE, EventElementType.REGISTER_VALUE)),

  FRAME_ENTRY("frame entry",
      List.of(EventElementType.THREAD_IDENTIFIER, EventElementType.FRAME_ENTRY)),

  FRAME_EXIT("frame exit",
      List.of(EventElementType.THREAD_IDENTIFIER, EventElementType.FRAME_EXIT)),

  FRAME_SETTING("setting the current frame", List.of()),

  FRAME_ASSIGNMENT("assignment to the current frame", List.of()),

  EXCEPTION("raising an exception", List.of()),

  INFO("information", List.of());

  public static final String EVENT_TYPE_IDENTIFIER = "EventType";

  private final String fullName;
  private final List<EventElementType> elementsRegExpList;

  /**
   * fullName must not be null; the element list is stored as given, and List.of lists cannot be
   * modified.
   */
  EventType(String fullName, List<EventElementType> elements) {
    InvariantChecks.checkNotNull(fullName);
    this.fullName = fullName;
    elementsRegExpList = elements;
  }

  public String getFullName() {
    return fullName;
  }

  public List<EventElementType> getElementsRegExpList() {
    return elementsRegExpList;
  }
}
