/*
 * Wraps a Location as an immediate argument of an instruction. Every constructor ends in the
 * Location one: fresh zeroed storage of a type, a constant made from Data, or a long turned into
 * Data by Data.valueOf. Both access methods return that same location whatever the processing
 * element. syntax prints the loaded value in decimal through bigIntegerValue, while image uses the
 * loaded data's own toString.
 */
package ru.galrivex.microtesk.model;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

/**
 * An immediate value argument.
 */
public final class Immediate extends IsaPrimitive {
  private final Location location;

  public Immediate(final Location location) {
    InvariantChecks.checkNotNull(location);
    this.location = location;
  }

  /**
   * An immediate of the given type with its own storage, zero until stored to (a decoder fills it
   * field by field).
   */
  public Immediate(final Type type) {
    this(new Location(type, BitVector.newEmpty(type.getBitSize())));
  }

  public Immediate(final Data data) {
    this(Location.newLocationForConst(data));
  }

  public Immediate(final Type type, final long value) {
    this(Data.valueOf(type, value));
  }

  public Type getType() {
    return location.getType();
  }

  public Location access() {
    return location;
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    return location;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    return location.load().bigIntegerValue().toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    return location.load().toString();
  }
}
