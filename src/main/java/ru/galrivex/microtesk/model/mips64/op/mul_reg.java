/*
 * Models a register-to-register multiply whose 32-bit result is stored sign-extended in rd. Info
 * builds a bare mul_reg from the named rd, rs and rt arguments, and registers Info_instruction as
 * a shortcut under "#root", which builds the same op wrapped in an instruction. syntax and image
 * render the assembly text and a binary string. action checks that rs and rt hold sign-extended
 * 32-bit values, runs mul_signed_words on their low halves and then reads the product back from
 * the shared tempVars.temp64, so nothing may write temp64 between those two steps.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mul_reg extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul_reg", mul_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Registering Info_instruction lets the same three register arguments build an instruction
      // wrapper instead of a bare mul_reg.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Arguments are fetched by the names registered in the constructor; an entry that is not an R
     * throws ClassCastException at the cast.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = (R) getArgument("rd", args);
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);
      return new mul_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mul_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = (R) getArgument("rd", args);
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);
      return new instruction(new mul_reg(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  public mul_reg(R rd, R rs, R rt) {
    // These checks run only when assertions are enabled; otherwise any R is accepted.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  /**
   * Does nothing past the cast; syntax, image and action each call it before anything else.
   */
  @Override
  public void init(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;

  }

  @Override
  public String syntax(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);
    return String.format("mul %s, %s, %s", rd.syntax(tempVars), rs.syntax(tempVars),
        rt.syntax(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);
    // Fields go rs, rt, rd between the six leading zeros and the 11-character tail, which gives 32
    // characters when each register image is five characters wide; %5s pads a shorter image with
    // spaces.
    return String.format("000000%5s%5s%5s00010011000", rs.image(tempVars), rt.image(tempVars),
        rd.image(tempVars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tempVars) {
    PE pe = (PE) _pe;
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);

    // Operands must be sign-extended 32-bit values, otherwise the result is unpredictable
    if (!Data
        .signExtend(TypeDefs.WORD, rs.access(pe, tempVars).bitField(31, 31).load())
        .equals(rs.access(pe, tempVars).bitField(63, 32).load())
        || !Data
            .signExtend(TypeDefs.WORD,
                rt.access(pe, tempVars).bitField(31, 31).load()).equals(
                rt.access(pe, tempVars).bitField(63, 32).load())) {
      // Called when bits 63..32 of rs or rt differ from copies of bit 31; for example,
      // 0x0000_0000_8000_0000 has bit 31 set but a zero upper half. The multiply below runs
      // whenever this call returns.
      Execution.unpredicted();
    }

    // mul_signed_words leaves its 64-bit product in tempVars.temp64, which the next statement
    // reads.
    new mul_signed_words(new Immediate(rs.access(pe, tempVars).bitField(31, 0)), new Immediate(
        rt.access(pe, tempVars).bitField(31, 0))).execute(pe, tempVars);
    // Only the low 32 bits of the product are kept and sign-extended: 3 × -2 leaves low bits
    // 0xFFFFFFFA, stored as 0xFFFF_FFFF_FFFF_FFFA, while 0x10000 × 0x10000 = 0x1_0000_0000 stores
    // 0.
    rd.access(pe, tempVars).store(
        Data.signExtend(TypeDefs.DWORD, tempVars.temp64.access().bitField(31, 0).load()));
  }
}
