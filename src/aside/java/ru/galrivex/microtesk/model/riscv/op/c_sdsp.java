/*
 * Models the compressed doubleword store whose base is register x2. It checks that the offset is
 * 8-aligned, prints assembly text with x2 as the base, builds a 16-character encoding, and runs
 * through the full-width sd op. Info and its instruction16 shortcut both take rs2 and a 9-bit
 * offset, and the shortcut wraps the new op in instruction16. syntax, image and action all run
 * init before doing their own work.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_sdsp extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd  {
    Info() {
      super(IsaPrimitiveKind.OP, "c_sdsp", c_sdsp.class, null);

      addArgument("rs2", X.INFO);
      // Nine bits allow offsets up to 511. With the alignment check in init, the largest usable
      // offset is 504.
      addArgument("offset", Type.CARD(9));

      addShortcut(
        new Info_instruction16(),
        new String[] {"#root"}
      );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rs2    = (X   ) getArgument("rs2"   , args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new c_sdsp(rs2, offset);
    }
  }


  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd  {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_sdsp", instruction16.class, null);

      addArgument("rs2", X.INFO);
      addArgument("offset", Type.CARD(9));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X    rs2    = (X   ) getArgument("rs2"   , args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction16(
        new c_sdsp(rs2, offset)
            );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X    rs2;
  public final Immediate offset;

  public c_sdsp(final X    rs2, final Immediate offset) {
    this.rs2    = rs2;
    this.offset = offset;
    addArgument("rs2", rs2);
    addArgument("offset", offset);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    // Only alignment is checked here, so rs2 may be any register. It is encoded through its own
    // image rather than through three low bits.
    Execution.assertion(offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3), 0)),"C.SDSP: offset<2..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // The base is not an argument. An X with the fixed index 2 is built here and again in action,
    // so the printed text and the executed store name the same register.
    return String.format("c.sdsp %s, %d(%s)", rs2.text(TEMP_VARS), offset.access().load().bigIntegerValue(), new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(TEMP_VARS));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
   final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // After the fixed 111 come offset bits 5..3, then offset bits 8..6, then rs2's own image, then
    // 10. Offset 72 (001001000) gives 001 and then 001.
    return String.format("111%s%s%s10", offset.access().bitField(5,3).load().toString(), offset.access().bitField(8,6).load().toString(), rs2.image(TEMP_VARS));
  }

  /**
   * Offset bits 8..3 are zero-extended to 12 bits and shifted left by 3. 72 gives 9 and then 72
   * again, and 12 bits are wide enough for the largest offset, 504.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE PE = (PE) procElem;
    final TempVars TEMP_VARS = (TempVars)tempVars;
    init(TEMP_VARS);
    // Stack-pointer-relative doubleword store (x2 is sp)
    new sd(rs2, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(8,3).load()).shiftLeft(Data.valueOf(Type.CARD(12), 3)))).execute(PE, TEMP_VARS);
  }
}
