/*
 * Writes a value to word-indexed memory after an alignment check. action clears the shared tmp_bit
 * flag, runs check_aligned on op_type and address, and stores only if the flag did not come back
 * as 1. The byte address becomes a word index by shifting right by two. op_type then selects a
 * store across two adjacent words or a store of 32 bits into one word. Only action is overridden
 * here, so this primitive has no syntax or image of its own.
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

/** Defines store_data ISA primitive.
 */

public final class store_data extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "store_data", store_data.class, null);

      addArgument("op_type", Type.CARD(4));
      addArgument("address", TypeDefs.XWORD);
      addArgument("store_value", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate op_type = 
        (Immediate) getArgument("op_type", args);

      final Immediate address = 
        (Immediate) getArgument("address", args);

      final Immediate store_value = 
        (Immediate) getArgument("store_value", args);

      return new store_data(op_type, address, store_value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op_type;
  public final Immediate address;
  public final Immediate store_value;

  public store_data(final Immediate op_type, final Immediate address, final Immediate store_value)
  {
    this.op_type = op_type;
    this.address = address;
    this.store_value = store_value;

    addArgument("op_type", op_type);
    addArgument("address", address);
    addArgument("store_value", store_value);
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Reset first so that the test below reflects only what check_aligned leaves in the shared
    // temporary, not a value left by earlier code.
    vars.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
    (new check_aligned(op_type, address)).execute(pe, vars);
    // A 1 in tmp_bit after the check skips the write entirely.
    if (!vars.tmp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // op_type 8 joins words index+1 and index, with index+1 listed first, and writes all of
      // store_value across them, so address 0x10 gives index 4 and touches words 5 and 4. op_type
      // 4 writes only bits 31..0 into word index, and any other op_type writes nothing.
      if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 8)))
        Location.concat(new Location[]{pe.MEM.access(
          address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1))
        ), pe.MEM.access(
          address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))
        )}).store(store_value.access().load());
      else
        if (op_type.access().load().equals(Data.valueOf(Type.CARD(4), 4)))
          pe.MEM.access(
            address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))
          ).store(store_value.access().bitField(31,0).load());
    }
  }
}
