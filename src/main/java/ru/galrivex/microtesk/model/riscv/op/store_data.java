/*
 * Guards a data store with an alignment step. action clears the shared tmp_bit temporary, runs
 * check_aligned on op_type and address, then calls store_global only when tmp_bit does not read 1
 * afterwards. Because tmp_bit lives in TempVars, check_aligned can signal store_data without
 * returning a value.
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
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * Stores the low op_type bytes of store_value at address, unless check_aligned sets the flag in
 * tmp_bit.
 */
public final class store_data extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No "#root" shortcut is added, so this descriptor builds only a bare store_data, not one
      // wrapped in an instruction.
      super(IsaPrimitiveKind.OP, "store_data", store_data.class, null);

      // The same op_type Immediate is passed to both check_aligned and store_global.
      addArgument("op_type", Type.CARD(4));
      addArgument("address", TypeDefs.XWORD);
      addArgument("store_value", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate op_type = (Immediate) getArgument("op_type", args);
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate store_value = (Immediate) getArgument("store_value", args);

      return new store_data(op_type, address, store_value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op_type;
  public final Immediate address;
  public final Immediate store_value;

  public store_data(
      final Immediate op_type,
      final Immediate address,
      final Immediate store_value) {
    this.op_type = op_type;
    this.address = address;
    this.store_value = store_value;

    addArgument("op_type", op_type);
    addArgument("address", address);
    addArgument("store_value", store_value);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // tmp_bit is shared temporary state, so it is cleared first. Otherwise a 1 left by an earlier
    // operation would suppress this store even when check_aligned writes nothing.
    vars.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
    new check_aligned(op_type, address).execute(pe, vars);
    // Only an exact BIT 1 skips the store. store_global takes op_type last, unlike check_aligned,
    // which takes it first.
    if (!(vars.tmp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))){
      new store_global(address, store_value, op_type).execute(pe, vars);
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
