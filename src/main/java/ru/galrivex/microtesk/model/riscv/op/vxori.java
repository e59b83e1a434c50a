/*
 * Models the vxori vector operation: a registry entry builds it from named arguments, and the
 * object then renders assembly text and a 32-bit encoding. Info creates a bare vxori, and its
 * "#root" shortcut, Info_instruction, wraps the same operation in an instruction. syntax, image
 * and action each call init first, which writes the fixed encoding fields into the shared
 * temporaries that image then reads back. decode leaves the temporaries untouched.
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

/**
 * Vector operation with an 8-bit unsigned immediate in place of a second source register.
 */
public final class vxori extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "vxori",
          vxori.class,
          null);
      // The arguments are registered as vd, vs1 and imm, and create fetches them back by these
      // exact names.
      addArgument("vd",VR.INFO);
      addArgument("vs1",VR.INFO);
      // The 8-bit immediate takes the span that vsub and vxor split between func7_1 (3 bits) and
      // vs2 (5 bits).
      addArgument("imm",ru.galrivex.microtesk.model.data.Type.CARD(8));
      // Info_instruction must declare the same argument names and types, because both create
      // methods look the arguments up by name.
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final VR vd = (VR)getArgument("vd",args);
      final VR vs1 = (VR)getArgument("vs1",args);
      final Immediate imm = (Immediate)getArgument("imm",args);
      return new vxori(vd,vs1,imm);
    }
  }


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "vxori",
          instruction.class,
          null);
      addArgument("vd",VR.INFO);
      addArgument("vs1",VR.INFO);
      addArgument("imm",ru.galrivex.microtesk.model.data.Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final VR vd = (VR)getArgument("vd",args);
      final VR vs1 = (VR)getArgument("vs1",args);
      final Immediate imm = (Immediate)getArgument("imm",args);
      // The caller receives an instruction that holds a freshly built vxori, not the bare
      // operation.
      return new instruction(
        new vxori(vd,vs1,imm));
    }
  }


  /**
   * Building INFO also builds Info_instruction, through the shortcut registered in Info's
   * constructor.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final Immediate imm;
  /**
   * Each operand is kept as a public field and also registered under the same name that Info uses.
   */
  public vxori(final VR vd, 
  final VR vs1, 
  final Immediate imm) {
    this.vd = vd;
    this.vs1 = vs1;
    this.imm = imm;
    addArgument("vd",vd);
    addArgument("vs1",vs1);
    addArgument("imm",imm);
  }

  /**
   * func7_1 is not stored. image here never reads it, so a value left by an earlier instruction
   * has no effect.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // func7_0 = 4 is what sets this encoding apart from vxor, which stores 12 and also ends its
    // word with opcode 103.
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4),4));
    // vp = 1 and m = 0 match the values vxor and vsub store.
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars.m.access().store(Data.valueOf(Type.CARD(2),0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Unlike image, the immediate is shown as a decimal number.
    return String.format("vxori %s, %s, %d",
      vd.text(vars),vs1.text(vars),imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The widths are 4+8+5+1+2+5+7 = 32. Widening imm would need another slot narrowed to keep the
    // word at 32.
    return String.format("%4s%8s%5s%1s%2s%5s%7s",
      vars.func7_0.access().load().toString(),imm.access().load().toString(),vs1.image(vars),vars.vp.access().load().toString(),vars.m.access().load().toString(),vd.image(vars),Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(7), 103).toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Here action only runs init, and it changes no processing-element state.
    init(vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

}
