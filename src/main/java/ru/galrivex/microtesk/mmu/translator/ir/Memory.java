/*
 * Describes the MMU's memory entry point as an immutable record. It holds the address argument
 * variable with its Address, the data argument variable, the local variables, and the attributes
 * whose bodies perform the accesses. Every constructor argument must be non-null, and both maps
 * are kept as unmodifiable views.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The memory as the MMU sees it: an access by an address argument to data of a size, made by the
 * attributes (such as read and write) through the variables.
 */
public final class Memory {
  private final String id;
  private final Variable addressArg;
  private final Address address;
  private final Variable dataArg;
  private final Map<String, Variable> variables;
  private final Map<String, Attribute> attributes;

  public Memory(
      final String id,
      final Variable addressArg,
      final Address address,
      final Variable dataArg,
      final Map<String, Variable> variables,
      final Map<String, Attribute> attributes) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(addressArg);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(dataArg);
    InvariantChecks.checkNotNull(variables);
    InvariantChecks.checkNotNull(attributes);

    this.id = id;
    this.addressArg = addressArg;
    this.address = address;
    this.dataArg = dataArg;
    this.variables = Collections.unmodifiableMap(variables);
    this.attributes = Collections.unmodifiableMap(attributes);
  }

  public String getId() {
    return id;
  }

  public Variable getAddressArg() {
    return addressArg;
  }

  public Address getAddress() {
    return address;
  }

  public Variable getDataArg() {
    return dataArg;
  }

  public Map<String, Variable> getVariables() {
    return variables;
  }

  public Map<String, Attribute> getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    // The Address object is left out of the text, so a memory reads like mmu M(va: card(64)) =
    // (data: card(32)) followed by the variables and attributes.
    return String.format("mmu %s(%s) = (%s) %s %s",
        id, addressArg, dataArg, variables.values(), attributes.values());
  }
}
