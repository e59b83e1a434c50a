package ru.galrivex.microtesk.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * An addressing mode or operation of a model, with its arguments. Its syntax is the assembly
 * text, its image the binary encoding as a string of bits, its action what it does to a
 * processing element.
 */
public abstract class IsaPrimitive {
  private final Map<String, IsaPrimitive> arguments = new LinkedHashMap<>();
  protected Primitive.Modifier modifier = Primitive.Modifier.NORMAL;

  protected final void addArgument(final String name, final IsaPrimitive value) {
    InvariantChecks.checkNotNull(name);
    arguments.put(name, value);
  }

  public final Map<String, IsaPrimitive> getArguments() {
    return Collections.unmodifiableMap(arguments);
  }

  public final IsaPrimitive getArgument(final String name) {
    return arguments.get(name);
  }

  public String getName() {
    return getClass().getSimpleName();
  }

  public String syntax(final TemporaryVariables tempVars) {
    throw new UnsupportedOperationException("syntax is not defined for " + getName());
  }

  public String image(final TemporaryVariables tempVars) {
    throw new UnsupportedOperationException("image is not defined for " + getName());
  }

  public void init(final TemporaryVariables tempVars) {
    // Nothing by default
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // Nothing by default
  }

  public void decode(final TemporaryVariables tempVars) {
    // Nothing by default
  }

  /**
   * The location of a primitive that holds one of its own (an immediate).
   */
  public Location access() {
    throw new UnsupportedOperationException("access is not defined for " + getName());
  }

  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    throw new UnsupportedOperationException("access is not defined for " + getName());
  }

  /**
   * The assembly text of this primitive as an argument of another one.
   */
  public final String text(final TemporaryVariables tempVars) {
    return syntax(tempVars);
  }

  public final void execute(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    action(procElem, tempVars);
  }

  protected final Location annotate(final Location location, final TemporaryVariables tempVars) {
    return location;
  }
}
