/*
 * Describes one node of the MMU flow graph as immutable data: a name, an optional buffer access, a
 * list of variable bindings and an exception flag. Each public constructor fills some of these and
 * delegates to the private one, which checks them and copies the bindings. toString prints only
 * the parts that are present.
 */
package ru.galrivex.microtesk.mmu.model.spec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A node of the MMU's flow graph: it may access a buffer, assign variables, or raise an
 * exception.
 */
public final class MmuAction {
  private final String name;
  private final MmuBufferAccess bufferAccess;
  private final List<MmuBinding> bindings;
  private final boolean exception;

  public MmuAction(final String name) {
    this(name, null, Collections.<MmuBinding>emptyList(), false);
  }

  public MmuAction(final String name, final boolean exception) {
    this(name, null, Collections.<MmuBinding>emptyList(), exception);
  }

  public MmuAction(final String name, final MmuBinding... bindings) {
    this(name, null, Arrays.asList(bindings), false);
  }

  public MmuAction(
      final String name, final MmuBufferAccess bufferAccess, final MmuBinding... bindings) {
    this(name, bufferAccess, Arrays.asList(bindings), false);
  }

  /**
   * Assigns each field of {@code lhs} the same field of {@code rhs}.
   */
  public MmuAction(final String name, final MmuStruct lhs, final MmuStruct rhs) {
    // lhs.bindings(rhs) throws when the two structs have different numbers of fields, so no action
    // is made from mismatched structs.
    this(name, null, lhs.bindings(rhs), false);
  }

  public MmuAction(
      final String name,
      final MmuBufferAccess bufferAccess,
      final MmuStruct lhs,
      final MmuStruct rhs) {
    this(name, bufferAccess, lhs.bindings(rhs), false);
  }

  private MmuAction(
      final String name,
      final MmuBufferAccess bufferAccess,
      final List<MmuBinding> bindings,
      final boolean exception) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(bindings);

    this.name = name;
    // bufferAccess may be null, as the first three public constructors pass; toString then leaves
    // it out.
    this.bufferAccess = bufferAccess;
    // The list is copied before it is wrapped, so later writes to the caller's list or to the
    // varargs array behind Arrays.asList do not reach this action.
    this.bindings = Collections.unmodifiableList(new ArrayList<>(bindings));
    this.exception = exception;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Example: an action named hit with no access, one binding and no exception prints as "hit ["
    // then the binding, then "]", because List.toString brackets the bindings.
    final StringBuilder builder = new StringBuilder(name);
    if (null != bufferAccess) {
      builder.append(' ').append(bufferAccess);
    }
    if (!bindings.isEmpty()) {
      builder.append(' ').append(bindings);
    }
    if (exception) {
      builder.append(" exception");
    }
    return builder.toString();
  }
}
