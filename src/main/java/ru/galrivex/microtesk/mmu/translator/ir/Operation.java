/*
 * Records one MMU operation as an immutable tuple of an id, an address argument variable, its
 * Address, and the attribute that performs it. All four must be non-null.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An operation of the MMU on an address argument, with the attribute that performs it.
 */
public final class Operation {
  private final String id;
  private final Variable addressArg;
  private final Address address;
  private final Attribute attribute;

  public Operation(
      final String id, final Variable addressArg, final Address address, final Attribute attribute) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(addressArg);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(attribute);

    this.id = id;
    this.addressArg = addressArg;
    this.address = address;
    this.attribute = attribute;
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

  @Override
  public String toString() {
    // Prints, for example, op load(va: card(64)) followed by the attribute's own text; the Address
    // is left out.
    return String.format("op %s(%s) %s", id, addressArg, attribute);
  }
}
