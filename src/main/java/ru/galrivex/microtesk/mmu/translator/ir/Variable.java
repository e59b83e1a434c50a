/*
 * Binds a name to a Type and builds, once, the expression node that refers to it. For a struct
 * type, the constructor goes over the fields in order and gives each a child Variable named by the
 * dotted path. The child constructor does the same in turn, so nested structs yield names like
 * s.inner.x. A vector type has no fields, so its field map is empty.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A named variable of a type; a variable of a structure has a variable for each field, named
 * {@code name.field}.
 */
public final class Variable {
  private final String name;
  private final Type type;
  private final NodeVariable node;
  private final Map<String, Variable> fields;

  public Variable(final String name, final Type type) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);
    this.name = name;
    this.type = type;
    // The node carries the type's flat bit-vector data type, so a struct variable is also one
    // vector of the summed size.
    this.node = new NodeVariable(name, type.getDataType());

    final Map<String, Variable> fieldVariables = new LinkedHashMap<>();
    for (final Map.Entry<String, Type> field : type.getFields().entrySet()) {
      fieldVariables.put(field.getKey(), new Variable(name + "." + field.getKey(), field.getValue()));
    }
    this.fields = Collections.unmodifiableMap(fieldVariables);
  }

  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }

  public NodeVariable getNode() {
    return node;
  }

  public Variable getField(final String fieldName) {
    return fields.get(fieldName);
  }

  public Map<String, Variable> getFields() {
    return fields;
  }

  @Override
  public String toString() {
    return String.format("%s: %s", name, type);
  }
}
