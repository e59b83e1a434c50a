/*
 * Models a vector load that fills four consecutive vector registers from four consecutive
 * 4-byte-spaced addresses taken from a scalar register. Encoding fields live in shared temporary
 * variables that init fills, and syntax, image and action each call init first so those fields are
 * set before use. action does the loading by building and executing one vlw_stride per destination
 * register. A second Info lets the same operation be built wrapped as a top-level instruction.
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

/**
 * vlw instruction
 * 
 */

public final class vlw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vlw", vlw.class, null);

      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);

      // Registering this shortcut under "#root" lets the builder create vlw directly wrapped in an
      // instruction, without a separate wrapper step.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new vlw(vd, rs1);
    }
  }

  /* default instance to access INFO */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* fields of the instruction instance */
  final public VR vd;
  final public X rs1;

  public vlw(final VR vd, final X rs1) {
    this.vd = vd;
    this.rs1 = rs1;
    addArgument("vd", vd);
    addArgument("rs1", rs1);

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // These constant encoding fields are written into shared temporary variables, so any method
    // reading them must run init first.
    vars__.v_funct7.access().store(Data.valueOf(Type.CARD(7), 7));
    vars__.v_funct3.access().store(Data.valueOf(Type.CARD(3), 6));
    vars__.v_vm.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.v_lumop.access().store(Data.valueOf(Type.CARD(5), 0));
    vars__.v_mop.access().store(Data.valueOf(Type.CARD(3), 4));
    vars__.v_nf.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // init must run before formatting so the encoding fields are populated in the shared
    // variables.
    init(vars__);
    return String.format("vlw.v %s, (%s)", vd.text(vars__), rs1.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Fields are laid out from nf down to funct7 with widths 3, 3, 1, 5, 5, 3, 5 and 7, which add
    // up to 32 characters.
    return String.format("%3s%3s%1s%5s%5s%3s%5s%7s", vars__.v_nf.access().load().toString(),
        vars__.v_mop.access().load().toString(), vars__.v_vm.access().load().toString(),
        vars__.v_lumop.access().load().toString(), rs1.image(vars__),
        vars__.v_funct3.access().load().toString(), vd.image(vars__),
        vars__.v_funct7.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The base address is captured once, before any of the four loads, and every later address is
    // derived from this saved value.
    vars__.tmp_address.access().store(rs1.access(pe__, vars__).load());
    // First load: vd itself from the base address, with the same 4 and 1 immediates passed to
    // every call.
    new vlw_stride(vd, new Immediate(vars__.tmp_address.access()), new Immediate(Data.valueOf(
        Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe__, vars__);
    // The remaining three calls target vd plus 1, 2 and 3 at base plus 4, 8 and 12; for example,
    // with rs1 holding 0x1000 and vd index 2, registers 2 through 5 load from 0x1000, 0x1004,
    // 0x1008 and 0x100C.
    new vlw_stride(new VR(new Immediate(vd.i.access().load().add(Data.valueOf(Type.CARD(5), 1)))),
        new Immediate(vars__.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 4))),
        new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(
        pe__, vars__);
    new vlw_stride(new VR(new Immediate(vd.i.access().load().add(Data.valueOf(Type.CARD(5), 2)))),
        new Immediate(vars__.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 8))),
        new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(
        pe__, vars__);
    new vlw_stride(new VR(new Immediate(vd.i.access().load().add(Data.valueOf(Type.CARD(5), 3)))),
        new Immediate(vars__.tmp_address.access().load().add(Data.valueOf(TypeDefs.XWORD, 12))),
        new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(
        pe__, vars__);
  }


  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  /**
   * Builds the same operands as Info but returns them wrapped in an instruction, serving as the
   * shortcut registered under "#root".
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vlw", instruction.class, null);

      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new vlw(vd, rs1));
    }
  }
}
