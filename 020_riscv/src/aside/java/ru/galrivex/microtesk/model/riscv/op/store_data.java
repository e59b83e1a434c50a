/*
 * Writes a 32- or 64-bit value into pe.MEM at a byte address, but only after check_aligned has run
 * on the same op_type and address and left vars.tmp_bit different from 1. Info declares the three
 * immediate arguments and builds instances from a name-keyed map; the constructor keeps them both
 * as fields and as named arguments. pe.MEM is indexed by the address shifted right by 2, so the
 * low two address bits are dropped and each index names one 32-bit unit.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class store_data extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super (IsaPrimitiveKind.OP, "store_data", store_data.class, null);
      addArgument("op_type", Type.CARD(4));
      addArgument("address", TypeDefs.XWORD);
      addArgument("store_value", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate op_type = (Immediate)getArgument("op_type", args);
      final Immediate address = (Immediate)getArgument("address", args);
      final Immediate store_value = (Immediate)getArgument("store_value", args);
      return new store_data(op_type, address, store_value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op_type;
  public final Immediate address;
  public final Immediate store_value;

  public store_data(final Immediate op_type, final Immediate address, final Immediate store_value) {
    // These type checks run only when Java assertions are enabled; create and callers must pass a
    // CARD(4), an XWORD and a DWORD in that order.
    assert Type.CARD(4).equals(op_type.getType());
    assert TypeDefs.XWORD.equals(address.getType());
    assert TypeDefs.DWORD.equals(store_value.getType());

    this.op_type = op_type;
    this.address = address;
    this.store_value = store_value;
    addArgument("op_type", op_type);
    addArgument("address", address);
    addArgument("store_value", store_value);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // tmp_bit is cleared first, so the test below sees only what check_aligned leaves there and
    // not a value from an earlier operation.
    vars.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
    new check_aligned(op_type, address).execute(pe, vars);
    if (!vars.tmp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // op_type 8 writes the whole DWORD across two neighbouring units: for address 0x10 the index
      // is 4, and units 5 and 4 are joined into one location and stored in one step.
      if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 8))) {
        Location.concat(new Location[] {pe.MEM.access(this.address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1))), pe.MEM.access(this.address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))}).store(this.store_value.access().load());
      } else if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 4))) {
        // op_type 4 stores only bits 31..0 of store_value into unit address>>2; an op_type other
        // than 4 or 8 writes nothing.
        pe.MEM.access(this.address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).store(this.store_value.access().bitField(31, 0).load());
      }
    }
  }
}
