/*
 * Models a 64-bit move-wide-immediate operation that places a halfword immediate into a 16-bit
 * slot of a zero value and writes the result to a register. Info lists the three arguments and
 * builds the op from an argument map, and its shortcut builds the same op wrapped in an
 * instruction. Each of syntax, image and action first calls init, which sets sf_53 to 1 and opc_53
 * to 2 in the shared TempVars object. action then hands a zero base, imm, hw and those two fields
 * to MovWideImmGeneral and copies its result from movWideImmGeneralValue into rd.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class mov_wide_imm extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mov_wide_imm", mov_wide_imm.class, null);
      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
      // Registers Info_instruction under "#root", so the same three arguments can also produce
      // this op already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      return new mov_wide_imm(rd, imm, hw);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;

  public final Immediate imm;

  /**
   * Selects the 16-bit slot that imm lands in; syntax scales it by 16, so the values 0..3 give
   * shifts of 0, 16, 32 and 48.
   */
  public final Immediate hw;

  public mov_wide_imm(final REG rd, 
                      final Immediate imm, 
                      final Immediate hw) {
    // Marked PSEUDO, whereas movk in this package is NORMAL.
    modifier = Primitive.Modifier.PSEUDO;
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
    vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 2));
  }

  @Override
  public String syntax(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    init(vars);
    // Prints the shifted value rather than imm and hw separately: imm is zero-extended to 64 bits,
    // shifted left by hw*16 and printed unsigned in hex, so imm=0xbeef with hw=1 gives
    // "#0xbeef0000".
    return String.format("mov %s, #0x%x",
        rd.text(vars),
        Data.zeroExtend(TypeDefs.DWORD
                       ,imm.access().load())
                .shiftLeft(Data.zeroExtend(TypeDefs.WORD, hw.access().load())
                        .multiply(Data.valueOf(TypeDefs.WORD, 16)))
                .bigIntegerValue(false)
               );
  }

  @Override
  public String image(final TemporaryVariables local) {
    final PE pe = null;
    final TempVars vars = (TempVars) local;
    init(vars);
    // Right-aligns the mix image in 27 characters and rd's image in 5, then joins them; Java pads
    // shorter strings and does not cut longer ones.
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
    // init fixes sf_53 to 1, so the first operand is false and UnallocatedEncoding is not reached
    // from this class.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && hw.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1)))
      new UnallocatedEncoding().execute(p, vars);
    // A zero immediate in a nonzero slot, e.g. imm=0 with hw=1, writes two trace lines and runs
    // ReservedValue; imm=0 with hw=0 skips this block and moves zero.
    if (imm.access().load().equals(Data.valueOf(TypeDefs.HWORD, 0)) && (!(hw.access().load().equals(Data.valueOf(Type.CARD(2), 0)))))
    {
      Execution.trace("instruction 'move 16-bit immediate to register' is an alias for MOVZ instruction", new Object[]{});
      Execution.trace("it is preferred when !(IsZero(imm16) && hw != '00'), which is not the case now", new Object[]{});
      new ReservedValue().execute(p, vars);
    }
    // Register index 31 is not written.
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
      return;
    // The zero base means no earlier bits of rd take part; the outcome is read back from
    // vars.movWideImmGeneralValue on the next line.
    new MovWideImmGeneral(new Immediate(Data.valueOf(TypeDefs.DWORD, 0)),
                          imm,
                          hw,
                          new Immediate(vars.opc_53.access()),
                          new Immediate(vars.sf_53.access())
                         ).execute(p, vars);
    // Stores the whole 64-bit result; the upper-half clear below is skipped because sf_53 is 1.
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
      super(IsaPrimitiveKind.OP, "mov_wide_imm", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      // Builds a new op from the same arguments and wraps it, so each call yields an instruction
      // around its own instance.
      return new instruction(new mov_wide_imm(rd, imm, hw));
    }
  }
}
