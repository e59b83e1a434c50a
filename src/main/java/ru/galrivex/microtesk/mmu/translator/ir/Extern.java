/*
 * Records an extern declaration: a name bound to an alias applied to a list of argument
 * expressions. All three must be non-null, and the arguments are kept behind an unmodifiable view.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A name that stands for a resource outside the MMU description (an alias with arguments).
 */
public final class Extern {
  private final String name;
  private final String alias;
  private final List<Node> args;

  public Extern(final String name, final String alias, final List<Node> args) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(alias);
    InvariantChecks.checkNotNull(args);

    this.name = name;
    this.alias = alias;
    this.args = Collections.unmodifiableList(args);
  }

  public String getName() {
    return name;
  }

  public List<Node> getArgs() {
    return args;
  }

  @Override
  public String toString() {
    // The list's own toString supplies the brackets, so an alias y with arguments a and b prints
    // as extern x = y[a, b].
    return String.format("extern %s = %s%s", name, alias, args);
  }
}
