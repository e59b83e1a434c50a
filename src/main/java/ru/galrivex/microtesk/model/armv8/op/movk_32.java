/*
 * Models the 32-bit move-keep form: the current 32-bit value of rd, zero-extended to 64 bits, is
 * the base that MovWideImmGeneral combines with a halfword immediate. The low 32 bits of the
 * result go back to rd, and bits 63..32 of the matching X register are cleared. init sets sf_53 to
 * 0 and opc_53 to 3 in the shared TempVars object, and syntax, image and action each call it
 * before reading those fields. Info and Info_instruction build the op from an argument map, either
 * plain or wrapped in an instruction.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class movk_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "movk_32", movk_32.class, null);
      // REG_32 here gives access to the 32-bit view of the register; the upper-half clear in
      // action goes through p.X by the same index.
      addArgument("rd", REG_32.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
      addShortcut(new Info_instruction(), "#root");
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      return new movk_32(rd, imm, hw);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;

  public final Immediate imm;

  /**
   * Slot index scaled by 16 in syntax; in action hw=2 or hw=3 leads into UnallocatedEncoding.
   */
  public final Immediate hw;

  public movk_32(final REG_32 rd, 
                 final Immediate imm, 
                 final Immediate hw) {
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
    // sf_53 = 0 makes both 32-bit paths in action live: the hw bit-1 check and the clearing of
    // bits 63..32.
    vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 3));
  }

  @Override
  public String syntax(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    init(vars);
    // imm is printed unsigned in hex and the shift as hw times 16, so imm=0x1 with hw=1 gives
    // "#0x1, LSL #16".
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
    // mix receives opc_53 = 3 and sf_53 = 0; the two images are right-aligned in 27 and 5
    // characters.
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
    // With sf_53 = 0, hw=2 or hw=3 (bit 1 set) runs UnallocatedEncoding; hw=0 or hw=1 skips it.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && hw.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1)))
      new UnallocatedEncoding().execute(p, vars);
    // Register index 31 is not written.
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
      return;
    // The 32-bit register value is zero-extended to DWORD, so the base has the same 64-bit width
    // as the zero base of the mov forms, e.g. 0x89abcdef becomes 0x0000000089abcdef.
    new MovWideImmGeneral(new Immediate(Data.zeroExtend(TypeDefs.DWORD, rd.access(p, vars).load())),
                          imm,
                          hw,
                          new Immediate(vars.opc_53.access()),
                          new Immediate(vars.sf_53.access())
                         ).execute(p, vars);
    // Keeps bits 31..0 of the result and casts them to CARD(32) for the 32-bit view; the clear
    // that follows then zeroes bits 63..32 of X at rd's index.
    rd.access(p, vars).store(Data.cast(Type.CARD(32), vars.movWideImmGeneralValue.access().load().bitField(31, 0)));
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
      super(IsaPrimitiveKind.OP, "movk_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      // Wraps a newly built movk_32 in an instruction for the "#root" shortcut.
      return new instruction(new movk_32(rd, imm, hw));
    }
  }
}
