/*
 * Keeps the named temporary variables, each a Memory, that a subclass registers; Model.newTempVars
 * gets a set from a Factory.
 */
package ru.galrivex.microtesk.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * The temporary variables that a model's primitives share while one instruction runs.
 */
public abstract class TemporaryVariables {
  public interface Factory<T extends TemporaryVariables> {
    T create();
  }

  private final Map<String, Memory> variables = new LinkedHashMap<>();

  protected final void addVariable(final Memory variable) {
    InvariantChecks.checkNotNull(variable);
    // A repeated name replaces the earlier variable, and getVariables lists them in registration
    // order.
    variables.put(variable.getName(), variable);
  }

  public final Map<String, Memory> getVariables() {
    return Collections.unmodifiableMap(variables);
  }
}
