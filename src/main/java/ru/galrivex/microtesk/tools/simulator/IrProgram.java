package ru.galrivex.microtesk.tools.simulator;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.IsaPrimitive;

/**
 * A program as the simulator takes it: its name and its instructions in the order they lie in.
 */
public final class IrProgram {
  private final String name;
  private final List<IsaPrimitive> instructions;

  public IrProgram(final String name, final List<IsaPrimitive> instructions) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(instructions);

    this.name = name;
    this.instructions = Collections.unmodifiableList(instructions);
  }

  public String getName() {
    return name;
  }

  public List<IsaPrimitive> getInstructions() {
    return instructions;
  }

  @Override
  public String toString() {
    return String.format("%s: %d instructions", name, instructions.size());
  }
}
