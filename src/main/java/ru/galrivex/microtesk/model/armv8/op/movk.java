/*
 * Models a 64-bit move-keep operation: MovWideImmGeneral combines a halfword immediate with the
 * current value of rd instead of a zero base, and the result is written back to rd. Info builds
 * the op from an argument map, and the Info_instruction shortcut builds it wrapped in an
 * instruction. syntax, image and action call init first, which sets sf_53 to 1 and opc_53 to 3 in
 * the shared TempVars object, and action reads the result from movWideImmGeneralValue.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class movk extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "movk", movk.class, null);
      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
      addShortcut(new Info_instruction(), "#root");
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      return new movk(rd, imm, hw);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;

  public final Immediate imm;

  public final Immediate hw;

  public movk(final REG rd, 
              final Immediate imm, 
              final Immediate hw) {
    // NORMAL, while the mov_wide_imm forms are marked PSEUDO.
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.imm = imm;
    this.hw = hw;
    addArgument("rd", rd);
    addArgument("imm", imm);
    addArgument("hw", hw);
  }

  @Override
  public void init(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // opc_53 = 3 is the only value that differs from mov_wide_imm's init, which stores 2; it
    // reaches both mix and MovWideImmGeneral.
    vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 3));
  }

  @Override
  public String syntax(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    init(vars);
    // Unlike the mov forms, prints imm and the shift separately: imm unsigned in hex, then hw
    // zero-extended to a byte and multiplied by 16, so imm=0xbeef with hw=3 gives "#0xbeef, LSL
    // #48"; the largest shift, 48, fits in a byte.
    return String.format("movk %s, #0x%x, LSL #%d",
        rd.text(vars),
        imm.access().load()
                   .bigIntegerValue(false),
        Data.zeroExtend(TypeDefs.BYTE
                       ,hw.access().load())
                .multiply(Data.valueOf(TypeDefs.BYTE, 16))
                .bigIntegerValue()
               );
  }

  @Override
  public String image(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    init(vars);
    // Right-aligns the mix image, built with opc_53 = 3, in 27 characters and rd's image in 5.
    return String.format("%27s%5s",
        new mix(imm, hw, new Immediate(vars.opc_53.access()), new Immediate(vars.sf_53.access())).image(vars),
        rd.image(vars)
       );
  }

  @Override
  public void action(final ProcessingElement pe, final TemporaryVariables local) {
    final PE p = (PE) pe;
    final TempVars vars = (TempVars) local;
    init(vars);
    // init fixes sf_53 to 1, so this test is false and UnallocatedEncoding is not reached from
    // this class.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && hw.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1)))
      new UnallocatedEncoding().execute(p, vars);
    // Register index 31 is not written.
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
      return;
    // Reads rd before it is written, so its current contents become the base; there is no
    // ReservedValue check here, so imm=0 is accepted in any slot.
    new MovWideImmGeneral(new Immediate(rd.access(p, vars)),
                          imm,
                          hw,
                          new Immediate(vars.opc_53.access()),
                          new Immediate(vars.sf_53.access())
                         ).execute(p, vars);
    // Writes back to the same register that supplied the base; the clear below is skipped because
    // sf_53 is 1.
    rd.access(p, vars).store(vars.movWideImmGeneralValue.access().load());
    // For the 32-bit form, the upper half of the X register is cleared.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
      p.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
  }

  @Override
  public void decode(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "movk", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      // Wraps a newly built movk in an instruction for the "#root" shortcut.
      return new instruction(new movk(rd, imm, hw));
    }
  }
}
