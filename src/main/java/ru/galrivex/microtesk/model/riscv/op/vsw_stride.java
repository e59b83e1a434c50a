/*
 * Performs a single 32-bit register store; vsw builds one per register with an address it has
 * computed and executes it at once. Info builds the op from three named arguments: vs3, an XWORD
 * address operand and a 4-bit load_type. action stages the register value in the shared rs2_var
 * temporary and hands the memory write to store_global. init and decode add nothing.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

/**
 * Stores one vector register through store_global at tmp_address_op. load_type is passed on
 * unchanged.
 */
public final class vsw_stride extends IsaPrimitive {
  /**
   * The address operand uses the XWORD type and load_type a 4-bit cardinal, matching the Data
   * types vsw passes.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsw_stride", vsw_stride.class, null);
      addArgument("vs3", VR.INFO);
      addArgument("tmp_address_op", TypeDefs.XWORD);
      addArgument("load_type", Type.CARD(4));
    }

    /**
     * Arguments are looked up by the names registered above and cast to VR and Immediate; an entry
     * of another kind fails with a ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final VR vs3 = (VR) getArgument("vs3", arguments);
      final Immediate tmp_address_op = (Immediate) getArgument("tmp_address_op", arguments);
      final Immediate load_type = (Immediate) getArgument("load_type", arguments);

      return new vsw_stride(vs3, tmp_address_op, load_type);
    }
  }

  /**
   * Shared factory. No "#root" shortcut is registered, so this op is built only as part of another
   * primitive.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vs3;
  public final Immediate tmp_address_op;
  public final Immediate load_type;

  /**
   * Operands go both into public fields and into named arguments under the factory's names.
   */
  public vsw_stride(final VR vs3, final Immediate tmp_address_op, final Immediate load_type) {
    this.vs3 = vs3;
    this.tmp_address_op = tmp_address_op;
    this.load_type = load_type;
    addArgument("vs3", vs3);
    addArgument("tmp_address_op", tmp_address_op);
    addArgument("load_type", load_type);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The register value is staged in rs2_var so it can be handed to store_global as an Immediate.
    // Only bits 31..0 are written; any higher bits of rs2_var keep their earlier value. Each call
    // overwrites this shared temporary.
    vars.rs2_var.access().bitField(31, 0).store(vs3.access(pe, vars).load());
    // tmp_address_op and load_type are passed through as given; every call vsw makes uses
    // load_type 4.
    new store_global(tmp_address_op, new Immediate(vars.rs2_var.access()), load_type).execute(pe,
        vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
