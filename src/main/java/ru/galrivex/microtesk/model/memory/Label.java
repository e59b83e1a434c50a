package ru.galrivex.microtesk.model.memory;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Another name for one cell of a storage, such as "PC" for the current instruction address.
 */
public final class Label {
  private final String name;
  private final Memory memory;
  private final int index;

  public Label(final String name, final Memory memory, final int index) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(memory);

    this.name = name;
    this.memory = memory;
    this.index = index;
  }

  public String getName() {
    return name;
  }

  public Location access() {
    return memory.access(index);
  }
}
