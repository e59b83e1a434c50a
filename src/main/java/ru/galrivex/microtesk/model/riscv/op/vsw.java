/*
 * Models a vector instruction over a vector register vs3 and an integer register rs1 that, when
 * executed, hands four consecutive vector registers to vsw_stride at four addresses 4 apart from
 * the value in rs1. Info builds plain instances and registers Info_instruction as a shortcut under
 * #root, which wraps the same instance in an instruction. syntax, image and action each call init
 * first, so the fixed fields are in the shared temporaries before they are read.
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
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class vsw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsw", vsw.class, null);
      addArgument("vs3", VR.INFO);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final VR vs3 = (VR) getArgument("vs3", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return new vsw(vs3, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsw", instruction.class, null);
      addArgument("vs3", VR.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final VR vs3 = (VR) getArgument("vs3", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);

      return new instruction(new vsw(vs3, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vs3;
  public final X rs1;

  public vsw(final VR vs3, final X rs1) {
    this.vs3 = vs3;
    this.rs1 = rs1;
    addArgument("vs3", vs3);
    addArgument("rs1", rs1);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Each field is stored with its own width (7, 3, 1, 5, 3 and 3 bits); image reads these same
    // temporaries, so changing a value here changes the emitted image.
    vars.v_funct7.access().store(Data.valueOf(Type.CARD(7), 39));
    vars.v_funct3.access().store(Data.valueOf(Type.CARD(3), 6));
    vars.v_vm.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.v_sumop.access().store(Data.valueOf(Type.CARD(5), 0));
    vars.v_mop.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.v_nf.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder statement = new StringBuilder();
    // Prints the register texts as vsw.v vs3, (rs1), with rs1 in parentheses as the address
    // operand.
    statement.append(String.format("vsw.v %s, (%s)", vs3.text(vars), rs1.text(vars)));

    return statement.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();
    // Concatenates nf, mop, vm, sumop, rs1, funct3, vs3 and funct7 in that order with minimum
    // widths 3+3+1+5+5+3+5+7 = 32 characters; %Ns pads a shorter string with leading spaces but
    // never truncates a longer one.
    buffer.append(String.format("%3s%3s%1s%5s%5s%3s%5s%7s", vars.v_nf.access().load().toString(),
        vars.v_mop.access().load().toString(), vars.v_vm.access().load().toString(), vars.v_sumop
            .access().load().toString(), rs1.image(vars), vars.v_funct3.access().load().toString(),
        vs3.image(vars), vars.v_funct7.access().load().toString()));

    return buffer.toString();
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Copies the base address first because the three later calls compute their addresses from
    // tmp_address; the first call passes the location itself rather than a loaded value.
    vars.tmp_address.access().store(rs1.access(pe, vars).load());
    // Each call passes stride 4 as a 4-bit constant. With vs3 = v8 and rs1 holding 0x1000, v8, v9,
    // v10 and v11 go to 0x1000, 0x1004, 0x1008 and 0x100C.
    new vsw_stride(vs3, new Immediate(vars.tmp_address.access()), new Immediate(Data.valueOf(
        Type.CARD(4), 4))).execute(pe, vars);
    // The register index is vs3's index plus 1 as a 5-bit value, paired with the base plus 4 at
    // XWORD width; the next two calls repeat this with 2 and 8, then 3 and 12.
    new vsw_stride(new VR(new Immediate(vs3.i.access().load().add(Data.valueOf(Type.CARD(5), 1)))),
        new Immediate(vars.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 4))),
        new Immediate(Data.valueOf(Type.CARD(4), 4))).execute(pe, vars);
    new vsw_stride(new VR(new Immediate(vs3.i.access().load().add(Data.valueOf(Type.CARD(5), 2)))),
        new Immediate(vars.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 8))),
        new Immediate(Data.valueOf(Type.CARD(4), 4))).execute(pe, vars);
    new vsw_stride(new VR(new Immediate(vs3.i.access().load().add(Data.valueOf(Type.CARD(5), 3)))),
        new Immediate(vars.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 12))),
        new Immediate(Data.valueOf(Type.CARD(4), 4))).execute(pe, vars);
  }

  /**
   * Only casts the temporaries and sets nothing.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
