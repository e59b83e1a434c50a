package ru.galrivex.microtesk.tools.adapter.trace;

/**
 * The parts of a trace event; in the template files and in the event list each is named by its
 * constant's name.
 */
public enum EventElementType {
  THREAD_IDENTIFIER,
  PC,
  INSTRUCTION,
  REGISTER,
  REGISTER_TYPE,
  REGISTER_VALUE,
  FRAME_ENTRY,
  FRAME_EXIT;

  /**
   * Returns {@code null} for a name that is no element type.
   */
  public static EventElementType getType(final String name) {
    for (final EventElementType type : values()) {
      if (type.name().equals(name)) {
        return type;
      }
    }
    return null;
  }
}
