/*
 * Keeps a named, ordered list of field variables that subclasses append one at a time. It pairs
 * the fields of two structs by position to make assignments. Callers see the fields only through a
 * read-only view.
 */
package ru.galrivex.microtesk.mmu.model.spec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A named group of variables (fields), highest bits first.
 */
public class MmuStruct {
  private final String name;
  private final List<NodeVariable> fields = new ArrayList<>();

  public MmuStruct(final String name) {
    InvariantChecks.checkNotNull(name);
    this.name = name;
  }

  public final String getName() {
    return name;
  }

  /**
   * Fields stay in the order they are added, and bindings matches on that order, so structs meant
   * to be assigned to each other must add their fields in the same order.
   */
  protected final void addField(final NodeVariable field) {
    InvariantChecks.checkNotNull(field);
    fields.add(field);
  }

  public final List<NodeVariable> getFields() {
    return Collections.unmodifiableList(fields);
  }

  /**
   * Bindings that give each field of this struct the value of the same field of the other one.
   */
  public final List<MmuBinding> bindings(final MmuStruct other) {
    InvariantChecks.checkNotNull(other);
    // Unequal field counts throw here rather than binding only the shorter prefix.
    InvariantChecks.checkTrue(fields.size() == other.fields.size(),
        String.format("%s and %s differ in fields", name, other.name));

    final List<MmuBinding> result = new ArrayList<>();
    // Fields are paired by position only, not by name or type: fields (a, b) and (c, d) give a = c
    // and b = d.
    for (int index = 0; index < fields.size(); index++) {
      result.add(new MmuBinding(fields.get(index), other.fields.get(index)));
    }
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder(name).append(" {");
    // Example: fields tag and index give "name {tag: T1, index: T2}", with each type as it prints;
    // a struct with no fields gives "name {}".
    for (int index = 0; index < fields.size(); index++) {
      final NodeVariable field = fields.get(index);
      builder.append(index == 0 ? "" : ", ").append(field.getName()).append(": ")
          .append(field.getDataType());
    }
    return builder.append('}').toString();
  }
}
