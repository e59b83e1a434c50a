/*
 * Performs a data load of the size given by op_type from address: an alignment check runs first,
 * and unless it raises a flag, load_global reads memory with zero extension. The steps exchange
 * values through TempVars fields. tmp_bit is cleared here and read back after check_aligned, and
 * the value load_global leaves in rd_var is copied to load_value.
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

public final class load_data extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "load_data", load_data.class, null);

      addArgument("op_type", Type.CARD(4));
      addArgument("address", TypeDefs.XWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate op_type = (Immediate) getArgument("op_type", args);
      final Immediate address = (Immediate) getArgument("address", args);

      return new load_data(op_type, address);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op_type;
  public final Immediate address;

  public load_data(
      final Immediate op_type,
      final Immediate address) {
    this.op_type = op_type;
    this.address = address;

    addArgument("op_type", op_type);
    addArgument("address", address);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Clearing tmp_bit first means a 1 left over from an earlier operation cannot skip this load;
    // only a 1 set during check_aligned does.
    vars.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));
    new check_aligned(op_type, address).execute(pe, vars);
    // When tmp_bit is 1, neither rd_var nor load_value is written here, so load_value keeps its
    // previous contents.
    if (!(vars.tmp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))){
      // Passing sign argument 0 makes load_global zero-extend the loaded value.
      new load_global(address, op_type, new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
      vars.load_value.access().store(vars.rd_var.access().load());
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
