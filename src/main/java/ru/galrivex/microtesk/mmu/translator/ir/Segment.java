/*
 * Describes an address segment as an immutable record: an address argument with its Address, an
 * output variable, the bounds from and to, and the variables and attributes that compute the
 * output. All eight constructor arguments must be non-null. The two maps become unmodifiable
 * views, and no order between from and to is checked.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A segment: the range of addresses it maps, with the variables and attributes that turn an
 * address of the range into the output.
 */
public final class Segment {
  private final String id;
  private final Variable addressArg;
  private final Address address;
  private final Variable output;
  /**
   * BigInteger holds an unsigned bound of any width, such as 0xffffffffffffffff, which a long
   * could not hold as a positive value.
   */
  private final BigInteger from;
  private final BigInteger to;
  private final Map<String, Variable> variables;
  private final Map<String, Attribute> attributes;

  public Segment(
      final String id,
      final Variable addressArg,
      final Address address,
      final Variable output,
      final BigInteger from,
      final BigInteger to,
      final Map<String, Variable> variables,
      final Map<String, Attribute> attributes) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(addressArg);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(output);
    InvariantChecks.checkNotNull(from);
    InvariantChecks.checkNotNull(to);
    InvariantChecks.checkNotNull(variables);
    InvariantChecks.checkNotNull(attributes);

    this.id = id;
    this.addressArg = addressArg;
    this.address = address;
    this.output = output;
    this.from = from;
    this.to = to;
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

  public Variable getOutput() {
    return output;
  }

  public BigInteger getTo() {
    return to;
  }

  public Map<String, Variable> getVariables() {
    return variables;
  }

  public Map<String, Attribute> getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    // %x formats a BigInteger in hex without a prefix, so from 0x80000000 and to 0x9fffffff print
    // as range = (0x80000000, 0x9fffffff).
    return String.format("segment %s(%s) = (%s) range = (0x%x, 0x%x) %s %s",
        id, addressArg, output, from, to, variables.values(), attributes.values());
  }
}
